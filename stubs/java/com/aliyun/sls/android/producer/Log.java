// Stand-in for the Aliyun SLS Android log producer (not served by the registry): one log record.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final Map<String, String> content = new LinkedHashMap<>();
    private long logTime;

    public void putContent(String key, String value) {
        content.put(key, value);
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public Map<String, String> getContent() {
        return content;
    }
}
