package com.xj.xyhe;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.server.BackendServer;

import java.util.function.BooleanSupplier;

/**
 * Points the app at the backend replacement with fresh state, and waits for the app's background
 * work while the main looper runs.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts (once) and resets the backend replacement; the app is logged out. Animations are
     * off, as in a device's developer settings, so they end at once and what follows them runs.
     */
    public static BackendServer server() {
        android.animation.ValueAnimator.setDurationScale(0f);
        // Frames come when the clock moves (AppDriver moves it a frame at a time), so a view
        // that scrolls itself forever can't keep the looper busy.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        BackendServer server = BackendServer.shared();
        System.setProperty(AppRequestManager.BASE_URL_PROPERTY, server.baseUrl());
        server.store().reset();
        server.noDelays();
        failOnCrash();
        freshEventBus();
        LoginInfoManager.getInstance().clean();
        return server;
    }

    /**
     * Activities of earlier tests in this process are never destroyed; a new default EventBus
     * keeps them from answering this test's events, as a new app process would.
     */
    private static void freshEventBus() {
        try {
            java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's CrashHandler hands a crash on to the handler it found at start, which in a test
     * process is the previous test's CrashHandler; here it goes to one that fails the test.
     */
    private static void failOnCrash() {
        try {
            java.lang.reflect.Field next = com.xj.xyhe.utils.CrashHandler.class.getDeclaredField("mDefalutCrashHandler");
            next.setAccessible(true);
            next.set(null, (Thread.UncaughtExceptionHandler) (t, e) -> {
                // A reply that comes in while the host tears the test's app down finds no app.
                if (org.robolectric.RuntimeEnvironment.getApplication() != null) {
                    throw new AssertionError("the app crashed", e);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the seeded user 13800000001 in, as a finished login would; returns its id. */
    public static String loggedIn() {
        java.util.Map<String, Object> user = BackendServer.shared().store().find("users", "userphone", "13800000001");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        LoginInfoManager.getInstance().saveLoginInfo(
                gson.fromJson(gson.toJson(user), com.xj.xyhe.model.entity.LoginInfoBean.class));
        return String.valueOf(user.get("id"));
    }

    /** The day's seconds-kill guide was seen already, so a start shows none. */
    public static void guideSeenToday() {
        DataManager.getInstance().setActivityTime(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
    }

    /** Gives the seeded user its default address a1 on the replacement. */
    public static void address() {
        BackendServer.shared().store().table("addresses").add(row("id", "a1", "userid", "1", "name", "王五",
                "phone", "13800000001", "pro_city_area", "北京市北京市朝阳区", "address", "一号路", "is_default", 1));
    }

    /** A replacement row of these fields and values. */
    public static java.util.Map<String, Object> row(Object... keyValues) {
        java.util.Map<String, Object> row = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
