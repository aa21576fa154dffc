/*
 * Splash screen that decides how the app opens. For a logged-in user it asks NewUserPresenter
 * whether the account is new and records a user type, and then continues to init; a failed check
 * and the no-login path also continue to init. init shows a five-second ad with a skip label once
 * the protocol is agreed, or a blocking agreement dialog otherwise. Every exit to MainActivity
 * goes through goHome, and the isIntent flag lets that navigation happen only once.
 */
package com.xj.xyhe.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.manager.AliLog;
import com.xj.xyhe.manager.AliLogManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.NewUserBean;
import com.xj.xyhe.model.me.NewUserContract;
import com.xj.xyhe.presenter.me.NewUserPresenter;
import com.xj.xyhe.view.activity.me.AgreementActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StartActivity extends BaseMVPActivity<MultiplePresenter> implements NewUserContract.INewUserView {

    @BindView(R.id.flContent)
    FrameLayout flContent;

    /**
     * Replaced in countdown and disposed in onDestroy, so a pending completion cannot open
     * MainActivity after this screen is gone.
     */
    private Disposable disposable;
    private TextView tvCountdown;
    private NewUserPresenter newUserPresenter;

    /**
     * Set by the first goHome call. The skip label, an ad tap, the countdown's end and the accept
     * button can all try to navigate, and any later call returns early.
     */
    private boolean isIntent = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
    }

    private ObjectAnimator animatorX;
    private ObjectAnimator animatorY;
    private AnimatorSet animatorSet;

    @Override
    protected void initData() {
        super.initData();

        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfo != null) {
            // Either callback, isNewUser or onFail, then calls init.
            newUserPresenter.isNewUser(loginInfo.getId());
        } else {
            // User type 1 marks a visitor with no stored login; isNewUser sets 2 for new and 3 for
            // existing users.
            AliLogManager.getInstance().setUserType(1);
            init();
        }
    }

    private void init() {
        boolean agreeProtocol = DataManager.getInstance().isAgreeProtocol();
        if (agreeProtocol) {
            addAdvView();
        } else {
            showXyDialog();
        }

    }

    private void addAdvView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_adv_start, null, false);
        ImageView ivBg = view.findViewById(R.id.ivBg);
        ImageView ivStart = view.findViewById(R.id.ivStart);
        ImageView ivHandle = view.findViewById(R.id.ivHandle);
        RelativeLayout reHandle = view.findViewById(R.id.reHandle);
        tvCountdown = view.findViewById(R.id.tvCountdown);
        // Skipping opens tab position 0, the same as when the countdown runs out.
        tvCountdown.setOnClickListener(v-> {
            goHome(false);
            AliLog.setKaiPingJumpLog();
        });

        Glide.with(ivBg).load(R.mipmap.adv_bg).into(ivBg);

        initParams(reHandle, ivBg);

        flContent.addView(view);

        countdown();

        // Disabling the view stops repeat taps from logging again, while goHome's guard alone
        // would only stop repeat navigation.
        view.setOnClickListener(v -> {
            view.setClickable(false);
            AliLog.setKaiPingLog();
            goHome(true);
        });
        AliLog.setKaiPingShowNumLog();
    }

    /**
     * Sizes the ad background to the screen width at a 1.85 height ratio and places the handle
     * overlay in proportion to it. On a 1080 by 2340 px screen the image is 1998 px high, and 1998
     * / 2001 * 890 gives a top margin of 888 px.
     */
    private void initParams(RelativeLayout reHandle, ImageView ivBg) {

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = (int) (1.85f * screenWidth);
        int screenHeight2 = getResources().getDisplayMetrics().heightPixels;

        // keep at least 100dp of the screen below the background image
        if (screenHeight2 - screenHeight < DensityUtils.dip2px(100f)) {
            // Example: at density 3, 100dp is 300 px. A 2200 px tall screen leaves only 202 px
            // under a 1998 px image, so the height drops to 1900 px.
            screenHeight = screenHeight2 - DensityUtils.dip2px(100f);
        }

        // The casts require reHandle and ivBg to sit directly in a ConstraintLayout, or they throw
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) reHandle.getLayoutParams();
        layoutParams.topMargin = (int) (screenHeight / 2001f * 890f);
        layoutParams.leftMargin = DensityUtils.dip2px(10f);
        reHandle.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();
        layoutParams1.width = screenWidth;
        layoutParams1.height = screenHeight;
        ivBg.setLayoutParams(layoutParams1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void countdown() {
        // Disposing any earlier run keeps two timers from both writing the label and calling
        // goHome.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Emits 0..5 one second apart, starting at once, so the label shows 5 down to 1.
        // Completion follows the last tick at about 5 s.
        disposable = Flowable.intervalRange(0, 6, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // The final tick, 5, is skipped so the label never reads 0s; completion
                    // navigates right after it.
                    if (tvCountdown != null && aLong < 5) {
                        tvCountdown.setText((5 - aLong) + "s 跳过");
                    }
                })
                .doOnComplete(() -> {
                    goHome(false);
                })
                .subscribe();
    }

    /**
     * Moves the given view up and left by 15dp over one second, on both axes together, repeating
     * 1000 times.
     */
    private void startAnim(View ivHandle) {
        animatorSet = new AnimatorSet();
         animatorX = ObjectAnimator.ofFloat(ivHandle, "translationX", 0f, -DensityUtils.dip2px(15f)).setDuration(1000l);
         animatorX.setRepeatCount(1000);
         animatorY = ObjectAnimator.ofFloat(ivHandle, "translationY", 0f, -DensityUtils.dip2px(15f)).setDuration(1000l);
         animatorY.setRepeatCount(1000);
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.start();
    }

    /**
     * isVip picks the tab: an ad tap opens MainActivity at position 2, and every other exit opens
     * it at position 0. SINGLE_TOP reuses a MainActivity already on top, and finish removes the
     * splash from the back stack.
     */
    private void goHome(boolean isVip) {
        if (isIntent) return;

        isIntent = true;
        if (isVip) {
            Intent intent = new Intent(StartActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("position", 2);
            startActivity(intent);
        } else {
            Intent intent = new Intent(StartActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("position", 0);
            startActivity(intent);
        }

        finish();
    }


    @Override
    protected MultiplePresenter createPresenter() {
        // initData calls newUserPresenter directly, so it depends on this method having created it
        // and registered it with the MultiplePresenter given to the base class.
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        newUserPresenter = new NewUserPresenter();
        multiplePresenter.addPresenter(newUserPresenter);
        return multiplePresenter;
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops the countdown's completion from calling goHome on a destroyed
        // activity; the animators are cancelled for the same reason.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (animatorX != null) {
            animatorX.cancel();
        }
        if (animatorY != null) {
            animatorY.cancel();
        }
        super.onDestroy();
    }

    private void showXyDialog() {
        CustomDialog customDialog = new CustomDialog(this, 0.8f, 0f, Gravity.CENTER, R.style.dialogStyle_tm) {
            @Override
            protected void onBindView() {

                TextView tvFwXy = (TextView) getView(R.id.tvFwXy);
                TextView tvYsZc = (TextView) getView(R.id.tvYsZc);
                TextView tvAgreementNo = (TextView) getView(R.id.tvAgreementNo);
                TextView tvAgreement = (TextView) getView(R.id.tvAgreement);

                // The first two labels open AgreementActivity with 2 and 1, and the dialog stays
                // open behind it.
                tvFwXy.setOnClickListener(v -> {
                    AgreementActivity.start(StartActivity.this, 2);
                });
                tvYsZc.setOnClickListener(v -> {
                    AgreementActivity.start(StartActivity.this, 1);
                });
                tvAgreementNo.setOnClickListener(v -> {
                    dismiss();
                    StartActivity.this.finish();
                });
                tvAgreement.setOnClickListener(v -> {
                    dismiss();
                    // The flag is saved before navigating, so the next launch goes straight to the
                    // ad; this time accepting skips the ad and opens tab 0.
                    DataManager.getInstance().setAgreeProtocol(true);
                    // The App setup calls run only after consent and are skipped when the
                    // application instance is not set.
                    if (App.instance != null) {
                        App.instance.customService();
                        App.instance.initOneKeyLogin();
                    }
                    StartActivity.this.goHome(false);
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.dialog_xy;
            }
        };
        // The dialog cannot be cancelled, so the back key cannot dismiss it; the user has to
        // accept or refuse.
        customDialog.setCancelable(false);
        customDialog.show();
    }

    @Override
    public void isNewUser(NewUserBean bean) {
        boolean newUser = bean.isNew();
        AliLogManager.getInstance().setUserType(newUser ? 2 : 3);
        init();
    }

    /**
     * A failed check still continues startup and sets no user type here.
     */
    @Override
    public void onFail(int tag, String message) {
        init();
    }
}
