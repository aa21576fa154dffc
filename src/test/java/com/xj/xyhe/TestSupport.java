package com.xj.xyhe;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xj.xyhe.api.AppRequestManager;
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

    /** Starts (once) and resets the backend replacement; the app is logged out. */
    public static BackendServer server() {
        BackendServer server = BackendServer.shared();
        System.setProperty(AppRequestManager.BASE_URL_PROPERTY, server.baseUrl());
        server.store().reset();
        LoginInfoManager.getInstance().clean();
        return server;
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
