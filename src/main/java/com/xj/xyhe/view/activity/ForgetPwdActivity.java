/*
 * Resets a password in two steps. tvGetCode checks the phone, asks LoginPresenter for an SMS code
 * and runs a 60-second countdown on the button. btnSure checks phone, code and both password
 * fields, shows a progress dialog and calls forgetPwd. Replies arrive through the ILoginView
 * callbacks, and only sendSmsCode, forgetPwd and onFail act on them. sendCode and onDestroy share
 * the countdown Disposable.
 */
package com.xj.xyhe.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.model.LoginContract;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.presenter.LoginPresenter;

import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sets a new password with an SMS code sent to the phone.
 */
public class ForgetPwdActivity extends BaseMVPActivity<MultiplePresenter> implements LoginContract.ILoginView {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etRePwd)
    EditText etRePwd;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;

    /**
     * Assigned only inside createPresenter, so both click paths depend on that having run.
     */
    private LoginPresenter loginPresenter;
    /**
     * Holds the running countdown; it is null before the first code request.
     */
    private Disposable disposable;

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        // With SINGLE_TOP, starting this screen while it is already on top reuses that instance
        // instead of stacking a copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "忘记密码");
        ActionBar.setBackIcon(this, v -> finish());
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(loginPresenter = new LoginPresenter());
        return multiplePresenter;
    }

    @OnClick({R.id.tvGetCode, R.id.btnSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:
                sendCode();
                break;
            case R.id.btnSure:
                resetPwd();
                break;
        }
    }

    /**
     * Shows a toast for the first rule that fails and returns false. A phone passes only if it is
     * non-empty and exactly 11 characters; for example, 10 characters gives phone_format_error.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getString(R.string.input_phone));
            return false;
        }
        if (phone.length() != 11) {
            ToastUtils.showToast(getString(R.string.phone_format_error));
            return false;
        }
        return true;
    }

    private void sendCode() {
        String phone = etPhone.getText().toString();
        if (!checkPhone(phone)) {
            return;
        }
        // Disabled before the request, so another tap can't send again while the countdown runs.
        // The button comes back only when the countdown completes, whatever the request's outcome.
        tvGetCode.setClickable(false);
        loginPresenter.sendSmsCode(phone);
        // Stops any earlier countdown first, so two timers never write to the button.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // intervalRange emits 0 to 59, one per second from now, so the label reads 60s, 59s and so
        // on down to 1s at about 59 seconds. 60 - aLong is computed before the string join. Ticks
        // are observed on the main thread because they update a view.
        disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> tvGetCode.setText(60 - aLong + "s"))
                .doOnComplete(() -> {
                    tvGetCode.setClickable(true);
                    tvGetCode.setText(getString(R.string.resend_code));
                })
                .subscribe();
    }

    private void resetPwd() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String pwd = etPwd.getText().toString();
        // The checks run in order: phone, code, password, then the repeat. Each stops at the first
        // failure with its own toast.
        if (!checkPhone(phone)) {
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
        if (!pwd.equals(etRePwd.getText().toString())) {
            ToastUtils.showToast(getString(R.string.re_input_pwd));
            return;
        }
        // The dialog opens only after every check passes; forgetPwd or onFail closes it.
        showProgressDialog();
        loginPresenter.forgetPwd(phone, code, pwd);
    }

    @Override
    public void sendSmsCode(String result) {
        ToastUtils.showToast("验证码发送成功");
    }

    @Override
    public void forgetPwd(String result) {
        // On success, shows the result text and closes the screen.
        hideProgressDialog();
        ToastUtils.showToast(result);
        finish();
    }

    /**
     * These login callbacks are empty; this screen only calls sendSmsCode and forgetPwd.
     */
    @Override
    public void oneKeyLogin(LoginInfoBean loginInfo) {
    }

    @Override
    public void codeLogin(LoginInfoBean loginInfo) {
    }

    @Override
    public void loginAndRegister(LoginInfoBean loginInfo) {
    }

    @Override
    public void pwdLogin(LoginInfoBean loginResult) {
    }

    @Override
    public void onFail(int code, String msg) {
        // Closes the dialog opened by resetPwd and shows msg.
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks from writing to tvGetCode after the screen is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
