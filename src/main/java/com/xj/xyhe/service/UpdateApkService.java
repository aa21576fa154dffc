/*
 * Downloads an APK in a foreground service, shows progress in a notification, then launches its
 * install. onStartCommand sets up the notification channel and builder, posts the foreground
 * notification and hands the intent's downUrl to initDownManager. onBind starts the same download
 * without that notification setup and returns a LocalBinder, so a bound client can reach the
 * service and register an OnDownProgressListener. The download callbacks share the builder and
 * manager fields with onStartCommand, so notifications update only after a start command has run.
 * The startId passed along decides whether the service stops itself when the download ends.
 */
package com.xj.xyhe.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.cjj.commonlibrary.BaseApp;
import com.cjj.commonlibrary.utils.ApkUtils;
import com.cjj.commonlibrary.utils.ImageSynthesisUtils;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.xj.xyhe.R;

import java.io.File;

/**
 * 描述: 软件版本更新时候的服务
 */
public class UpdateApkService extends Service {
    /**
     * Binder handed to bound clients; getService returns the running instance so callers can call
     * setOnDownProgressListener on it.
     */
    public class LocalBinder extends Binder{
        public UpdateApkService getService(){
            return UpdateApkService.this;
        }
    }
    /**
     * Set together with mBuilder in onStartCommand; it stays null when the service was only bound,
     * which is why the callbacks check mBuilder first.
     */
    private NotificationManager updateNotificationManager = null;
    //通知发送器
    private Notification.Builder mBuilder = null;
    //通知ID
    private int id = 1;


    private final IBinder binder=new LocalBinder();//通过binder
    /**
     * Channel ID registered on Android O and later and set on the builder; the channel uses
     * IMPORTANCE_LOW, so progress updates make no sound.
     */
    private final String NOTIFICATION_CHANNEL = "box";



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // App name resource, used both as the channel's visible name and in the notification
        // title.
        String name = getApplication().getResources().getText(R.string.app_name).toString();
        updateNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);//获取（启动）通知服务
        mBuilder = new Notification.Builder(this);//构建通知栏
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){//判断手机版本
            // Channels are required from API 26; creating one again with the same ID does no harm,
            // so repeated start commands can rerun this.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL,
                    name,
                    NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            updateNotificationManager.createNotificationChannel(channel);

            mBuilder.setChannelId(NOTIFICATION_CHANNEL);
        }


        mBuilder.setContentTitle("正在下载"+"  "+name)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        // Promotes the service to the foreground with the same id that notify reuses later, so
        // progress updates replace this notification in place.
        startForeground(id, mBuilder.build());


        // A missing downUrl extra gives null, which is passed on to ApkUtils.downApk unchanged.
        String downurl=intent.getStringExtra("downUrl");
        initDownManager(downurl,startId);
        //如果Service被终止,当资源再次充足的时候会去重新启动Service,并重传Intent,下载重新开始
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding also starts the download, with startId -1 as the marker that tells the callbacks
        // not to call stopSelfResult.
        String downurl=intent.getStringExtra("downUrl");
        initDownManager(downurl,-1);
        return binder;
    }


    /**
     * Each call targets a new file named apk_ plus System.currentTimeMillis(); startId is captured
     * by the anonymous listener, hence final.
     */
    private void initDownManager(String downUrl,final int startId) {
        File filesDir = ImageSynthesisUtils.getPickerFileDirectory(BaseApp.getContext());
        File file = new File(filesDir, "apk_"+System.currentTimeMillis()+".apk");
        ApkUtils.downApk(downUrl, file, new ApkUtils.OnDownListener() {
            @Override
            public void onDownSuccess(File apkFile) {
                if (mBuilder != null) {
                    // Progress 0, 0, false removes the bar and keeps the final text.
                    mBuilder.setContentText("下载完成").setProgress(0, 0, false);
                    updateNotificationManager.notify(id, mBuilder.build());
                }

                if(startId==-1){  //startId  说明onbind启动的Service

                }else{  //startId  说明是onStartCommand启动的Service
                    // stopSelfResult stops only if startId is the latest start request, so a newer
                    // pending start keeps the service running.
                    stopSelfResult(startId);
                }
                // Install is launched for both bound and started services.
                ApkUtils.install(getApplicationContext(),apkFile.getAbsolutePath());
            }
            @Override
            public void onDownProgress(int pro) {
                if (mBuilder != null) {
                    // Progress is read as a percentage of 100; for example, pro 42 fills the bar
                    // to 42 percent.
                    mBuilder.setProgress(100, pro, false);
                    updateNotificationManager.notify(id, mBuilder.build());
                }
                // The listener is set by a bound client through LocalBinder; without one, progress
                // goes only to the notification.
                if(onDownProgressListener!=null){
                    onDownProgressListener.onDownProgress(pro);
                }
            }

            @Override
            public void onDownFail(Exception e) {
                if (mBuilder != null) {
                    mBuilder.setContentText("下载失败").setProgress(0, 0, false);
                    updateNotificationManager.notify(id, mBuilder.build());
                }
                // Same stop rule as on success; a service that was only bound is left running.
                if (startId != -1) {
                    stopSelfResult(startId);
                }
                ToastUtils.showToast("下载失败");
            }
        });
    }


    public interface OnDownProgressListener{
        void onDownProgress(int Progress);
    }

    /**
     * Read from the download callbacks; stays set until replaced, since nothing here clears it.
     */
    private OnDownProgressListener onDownProgressListener;

    public void setOnDownProgressListener(OnDownProgressListener onDownProgressListener) {
        this.onDownProgressListener = onDownProgressListener;
    }
}
