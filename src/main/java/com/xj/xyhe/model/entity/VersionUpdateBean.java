/*
 * Carries the result of a version check: whether the update is forced, the target version, a
 * download address and release notes. Every getter except getIsForceUpdate turns null into an
 * empty string. The force flag is a string returned as is, so it can be null.
 */
package com.xj.xyhe.model.entity;

/**
 * Unlike the neighbouring beans, this one is not Serializable.
 */
public class VersionUpdateBean {
    private String isForceUpdate;
    private String appVersion;
    private String downloadUrl;
    private String content;

    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(String isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getAppVersion() {
        if (appVersion == null) return "";
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDownloadUrl() {
        if (downloadUrl == null) {
            return "";
        }
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getContent() {
        if (content == null) {
            return "";
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
