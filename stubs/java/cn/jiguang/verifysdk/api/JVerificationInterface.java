// Stand-in for JVerification (one-key sign-in service, not served by the registry).
// There is no operator gateway here: set-up succeeds, but one-key sign-in is always unavailable,
// so the app falls back to SMS-code login.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    /** Returned for every pre-login and login: the number can't be fetched here. */
    public static final int CODE_UNAVAILABLE = 2016;
    private static final String UNAVAILABLE = "one-key login is not available here";

    /** Set-up always succeeds: there is nothing to connect to. */
    public static void init(Context context) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_UNAVAILABLE, UNAVAILABLE));
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_UNAVAILABLE, UNAVAILABLE, ""));
    }

    public static void dismissLoginAuthActivity() {
    }
}
