/*
 * Hosts the login screen: a ViewPager whose pages come from the fragments list, with a
 * MagicIndicator tab strip whose labels come from the parallel titles array. initView runs
 * initTitles before initFragment, because both the pager's offscreen limit and the navigator's tab
 * count read titles.length, which would throw while titles is still null. Right now titles holds
 * one entry and fragments holds one CodeLoginFragment, so the pager shows a single page and the
 * strip is hidden, though it is still built and bound to the pager. The static start helpers open
 * the screen from any Context.
 */
package com.xj.xyhe.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.utils.LogUtils;
import com.cjj.commonlibrary.view.BaseActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.view.adapter.FragmentAdapter;
import com.xj.xyhe.view.fragment.CodeLoginFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LoginActivity extends BaseActivity {
    public static final int CODE_LOGIN = 1;
    public static final int PWD_LOGIN = 2;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Pages for the ViewPager, in tab order; index i must line up with titles[i], since the
     * navigator labels page i with titles[i] and tapping that label jumps to page i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels, filled by initTitles and null until then; its length sets both the number of
     * tabs and the pager's offscreen page limit.
     */
    private String[] titles;

    /**
     * Opens LoginActivity with FLAG_ACTIVITY_SINGLE_TOP, so if a LoginActivity is already at the
     * top of the task no second copy is stacked on it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Builds the same intent with the same flag as start; the "other login" text on
     * OneKeyLoginActivity's authorization page calls this one.
     */
    public static void startLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Pads the action bar by the status bar height that BaseActivity reports, and the back
        // icon simply finishes this screen.
        ActionBar.setPaddingTop(this,getStatusBarHeight());
        ActionBar.setBackIcon(this,v -> finish());
        initTitles();
        initFragment();
    }

    private void initTitles() {
        // One label means one tab; any label added here needs a fragment added at the same
        // position in initFragment, or getTitleView and the pager will disagree on the page count.
        titles = new String[]{"验证码登录"};
        // With a single tab the strip is hidden, but initFragment still attaches a navigator and
        // binds it to the pager, so showing it again needs no further wiring.
        magicIndicator.setVisibility(View.GONE);
    }

    private void initFragment() {
        // The only page; its position 0 pairs with titles[0].
        fragments.add(CodeLoginFragment.newInstance());

        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // Keeps titles.length pages on each side of the current one alive, so with this many
        // titles every page stays created while swiping instead of being rebuilt.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(mAdapter);

        // 绑定指示器和viewpager
        CommonNavigator navigator = new CommonNavigator(this);
        // The navigator asks getCount for the number of tabs, then calls getTitleView once per
        // index and getIndicator once for the underline.
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[i]);
                simplePagerTitleView.setTextSize(15);
                // Tab width in pixels: with two titles each gets dip2px(200f) / 2, and with any
                // other count the 100 dp total is split, so the single title here is dip2px(100f)
                // / 1 wide; integer division drops any remainder pixel.
                int dx = titles.length == 2 ? DensityUtils.dip2px(200f) / titles.length : DensityUtils.dip2px(100f) / titles.length;
                simplePagerTitleView.setGravity(Gravity.CENTER);
                int finalDx = dx;
                simplePagerTitleView.setWidth(finalDx);
                // Unselected titles are drawn in color_7B7A8B and the selected one in
                // color_020304; the navigator switches between them as the current page changes.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(LoginActivity.this, R.color.color_7B7A8B));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(LoginActivity.this, R.color.color_020304));
                // Tapping a title moves the pager to page i; the other direction, swipes moving
                // the highlight, comes from ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(i));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title's text rather than to the
                // whole title view; its ends are rounded with a radius of 12.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(LoginActivity.this, R.color.colorAccent));
                indicator.setRoundRadius(12);
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and page-selected callbacks to the indicator so the
        // highlight and underline track swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initLogin() {
        /** 更新授权页界面, 支持授权页各项元素设置, 在初始化之后，调用loginAuth之前 **/
        boolean isVerifyable = JVerificationInterface.checkVerifyEnable(LoginActivity.this);
        if (!isVerifyable) {
            Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return;
        }

        //启动授权页
        //根据控件布局自行调整相关属性
        View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.layout_one_key_agreement, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = 30;
        view.setLayoutParams(layoutParams);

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

        List<PrivacyBean> privacyList = new ArrayList<>();//协议文字内容设置
        privacyList.add(new PrivacyBean("《用户协议》", "file:///android_asset/user_xy.html", "、"));
        privacyList.add(new PrivacyBean("《隐私政策》", "file:///android_asset/privacy_xy.html", ""));

        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                .setNavBarDarkMode(true)
                .setNavColor(ContextCompat.getColor(this, R.color.color_ffffff))
                .setNavText("手机号一键登录")
                .setNavTextColor(ContextCompat.getColor(this, R.color.color_333333))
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
                .setDialogTheme(300, 390, 0, 0, false)              //设置弹窗的相关属性
                .enablePrivacyCheckDialog(true)                     //启用隐私条款确认弹窗
                .setPrivacyNavColor(ContextCompat.getColor(this, R.color.color_ffffff))             //隐私条款页面的导航栏颜色
                .setPrivacyNavTitleTextColor(ContextCompat.getColor(this, R.color.color_333333))    //隐私协议界面导航栏的Title颜色
                .addCustomView(textView, false, (context, view1) -> LoginActivity.startLogin(LoginActivity.this))     //添加自定义的view
                .build());

        LoginSettings settings = new LoginSettings();
        // 授权页不自动关闭，需手动关闭
        settings.setAutoFinish(false);
        settings.setTimeout(15 * 1000);

        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                LogUtils.i("xkff", "code=" + cmd + ",msg=" + msg);
                if (cmd == 1) {
                    finish();
                }
            }
        });

        JVerificationInterface.loginAuth(LoginActivity.this, settings, (code, msg, operator) -> {
            if (code == 6000) {
                LogUtils.i("xkff", "code=" + code + " ,operator=" + operator);
                showProgressDialog();
            } else {
                LogUtils.i("xkff", "code=" + code + ", message=" + msg);
            }
        });
    }
}
