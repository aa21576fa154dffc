/*
 * Installs itself as the process-wide uncaught exception handler, shows a toast, writes a crash
 * report file, waits, then passes the exception to the handler that was installed before.
 * getInstance returns the singleton, and init must be called once with a context before any crash,
 * because the handler and report code read the static context it stores. Reports go to a
 * crash_info folder under the app's external files directory, one file per crash named from the
 * time, holding the time, thread name, app and device details and the stack trace.
 */
package com.xj.xyhe.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Handler that was active before init; kept so the crash still reaches the platform default,
     * which normally ends the process.
     */
    private static Thread.UncaughtExceptionHandler mDefalutCrashHandler;
    private static Context context;

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置时间格式
    public static final String FILE_NAME_SUFFIX = ".trace";

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        // The holder class is loaded, and the instance created, on the first call.
        return Singleton.INSTNCE;
    }

    /**
     * The current default must be read before it is replaced, or the saved handler would be this
     * one.
     */
    public void init(Context con) {
        //保存系统默认的异常捕获器，并设置我们自己的
        mDefalutCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Stores the application context rather than the given one, so no Activity is held by the
        // static field.
        this.context = con.getApplicationContext();
    }


    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //捕获不到的话直接退出到系统默认处理去
        try {
            // A Toast needs a thread with a Looper; this thread prepares one and loops so the
            // toast can appear while the crashing thread writes the report.
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    Toast.makeText(context, "很抱歉,程序出现异常,正在收集日志，即将退出", Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }.start();
            // The report is written on the crashing thread itself.
            File file = dealException(e, t);
        } catch (Exception err) {
            err.printStackTrace();
        } finally {
            try {
                // The three-second pause gives the toast time to show before the previous handler
                // runs.
                Thread.sleep(3000);
            } catch (InterruptedException err) {
                Log.e("filesDir", "error : ", err);
            }

            if (mDefalutCrashHandler != null) { //如果设置了全局的异常处理类，此异常会传递到全局
                mDefalutCrashHandler.uncaughtException(t, e);
            }

        }
    }

    private File dealException(Throwable e, Thread t) {
        //准备时间格式
        String timestamp = dateFormat.format(new Date());

        //创建文件夹crash_info，用于存放崩溃的日志
        File rootPath = new File(getFilePath(context), "crash_info");
        // mkdirs creates any missing parent folders too; if creation fails, FileWriter below
        // throws an IOException, which is only printed.
        if (!rootPath.exists()) {
            rootPath.mkdirs(); //mkdirs()，其本意是创建一个新根路径和子路径
        }
        // Colons become hyphens because the time text becomes the file name, giving yyyy-MM-dd
        // HH-mm-ss.trace.
        File fileLoc = new File(rootPath, timestamp.replace(':', '-') + FILE_NAME_SUFFIX);//设置新文件

        PrintWriter pw = null;
        try {
            //将日志信息写入该路径即可
            pw = new PrintWriter(new BufferedWriter(new FileWriter(fileLoc)));
            pw.println(timestamp);  //写入设置时间
            final String threadName = "thread : " + t.getName();  //写入线程
            pw.println(threadName);

            //获取手机的一些信息，如：手机厂商、OS版本
            String phoneInfo = getPhoneInfo();
            pw.println(phoneInfo);
            e.printStackTrace(pw); //通过e.printStaskTrace拿到错误日志：如：NullPointException
        } catch (IOException err) {
            err.printStackTrace();
        } catch (PackageManager.NameNotFoundException err) {
            err.printStackTrace();
        } finally {
            // Flush and close run even after an error, so partial output is kept.
            if (pw != null) {
                pw.flush();
                pw.close();
            }
        }

        return fileLoc;
    }

    /**
     * 获取应用外部存储的文件目录
     *
     * @param context
     * @return
     */
    private static String getFilePath(Context context) {
        String filePath = null;
        // Path of the app-specific external files folder, which needs no storage permission.
        filePath = context.getExternalFilesDir(null).getPath();
        Log.e("xkff", "外部存储已创建===" + filePath);
        return filePath;
    }

    /**
     * @throws PackageManager.NameNotFoundException
     */
    private String getPhoneInfo() throws PackageManager.NameNotFoundException { //获取手机的信息，如：手机品牌、手机OS版本等
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);

        StringBuilder sb = new StringBuilder();
        sb.append("APP Version :");
        sb.append(pi.versionName);
        sb.append("_");
        // getLongVersionCode exists from API 28; older releases read the int versionCode field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            sb.append(pi.getLongVersionCode());
        } else {
            sb.append(pi.versionCode);
        }

        sb.append("\n");
        sb.append("OS version :");
        sb.append(Build.VERSION.RELEASE);
        sb.append("_");
        sb.append(Build.VERSION.SDK_INT);
        sb.append("\n");
        sb.append("Vendor : ");
        sb.append(Build.MANUFACTURER);
        sb.append("\n");
        sb.append("Model : ");
        sb.append(Build.MODEL);
        sb.append("\n");

        return sb.toString();
    }

    /*********************************static inner class or enum**************************************/
    private static class Singleton {
        public static final CrashHandler INSTNCE = new CrashHandler();
    }
}
