package com.xj.xyhe;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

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
 * printing the screen after each:
 *   tap:ID        taps the shown view with that id name
 *   text:LABEL    taps the shown view with that text
 *   type:ID=TEXT  types TEXT into the text field
 *   wait:MS       lets MS milliseconds of background work and app time pass
 *   png:FILE      writes a picture of the screen
 * Steps are separated by ';'.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class AppLaunch {

    @Test
    public void launch() throws Exception {
        TestSupport.server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, PackageManager.MATCH_ALL);
        main.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        AppDriver app = new AppDriver();
        app.start(main);
        app.pause(1500);
        System.out.println(app.dump());
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            String kind = step.substring(0, step.indexOf(':')).trim();
            String arg = step.substring(step.indexOf(':') + 1).trim();
            System.out.println("> " + step.trim());
            switch (kind) {
                case "tap":
                    app.tap(arg);
                    break;
                case "text":
                    app.tap(app.findText(arg));
                    break;
                case "type":
                    app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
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
            System.out.println(app.dump());
        }
    }
}
