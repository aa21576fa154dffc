/*
 * Runs a sign-up form with phone, SMS code, password twice and an agreement checkbox. sendCode
 * checks the phone, asks LoginPresenter for an SMS and starts a 60-second countdown on the
 * get-code button; register checks every field and calls loginAndRegister. On success the session
 * is saved, events are posted, and both LoginActivity and this screen are closed. The countdown's
 * Disposable is shared by startTime and onDestroy so that at most one countdown runs and none
 * outlives the activity.
 */
package com.xj.xyhe.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.model.event.BoxDetailsEvent;
import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.model.event.OneKeyEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.AppManager;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.LoginContract;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.presenter.LoginPresenter;
import com.xj.xyhe.view.activity.me.AgreementActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseMVPActivity<MultiplePresenter> implements LoginContract.ILoginView {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etRePwd)
    EditText etRePwd;
    @BindView(R.id.radio)
    RadioButton radio;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;

    /**
     * 倒计时
     */
    private Disposable disposable;
    private LoginPresenter loginPresenter;

    public static void start(Context context){
        Intent intent=new Intent(context,RegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this,getStatusBarHeight());
        ActionBar.setTitle(this,"注册");
        ActionBar.setBackIcon(this,v->finish());
    }

    @OnClick({R.id.btnRegister,R.id.tvPrivacyAgreement,R.id.tvUserAgreement,R.id.tvGetCode,R.id.llAgreement,R.id.radio})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRegister:
                register();
                break;
            case R.id.tvPrivacyAgreement:
                AgreementActivity.start(this,1);
                break;
            case R.id.tvUserAgreement:
                AgreementActivity.start(this,2);
                break;
            case R.id.tvGetCode:
                sendCode();
                break;
            case R.id.llAgreement:
                // Tapping the agreement row flips the checkbox, so the user can tick it by tapping
                // the text as well.
                radio.setChecked(!radio.isChecked());
                break;
        }
    }

    private void register() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String pwd = etPwd.getText().toString();
        String rePwd = etRePwd.getText().toString();
        // The checks run in order and the first failure shows its toast and stops; for example, a
        // filled-in 10-character phone fails the length check with phone_format_error before the
        // code field is even read.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getString(R.string.input_phone));
            return;
        }
        if (phone.length() != 11) {
            ToastUtils.showToast(getString(R.string.phone_format_error));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(getString(R.string.input_code));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(getString(R.string.input_pwd));
            return;
        }
        if (TextUtils.isEmpty(rePwd)) {
            ToastUtils.showToast(getString(R.string.re_input_pwd));
            return;
        }
        // Both passwords must be non-empty and equal, and the agreement box ticked, before
        // anything is sent.
        if (!pwd.equals(rePwd)) {
            ToastUtils.showToast("两次密码输入不一致");
            return;
        }
        if (!radio.isChecked()) {
            ToastUtils.showToast("请阅读并同意协议");
            return;
        }
        // The dialog is hidden again in loginAndRegister on success or in onFail.
        showProgressDialog();
        loginPresenter.loginAndRegister(phone,code,pwd,"VIVO","");
    }

    private void sendCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getString(R.string.input_phone));
            return;
        }
        if (phone.length() != 11) {
            ToastUtils.showToast(getString(R.string.phone_format_error));
            return;
        }
        // The countdown starts at once, without waiting for the sendSmsCode result, so a failed
        // send still locks the button until the countdown ends.
        loginPresenter.sendSmsCode(phone);
        startTime();
    }

    private void startTime() {
        // Any earlier countdown is disposed first so two timers never write to tvGetCode.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        // The button ignores taps until doOnComplete makes it clickable again.
        tvGetCode.setClickable(false);
        // Emits 0 to 59, the first at once and then one per second, so the label reads 60s, 59s
        // and so on down to 1s; (60 - aLong) is computed before the "s" is appended.
        disposable = Flowable.intervalRange(0,
                60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    if (tvGetCode != null)
                        tvGetCode.setText(60 - aLong + "s");
                }).doOnComplete(() -> {
                    if (tvGetCode != null) {
                        tvGetCode.setClickable(true);
                        tvGetCode.setText(getString(R.string.resend_code));
                    }
                }).subscribe();
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter=new MultiplePresenter(this);
        loginPresenter=new LoginPresenter();
        multiplePresenter.addPresenter(loginPresenter);
        return multiplePresenter;
    }

    @Override
    public void sendSmsCode(String body) {

    }

    @Override
    public void pwdLogin(LoginInfoBean body) {

    }

    @Override
    public void codeLogin(LoginInfoBean body) {

    }

    @Override
    public void oneKeyLogin(LoginInfoBean body) {

    }

    @Override
    public void forgetPwd(String body) {

    }

    /**
     * Hides the dialog, saves the session and posts three events; OneKeyEvent makes a waiting
     * OneKeyLoginActivity close its authorization page and finish. AppManager is then asked to
     * finish LoginActivity before this screen finishes.
     */
    @Override
    public void loginAndRegister(LoginInfoBean body) {
        hideProgressDialog();
        LoginInfoManager.getInstance().saveLoginInfo(body);
        EventBus.getDefault().post(new LoginRefreshEvent(1));
        EventBus.getDefault().post(new BoxDetailsEvent());
        EventBus.getDefault().post(new OneKeyEvent());
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onFail(int code, String msg) {
        // Hides the dialog and shows the message; the form keeps what was entered so the user can
        // correct it and submit again.
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its callbacks do not run after the activity is gone.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        super.onDestroy();
    }
}
