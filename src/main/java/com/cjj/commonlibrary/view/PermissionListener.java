/*
 * Callback for BaseActivity's permission requests: either all granted, or the list refused.
 */
package com.cjj.commonlibrary.view;

import java.util.List;

public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
