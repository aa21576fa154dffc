// Stand-in for the Aliyun SLS Android log producer (not served by the registry).
package com.aliyun.sls.android.producer;

public class LogProducerResult {
    private final boolean ok;

    LogProducerResult(boolean ok) {
        this.ok = ok;
    }

    public boolean isLogProducerResultOk() {
        return ok;
    }
}
