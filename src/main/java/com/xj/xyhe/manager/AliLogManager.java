/*
 * Sends click and page-view events to Alibaba Cloud Log Service through a single LogProducerClient
 * built in init. setLog returns false until init has created the client, so init must run first.
 * Each event carries fixed fields plus the caller's entity, serialized to JSON under params with
 * the current user type added.
 */
package com.xj.xyhe.manager;

import android.content.Context;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.aliyun.sls.android.producer.LogProducerResult;
import com.google.gson.Gson;

public class AliLogManager {
    //用户类型
    public static final int NO_LOGIN=1;
    public static final int IS_NEW_USER=2;
    public static final int NO_NEW_USER=3;

    private static volatile AliLogManager instance;
    private LogProducerClient client;

    /**
     * Starts as NO_LOGIN until setUserType changes it; it is read on every setLog call.
     */
    private int userType=NO_LOGIN;

    public static AliLogManager getInstance() {
        if(instance==null){
            synchronized (AliLogManager.class){
                if(instance==null){
                    instance=new AliLogManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context){
        try {
            LogProducerConfig config = new LogProducerConfig(context,
                    "cn-hangzhou.log.aliyuncs.com",
                    "manghe-online",
                    "h5_click_log",
                    "YOUR_ACCESS_KEY_ID", //access key id
                    "YOUR_ACCESS_KEY_SECRET" //access key secret
            );

            // If the config throws, client stays null and every later setLog call returns false.
            client = new LogProducerClient(config);
        }catch (LogProducerException e){
            e.printStackTrace();
        }
    }

    /**
     * @param type 事件名称
     * @param pageName 页面
     * @param location 位置
     * @param entity 事件实体类
     */
    public boolean setLog(String type,
                           String pageName,
                           String location,
                           AliLogEntity entity){
        if(client==null) return false;
        Log log=new Log();
        log.putContent("name",type);
        log.putContent("pageName",pageName);
        log.putContent("location",location);
        log.putContent("client","android");
        log.setLogTime(System.currentTimeMillis());
        if(entity!=null){
            Log l=entity.getLog();
            // This writes into the entity's own Log, so the caller's entity is changed by the
            // call.
            l.putContent("isNewUser",""+getUserType(userType));
            String value=new Gson().toJson(l);
            log.putContent("params", value);
        }

        LogProducerResult result = client.addLog(log);

        // Reports only whether addLog returned an ok result.
        return result.isLogProducerResultOk();
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    private String getUserType(int type){
        // Maps 3 to 否 and 2 to 是; any other value, including the default 1, gives 用户未登录.
        if(type==NO_NEW_USER){
            return "否";
        }else if(type==IS_NEW_USER){
            return "是";
        }else{
            return "用户未登录";
        }
    }
}
