/*
 * Runs a fixed start-up order: register in AppManager, set the subclass layout, bind ButterKnife
 * views, wrap the content frame in a LoadService, then call initView and initData. It also offers
 * one reusable progress dialog, keyboard hiding, a status bar height lookup and runtime permission
 * requests whose result goes to one stored PermissionListener. onDestroy undoes the dialog, the
 * binding and the AppManager entry.
 */
package com.cjj.commonlibrary.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cjj.commonlibrary.utils.AppManager;
import com.kingja.loadsir.core.LoadService;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds the views, then calls initView and initData. Keeps the activity in
 * AppManager's stack while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Ties onRequestPermissionsResult back to requestRunPermissions; results with any other code
     * are ignored here.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;

    protected LoadService loadService;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    /**
     * Only the latest listener is kept, so a second request made before the first is answered
     * replaces it.
     */
    private PermissionListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        // android.R.id.content is the frame holding the layout, so the loading view can cover the
        // whole page.
        loadService = new LoadService((ViewGroup) findViewById(android.R.id.content));
        // initView runs after binding, so bound fields are already set, and initData follows it.
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    public int getStatusBarHeight() {
        // Looks up the platform dimension by name; gives 0 when the resource is absent.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public void showProgressDialog() {
        showProgressDialog(true, null);
    }

    public void showProgressDialog(boolean cancelable) {
        showProgressDialog(cancelable, null);
    }

    public void showProgressDialog(String msg) {
        showProgressDialog(true, msg);
    }

    public void showProgressDialog(boolean cancelable, String msg) {
        // A dialog cannot be shown on the window of a finishing activity, so the call is skipped.
        if (isFinishing()) {
            return;
        }
        // One dialog is reused; repeated calls update its message and cancelable flag instead of
        // stacking dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(msg);
        // If it is already showing, only the settings above change.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Hides the soft keyboard; with a null view, the one the window's focus holds.
     */
    public void hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no view given, the decor view's window token stands for the whole window.
        View target = view != null ? view : getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /**
     * Asks for the permissions not granted yet; the listener hears the outcome.
     */
    public void requestRunPermissions(String[] permissions, PermissionListener listener) {
        permissionListener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not granted yet are requested; granted ones are left out of the
            // system dialog.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // When everything is already granted, the listener hears at once, inside this call,
            // and no system dialog appears.
            listener.onGranted();
        } else {
            // The answer arrives later through onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or with no listener set, go to super alone.
        if (requestCode != PERMISSION_REQUEST_CODE || permissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // grantResults lines up with permissions by index.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            permissionListener.onGranted();
        } else {
            // denied lists only the permissions refused in this request, not those granted before
            // it.
            permissionListener.onDenied(denied);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes, so the dialog does not outlive the activity.
        hideProgressDialog();
        if (unbinder != null) {
            // unbinder is null only if onCreate ended before binding.
            unbinder.unbind();
        }
        // Keeps AppManager from holding a destroyed activity.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
