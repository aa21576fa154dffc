// Stand-in for JVerification (one-key sign-in service, not served by the registry).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
