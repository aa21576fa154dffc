/*
 * Signs the user in with the carrier one-key flow through JVerificationInterface. If
 * checkVerifyEnable fails, the screen hands over to LoginActivity and closes itself; otherwise it
 * styles the authorization page and calls loginAuth. A success code forwards the returned msg to
 * LoginPresenter.oneKeyLogin, whose result returns through oneKeyLogin or onFail. Because the page
 * is set not to close by itself, only oneKeyLogin and the OneKeyEvent subscriber (RegisterActivity
 * posts that event after it registers a user) dismiss it. The EventBus registration made in
 * initView is removed in onDestroy.
 */
package com.xj.xyhe.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.cjj.commonlibrary.model.event.BoxDetailsEvent;
import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.model.event.OneKeyEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.utils.LogUtils;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.LoginContract;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.presenter.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneKeyLoginActivity extends BaseMVPActivity<MultiplePresenter> implements LoginContract.ILoginView {

    /**
     * Set in createPresenter and added to the MultiplePresenter; the loginAuth success callback
     * calls it, so it must be assigned before that callback runs.
     */
    private LoginPresenter loginPresenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, OneKeyLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_key_login;
    }

    @Override
    protected void initView() {
        // Registration is needed for onLogin to receive OneKeyEvent and is undone in onDestroy.
        EventBus.getDefault().register(this);
        initLogin();
    }

    private void initLogin() {
        /** 更新授权页界面, 支持授权页各项元素设置, 在初始化之后，调用loginAuth之前 **/
        boolean isVerifyable = JVerificationInterface.checkVerifyEnable(OneKeyLoginActivity.this);
        // When one-key login cannot be used, the user is sent straight to LoginActivity and this
        // screen finishes without showing the authorization page.
        if (!isVerifyable) {
            Intent intent = new Intent(OneKeyLoginActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return;
        }

        //启动授权页
        //根据控件布局自行调整相关属性
        View view = LayoutInflater.from(OneKeyLoginActivity.this).inflate(R.layout.layout_one_key_agreement, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = 30;
        view.setLayoutParams(layoutParams);

        // This label becomes a custom view on the authorization page, placed 340 dp from the top
        // and centred; tapping it opens LoginActivity through startLogin, and the authorization
        // page itself stays open.
        TextView textView = new TextView(this);
        textView.setText("其他方式登录");
        textView.setTextSize(12);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        RelativeLayout.LayoutParams tvLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvLayoutParams.topMargin = DensityUtils.dip2px(340f);
        textView.setLayoutParams(tvLayoutParams);

        // Two agreement links to bundled HTML assets; the third argument is the text after each
        // name, so "、" separates the first from the second and the last ends with nothing.
        List<PrivacyBean> privacyList = new ArrayList<>();//协议文字内容设置
        privacyList.add(new PrivacyBean("《用户协议》", "file:///android_asset/user_xy.html", "、"));
        privacyList.add(new PrivacyBean("《隐私政策》", "file:///android_asset/privacy_xy.html", ""));

        // Everything set here applies to the page that the loginAuth call below opens; it differs
        // from LoginActivity's copy of this setup by its f5f5f5 navigation bar and its gray_bg
        // background, and it sets no dialog theme.
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                .setNavBarDarkMode(true)
                .setNavColor(ContextCompat.getColor(this, R.color.color_f5f5f5))
                .setNavText("手机号一键登录")
                .setNavTextColor(ContextCompat.getColor(this, R.color.color_333333))
                .setAuthBGImgPath("gray_bg")                 // 设置授权界面 背景图(路径, assets 目录下)
                .setNavReturnImgPath("icon_black_cha")              //返回按钮图标(路径, assets 目录下)
                .setLogBtnImgPath("umcsdk_login_btn_bg")            //登录按钮图标(路径, assets 目录下)
                .setCheckedImgPath("icon_radio")                    //复选框被选中图标(路径, assets 目录下)
                .setUncheckedImgPath("icon_radio_un")               //复选框未被选中图标(路径, assets 目录下)
                .setPrivacyCheckboxSize(16)                         // 设置隐私条款复选框大小
                .setPrivacyTextSize(11)                             // 设置隐私条款运营商文字大小(sp)
                .setLogBtnHeight(50)                                //设置登录按钮高度(dp)
                .setLogoImgPath("icon_logo")                        //logo图标(路径, assets 目录下)
                .setLogoHeight(110)                                 //logo高度(dp)
                .setLogoWidth(110)                                  //logo宽度(dp)
                .setNumberColor(ContextCompat.getColor(this, R.color.color_333333))
                .setNumberSize(24)
                .setPrivacyCheckboxInCenter(true)                   //复选框和协议内容是否居中
                .setStatusBarTransparent(true)                      //设置状态栏是否透明，true透明，false非透明
                .setStatusBarDarkMode(true)                         //设置授权页状态栏(statusBar)白天黑夜模式
                .enableHintToast(true, Toast.makeText(getApplicationContext(), "请阅读，并同意协议", Toast.LENGTH_SHORT))
                .setPrivacyNameAndUrlBeanList(privacyList)          //自定义协议文字和链接地址
                .setAppPrivacyColor(0xFF666666, 0xFF0085D0)
                .setPrivacyStatusBarColorWithNav(true)              //隐私条款页是否根据导航栏的颜色设置状态栏颜色
                .setPrivacyStatusBarDarkMode(true)                  //隐私条款页状态栏深色模式
                .setPrivacyNavReturnBtnPath("icon_back")            //隐私条款页返回按钮图标
                .enablePrivacyCheckDialog(true)                     //启用隐私条款确认弹窗
                .setPrivacyNavColor(ContextCompat.getColor(this, R.color.color_ffffff))             //隐私条款页面的导航栏颜色
                .setPrivacyNavTitleTextColor(ContextCompat.getColor(this, R.color.color_333333))    //隐私协议界面导航栏的Title颜色
                .addCustomView(textView, false, (context, view1) -> LoginActivity.startLogin(OneKeyLoginActivity.this))     //添加自定义的view
                .build());

        // Since auto-finish is off, the authorization page stays up after a result until
        // dismissLoginAuthActivity is called in oneKeyLogin or onLogin.
        LoginSettings settings = new LoginSettings();
        // 授权页不自动关闭，需手动关闭
        settings.setAutoFinish(false);
        // 15 * 1000 = 15000 ms, a 15-second limit for the login request.
        settings.setTimeout(15 * 1000);

        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                LogUtils.i("xkff", "code=" + cmd + ",msg=" + msg);
                // Event code 1 finishes this host activity; every other event is only logged.
                if (cmd == 1) {
                    finish();
                }
            }
        });

        JVerificationInterface.loginAuth(OneKeyLoginActivity.this, settings, (code, msg, operator) -> {
            // 6000 is the only code treated as success: the progress dialog is shown and msg goes
            // to the presenter as the first argument, with an empty second argument. Any other
            // code is only logged, and the page stays open.
            if (code == 6000) {
                LogUtils.i("xkff", "code=" + code + " ,operator=" + operator);
                showProgressDialog();
                loginPresenter.oneKeyLogin(msg,"");
            } else {
                LogUtils.i("xkff", "code=" + code + ", message=" + msg);
            }
        });
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter=new MultiplePresenter(this);
        loginPresenter=new LoginPresenter();
        multiplePresenter.addPresenter(loginPresenter);
        return multiplePresenter;
    }

    /**
     * Of the ILoginView callbacks only oneKeyLogin and onFail do anything here; the rest are empty
     * because this screen never starts those requests.
     */
    @Override
    public void sendSmsCode(String body) {

    }

    @Override
    public void pwdLogin(LoginInfoBean body) {

    }

    @Override
    public void codeLogin(LoginInfoBean body) {

    }

    /**
     * On success the dialog shown in the loginAuth callback is hidden, the session is saved,
     * listeners are told through LoginRefreshEvent(1) and BoxDetailsEvent, and the authorization
     * page is closed by hand before this activity finishes.
     */
    @Override
    public void oneKeyLogin(LoginInfoBean body) {
        hideProgressDialog();
        LoginInfoManager.getInstance().saveLoginInfo(body);
        EventBus.getDefault().post(new LoginRefreshEvent(1));
        EventBus.getDefault().post(new BoxDetailsEvent());
        JVerificationInterface.dismissLoginAuthActivity();
        finish();
    }

    @Override
    public void forgetPwd(String body) {

    }

    @Override
    public void loginAndRegister(LoginInfoBean body) {

    }

    /**
     * Hides the dialog and shows the server message; the authorization page stays open, so the
     * user can try again or use the other login option.
     */
    @Override
    public void onFail(int code, String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no OneKeyEvent reaches an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so the page is dismissed and the activity finished on the UI thread
     * even if the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(OneKeyEvent event){
        JVerificationInterface.dismissLoginAuthActivity();
        finish();
    }
}
