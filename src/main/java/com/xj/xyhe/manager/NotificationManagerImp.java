/*
 * Builds and shows one app notification through a chained builder. The constructor prepares a
 * Notification.Builder and, on Android O and later, registers a high-importance channel. The
 * setters fill in title, text, icons and the tap target, each returning this for chaining.
 * sendNotice then posts the result. Every notification uses id 0, so each sendNotice replaces the
 * previous one and cleanNotice removes it. A static helper opens the system notification settings
 * for the app.
 */
package com.xj.xyhe.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class NotificationManagerImp {

    public static final String CHANNEL_ID = "xymh_id";
    public static final String CHANNEL_NAME = "xymh";
    private Notification.Builder notification;
    private NotificationManager notificationManager;
    private Context context;

    public NotificationManagerImp(Context activity) {
        // Only the application context is stored, for later intents and resources; the passed
        // context is used directly for the builder and the service lookup.
        context = activity.getApplicationContext();
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(activity, CHANNEL_ID);
            // The channel is created only when it is absent, so building this object again does
            // not register it twice.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
            }
        } else {
            notification = new Notification.Builder(activity);
        }
    }


    /**
     * @param title 通知标题
     */
    public NotificationManagerImp setTitle(String title) {
        // Null becomes an empty string before it reaches the builder.
        notification.setContentTitle(title == null ? "" : title);
        return this;
    }

    /**
     * @param content 通知内容
     */
    public NotificationManagerImp setContent(String content) {
        notification.setContentText(content == null ? "" : content);
        return this;
    }

    /**
     * @param resId 图片ID
     */
    public NotificationManagerImp setSmallIcon(int resId) {
        notification.setSmallIcon(resId);
        // The same resource is decoded again and used as the large icon.
        notification.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), resId));
        return this;
    }

    /**
     * @param activity 通知跳转的activity
     */
    public NotificationManagerImp setPendingIntent(Class activity) {
        Intent notificationIntent = new Intent(context, activity);
        // SINGLE_TOP with CLEAR_TOP: if the target activity is already in the task, the activities
        // above it are cleared and the existing instance receives the intent instead of a new one
        // starting.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching pending intent and
        // replaces it, so an older notification's tap target stops working.
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        notification.setContentIntent(intent);
        return this;
    }

    public NotificationManagerImp setPendingIntents(Class... activity) {
        Intent[] intent = new Intent[activity.length];
        for (int i = 0; i < activity.length; i++) {
            Intent notificationIntent = new Intent(context, activity[i]);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent[i] = notificationIntent;
        }
        // getActivities starts the intents as a back stack with the last class on top; for
        // example, (Main, Detail) shows Detail, and pressing back returns to Main.
        PendingIntent intents = PendingIntent.getActivities(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        notification.setContentIntent(intents);
        return this;
    }

    /**
     * 发送消息通知
     */
    public void sendNotice() {
        // The fixed id 0 means a new post overwrites whatever notification this class showed
        // before.
        notificationManager.notify(0, notification.build());
    }

    /**
     * 取消通知
     */
    public void cleanNotice() {
        notificationManager.cancel(0);
    }


    /**
     * 前往设置app通知设置
     */
    public static void jumNoticeIntent(Context context) {
        // Tries the per-channel settings page first; any exception, such as no activity handling
        // that action, falls through to the app details page.
        try {
            Intent intent = new Intent();
            // NEW_TASK is needed because the given context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            //跳转到应用通知设置页面
            intent.setAction("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, CHANNEL_ID);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", CHANNEL_ID);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package: Uri with this app's name selects this app's details settings page.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }
}
