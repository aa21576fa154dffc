// Stand-in for the Aliyun SLS Android log producer (not served by the registry): nothing is sent
// anywhere; each log goes to logcat and stays in memory for this process.
package com.aliyun.sls.android.producer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogProducerClient {
    private static final String TAG = "SLS";
    private static final List<Log> LOGS = Collections.synchronizedList(new ArrayList<>());

    private final LogProducerConfig config;

    public LogProducerClient(LogProducerConfig config) {
        this.config = config;
    }

    public LogProducerResult addLog(Log log) {
        LOGS.add(log);
        android.util.Log.i(TAG, config.project + "/" + config.logstore + " " + log.getContent());
        return new LogProducerResult(true);
    }

    /** The logs added in this process, oldest first. */
    public static List<Log> getLogs() {
        return new ArrayList<>(LOGS);
    }
}
