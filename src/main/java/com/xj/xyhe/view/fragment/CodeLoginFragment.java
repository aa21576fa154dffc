/*
 * Runs a login screen that signs a user in with a phone number and an SMS code. Every click goes
 * through onClick, which opens the agreement, password or registration screens, requests a code,
 * or submits a login. Requests go to the LoginPresenter held inside a MultiplePresenter, and
 * results come back through the ILoginView callbacks below. A code request also starts a 60-second
 * countdown on the resend link, kept in one Disposable that is replaced on each restart and
 * disposed in onDestroy. A successful login stores the returned LoginInfoBean, posts three
 * EventBus events and finishes the host activity.
 */
package com.xj.xyhe.view.fragment;

import android.app.Activity;
import android.os.Bundle;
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
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPFragment;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.LoginContract;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.presenter.LoginPresenter;
import com.xj.xyhe.view.activity.ForgetPwdActivity;
import com.xj.xyhe.view.activity.RegisterActivity;
import com.xj.xyhe.view.activity.me.AgreementActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CodeLoginFragment extends BaseMVPFragment<MultiplePresenter> implements LoginContract.ILoginView {


    /**
     * CodeLoginFragment_ViewBinding fills these view fields and sets them back to null on unbind,
     * which is why the countdown callbacks null-check tvGetCode.
     */
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.radio)
    RadioButton radio;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    /**
     * Holds the countdown subscription. It is null until the first code request, and it is
     * disposed both before a new countdown starts and in onDestroy.
     */
    private Disposable disposable;
    /**
     * Assigned only inside createPresenter, so sendCode and login depend on that method having run
     * first.
     */
    private LoginPresenter loginPresenter;

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments back.
     */
    public static CodeLoginFragment newInstance() {
        Bundle bundle = new Bundle();
        CodeLoginFragment fragment = new CodeLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * One dispatcher serves every view the binding class wires to a click; any id not listed here
     * falls through the switch with no effect.
     */
    @OnClick({R.id.llAgreement, R.id.tvGetCode, R.id.tvUserAgreement, R.id.tvPrivacyAgreement, R.id.btnLogin, R.id.tvForgetPwd, R.id.tvRegister})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAgreement:
                // The whole agreement row flips the radio, because a RadioButton alone cannot be
                // unchecked by tapping it again.
                radio.setChecked(!radio.isChecked());
                break;
            case R.id.tvGetCode:
                sendCode();
                break;
            case R.id.tvUserAgreement:
                // The user and privacy links open the same AgreementActivity and differ only in
                // the integer they pass.
                AgreementActivity.start(mContext, 2);
                break;
            case R.id.tvPrivacyAgreement:
                AgreementActivity.start(mContext, 1);
                break;
            case R.id.btnLogin:
                login();
                break;
            case R.id.tvForgetPwd:
                ForgetPwdActivity.start(mContext);
                break;
            case R.id.tvRegister:
                RegisterActivity.start(mContext);
                break;
        }
    }

    /**
     * Validates the phone number first. Then it locks the link, sends the request and starts the
     * countdown; the link is clickable again only when the countdown completes.
     */
    private void sendCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getString(R.string.input_phone));
            return;
        }
        // Only the character count is checked, so a 10- or 12-character entry is rejected here,
        // and this method makes no digit check.
        if (phone.length() != 11) {
            ToastUtils.showToast(getString(R.string.phone_format_error));
            return;
        }
        tvGetCode.setClickable(false);
        loginPresenter.sendSmsCode(phone);
        startTime();
    }

    /**
     * Emits the values 0 through 59, the first at once and then one per second. For example, value
     * 0 shows "60s" and value 59 shows "1s", and then completion restores the link.
     */
    private void startTime() {
        // Cancels a countdown that is still running so that two timers never write to the same
        // label.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // Ticks can still arrive after the views are unbound and the field is null.
                    if (tvGetCode != null) {
                        tvGetCode.setText(60 - aLong + "s");
                    }
                })
                .doOnComplete(() -> {
                    if (tvGetCode != null) {
                        tvGetCode.setClickable(true);
                        tvGetCode.setText(getString(R.string.resend_code));
                    }
                })
                .subscribe();
    }

    /**
     * The checks run in the order phone, length, code, agreement. The first one that fails shows
     * its toast and returns before any request is sent.
     */
    private void login() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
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
        if (!radio.isChecked()) {
            ToastUtils.showToast("请阅读并同意协议");
            return;
        }
        // Dismissed by hideProgressDialog in the success callbacks or in onFail.
        showProgressDialog();
        // Sends the phone and code, with empty strings and a fixed constant for the other three
        // arguments.
        loginPresenter.loginAndRegister(phone, code, "", "VIVO", "");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_code_login;
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // Registers LoginPresenter with a MultiplePresenter bound to this view, and also keeps a
        // direct reference for the request calls.
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(loginPresenter = new LoginPresenter());
        return multiplePresenter;
    }

    @Override
    protected void initView(View view) {
        // GONE views receive no clicks, so the forget-password and register cases in onClick
        // cannot be reached from these links.
        tvForgetPwd.setVisibility(View.GONE);
        tvRegister.setVisibility(View.GONE);
    }

    /**
     * Only confirms delivery with a toast; the countdown was already started when the request went
     * out.
     */
    @Override
    public void sendSmsCode(String msg) {
        ToastUtils.showToast("验证码发送成功");
    }

    @Override
    public void forgetPwd(String msg) {

    }

    /**
     * Saves the login before posting the three events, then finishes the host. mContext must be an
     * Activity, or the cast throws ClassCastException.
     */
    @Override
    public void loginAndRegister(LoginInfoBean bean) {
        hideProgressDialog();
        LoginInfoManager.getInstance().saveLoginInfo(bean);
        EventBus.getDefault().post(new LoginRefreshEvent(1));
        EventBus.getDefault().post(new BoxDetailsEvent());
        EventBus.getDefault().post(new OneKeyEvent());
        ((Activity) mContext).finish();
    }

    @Override
    public void pwdLogin(LoginInfoBean bean) {

    }

    /**
     * Runs the same steps as loginAndRegister: hide the dialog, save the login, post the three
     * events and finish the host.
     */
    @Override
    public void codeLogin(LoginInfoBean bean) {
        hideProgressDialog();
        LoginInfoManager.getInstance().saveLoginInfo(bean);
        EventBus.getDefault().post(new LoginRefreshEvent(1));
        EventBus.getDefault().post(new BoxDetailsEvent());
        EventBus.getDefault().post(new OneKeyEvent());
        ((Activity) mContext).finish();
    }

    @Override
    public void oneKeyLogin(LoginInfoBean bean) {

    }

    /**
     * The error code is ignored; only the message reaches the user.
     */
    @Override
    public void onFail(int code, String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown before teardown so that no tick or completion runs against a
        // destroyed fragment.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();

    }
}
