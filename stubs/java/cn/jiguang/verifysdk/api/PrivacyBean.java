// Stand-in for JVerification (one-key sign-in service, not served by the registry).
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    public PrivacyBean(String name, String url, String separator) {
    }
}
