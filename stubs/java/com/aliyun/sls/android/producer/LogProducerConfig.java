// Stand-in for the Aliyun SLS Android log producer (not served by the registry): the target log store.
package com.aliyun.sls.android.producer;

import android.content.Context;

public class LogProducerConfig {
    final String project;
    final String logstore;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret) throws LogProducerException {
        if (context == null) {
            throw new LogProducerException("context is null");
        }
        this.project = project;
        this.logstore = logstore;
    }
}
