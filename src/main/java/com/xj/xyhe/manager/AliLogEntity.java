/*
 * Wraps one SLS Log so callers can add key/value pairs that AliLogManager serializes into params.
 */
package com.xj.xyhe.manager;

import com.aliyun.sls.android.producer.Log;

public class AliLogEntity {
    private Log log;

    public AliLogEntity(){
        this.log=new Log();
    }

    public void putContent(String key,String value){
        log.putContent(key,value);
    }

    public Log getLog() {
        return log;
    }
}
