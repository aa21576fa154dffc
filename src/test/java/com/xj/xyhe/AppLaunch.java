package com.xj.xyhe;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.xj.xyhe.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The start command (see README): starts the backend replacement, points the app at it, starts
 * the manifest's launcher activity and prints the screen; then runs the steps given in -Dsteps,
 * printing the screen after each, with the analytics records and the intents for other apps that
 * the step sent. Taps, holds and typing reach a view as a finger does (AppDriver): the step fails,
 * saying why, when the view can't be reached.
 *   tap:ID           taps the shown view with that id name
 *   text:LABEL       taps the shown view with that text
 *   type:ID=TEXT     types TEXT into the text field
 *   sms:ID=PHONE     types the code the SMS gateway last sent to PHONE
 *   row:LIST=N       taps row N (from 0) of the list with that id name
 *   hold:ID          long-presses the shown view with that id name (or that text)
 *   back             the back key
 *   restart          the user opens the app again from the launcher: the open screens close,
 *                    what the app stored stays
 *   wait:MS          lets MS milliseconds of background work and app time pass
 *   png:FILE         writes a picture of the screen
 * Steps are separated by ';'. -Dxyhe.offerVersion=V makes the replacement offer version V.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class AppLaunch {

    @Test
    public void launch() throws Exception {
        BackendServer server = TestSupport.server();
        if (System.getProperty("xyhe.offerVersion") != null) {
            server.store().table("version").get(0).put("appVersion", System.getProperty("xyhe.offerVersion"));
        }
        // Binding a service creates it, as the device does.
        System.setProperty("robolectric.bindRealServices", "true");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, PackageManager.MATCH_ALL);
        main.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        AppDriver app = new AppDriver();
        app.start(main);
        app.pause(1500);
        int logs = report(app, 0);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            String kind = step.contains(":") ? step.substring(0, step.indexOf(':')).trim() : step.trim();
            String arg = step.substring(step.indexOf(':') + 1).trim();
            String name = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
            String value = arg.substring(arg.indexOf('=') + 1);
            System.out.println("> " + step.trim());
            switch (kind) {
                case "tap":
                    app.tap(arg);
                    break;
                case "text":
                    app.tap(app.findText(arg));
                    break;
                case "type":
                    app.type(name, value);
                    break;
                case "sms":
                    app.type(name, server.store().smsCode(value));
                    break;
                case "row":
                    app.tapRow(name, Integer.parseInt(value));
                    break;
                case "hold":
                    View view = RuntimeEnvironment.getApplication().getResources().getIdentifier(arg, "id",
                            RuntimeEnvironment.getApplication().getPackageName()) != 0 ? app.find(arg) : app.findText(arg);
                    if (view == null) {
                        throw new AssertionError("no shown view " + arg + "\n" + app.dump());
                    }
                    app.hold(view);
                    break;
                case "back":
                    app.back();
                    break;
                case "restart":
                    app.closeAll();
                    app.start(main);
                    break;
                case "wait":
                    app.pause(Long.parseLong(arg));
                    break;
                case "png":
                    app.png(arg);
                    System.out.println("wrote " + arg);
                    continue;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            app.pause(1000);
            logs = report(app, logs);
        }
    }

    /** Prints the screen, the analytics records from the logs-th on and the intents for other apps; returns the records' count. */
    private static int report(AppDriver app, int logs) {
        System.out.println(app.dump());
        List<Log> all = LogProducerClient.getLogs();
        for (Log log : all.subList(logs, all.size())) {
            System.out.println("analytics: " + log.getContent());
        }
        for (Intent intent : app.external) {
            System.out.println("to another app: " + intent);
        }
        app.external.clear();
        return all.size();
    }
}
