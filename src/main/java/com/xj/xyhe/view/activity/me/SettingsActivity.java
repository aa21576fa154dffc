/*
 * Settings screen that shows the avatar and keeps the personalized-recommendation switch in sync
 * with DataManager. It opens the profile and agreement pages and offers sign-out and account
 * cancellation. Both exit paths clear the stored login info, post a LoginRefreshEvent of type 2 on
 * EventBus and close the screen. While alive, the activity also listens on EventBus so that a type
 * 1 event reloads the avatar.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.view.BaseActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.R;
import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.view.dialog.TipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.swipe)
    Switch swipe;
    private LoginInfoBean loginInfoBean;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "设置");
        ActionBar.setBackIcon(this, view -> finish());
        // Registration here is paired with unregister in onDestroy; without that, the bus would
        // keep a reference to the finished activity.
        EventBus.getDefault().register(this);
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        // With no login info no avatar is loaded, and the image view keeps its layout default.
        if (loginInfoBean != null) {
            Glide.with(this)
                    .load(loginInfoBean.getHeadImg())
                    .circleCrop()
                    .into(ivHead);
        }
        // The listener is set before setChecked, so restoring a stored value that differs from the
        // switch's current state fires it and writes that same value back.
        swipe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DataManager.getInstance().setPersonalizedRecommendation(isChecked);
            }
        });
        boolean personalizedRecommendation = DataManager.getInstance().isPersonalizedRecommendation();
        swipe.setChecked(personalizedRecommendation);
    }

    @OnClick({R.id.reUserData, R.id.tvUserAgreement, R.id.tvPrivacyAgreement, R.id.tvLoginOut, R.id.tvLogout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reUserData:
                UserDataActivity.start(this);
                break;
            case R.id.tvUserAgreement:
                // The agreement page is told which text to show: 2 here for the user agreement, 1
                // below for privacy.
                AgreementActivity.start(this,2);
                break;
            case R.id.tvPrivacyAgreement:
                AgreementActivity.start(this,1);
                break;
            case R.id.tvLoginOut:
                showLoginOutDialog();
                break;
            case R.id.tvLogout:
                // Once confirmed, account cancellation runs the same local steps as signing out:
                // clear login info, post event type 2, finish.
                new TipDialog(this)
                        .setContentText("您确定要注销账号吗？注销后您的信息将无法找回")
                        .setSureText("注销")
                        .setCancelText("取消")
                        .setOnTipDialogListener(new TipDialog.OnTipDialogListener() {
                            @Override
                            public void onSureClick() {
                                LoginInfoManager.getInstance().clean();
                                EventBus.getDefault().post(new LoginRefreshEvent(2));
                                finish();
                            }
                        }).show();
                break;

        }
    }

    private void showLoginOutDialog() {
        // The dialog layout must provide tvCancel and tvSure, which onBindView looks up by id.
        new CustomDialog(this, 0.8f, 0, Gravity.CENTER) {
            @Override
            protected void onBindView() {
                TextView tvCancel = (TextView) getView(R.id.tvCancel);
                tvCancel.setOnClickListener(view -> {
                    dismiss();
                });
                TextView tvSure = (TextView) getView(R.id.tvSure);
                tvSure.setOnClickListener(view -> {
                    // The dialog is dismissed before the activity finishes, so it is not left
                    // attached to a closing window.
                    dismiss();
                    LoginInfoManager.getInstance().clean();
                    EventBus.getDefault().post(new LoginRefreshEvent(2));
                    SettingsActivity.this.finish();
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.dialog_long_out;
            }
        }.show();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginRefresh(LoginRefreshEvent event) {
        // Only type 1 refreshes the avatar; the type 2 that this screen posts itself is ignored
        // here. The reloaded image is cached on disk in every form.
        if (event.getType() == 1) {
            loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
            Glide.with(this)
                    .load(loginInfoBean.getHeadImg())
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivHead);
        }
    }

}
