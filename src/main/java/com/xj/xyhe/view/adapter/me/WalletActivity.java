/*
 * Shows the signed-in user's wallet amounts in three bold text views and two tabbed pages of
 * ItemWalletFragment, under a title bar that fades from transparent to white as the app bar
 * collapses. initView pads the top rows by the status bar height, sets up the title and back
 * button, reads the stored login info and installs the offset listener. initData then builds the
 * pager and tab strip and asks UserInfoPresenter for the user's info with the login id, so it
 * depends on loginInfoBean from initView and on userInfoPresenter, which only createPresenter
 * assigns. The presenter answers through getUserInfo, which stores the bean and fills the amount
 * views, or through onFail.
 */
package com.xj.xyhe.view.adapter.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.UserInfoBean;
import com.xj.xyhe.model.me.UserInfoContract;
import com.xj.xyhe.presenter.me.UserInfoPresenter;
import com.xj.xyhe.view.adapter.FragmentAdapter;
import com.xj.xyhe.view.fragment.me.ItemWalletFragment;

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

public class WalletActivity extends BaseMVPActivity<MultiplePresenter> implements UserInfoContract.IUserInfoView {

    /**
     * Opens the wallet screen from any context; FLAG_ACTIVITY_SINGLE_TOP keeps a second copy from
     * stacking when this activity is already on top of the task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Views below are assigned by WalletActivity_ViewBinding from the activity_wallet layout, each
     * by the id named in its annotation.
     */
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.btTixianAmount)
    BoldTextView btTixianAmount;
    @BindView(R.id.btTotalAmount)
    BoldTextView btTotalAmount;
    @BindView(R.id.btYue)
    BoldTextView btYue;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Child presenter registered with the MultiplePresenter in createPresenter; initData calls it
     * directly to request user info.
     */
    private UserInfoPresenter userInfoPresenter;

    /**
     * Latest user info from the presenter; null until the first getUserInfo callback.
     */
    private UserInfoBean userInfoBean;
    /**
     * Title colour used once the app bar has scrolled more than 400 px; read once here so the
     * offset listener does not look it up on every scroll.
     */
    private int blackColor;
    /**
     * Tab labels; the length also sets the tab count and the pager's offscreen limit, so it must
     * stay in step with the two fragments added in initFragment.
     */
    private String[] titles = new String[]{"直推", "间推"};
    private List<Fragment> fragments = new ArrayList<>();
    private LoginInfoBean loginInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        // Both the header and the toolbar row are pushed down by the status bar height so their
        // content is not drawn under it.
        llTop.setPadding(0, getStatusBarHeight(), 0, 0);
        llContent.setPadding(0, getStatusBarHeight(), 0, 0);
        // Toolbar row starts transparent, matching the fully expanded app bar.
        llContent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00000000));
        tvTitle.setText("你的钱包");
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        ivBack.setImageResource(R.mipmap.icon_white_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> {
            finish();
        });

        blackColor = ContextCompat.getColor(this, R.color.color_333333);

        // Loaded here because initData reads its id when requesting user info.
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses; the listener maps its size to the toolbar's look.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    llContent.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    ivBack.setImageResource(R.mipmap.icon_white_back);
                    tvTitle.setTextColor(Color.WHITE);
                } else if (Math.abs(verticalOffset) > 0 && Math.abs(verticalOffset) <= 400) {
                    // Alpha rises linearly over the first 400 px, e.g. offset -100 gives 100/400 =
                    // 0.25 and alpha (int)(0.25 * 255) = 63, so background and title are about 25%
                    // opaque white.
                    float ss = (float) Math.abs(verticalOffset) / (float) 400;
                    int alpha = (int) ((ss) * 255f);
                    int color = Color.argb(alpha, 255, 255, 255);
                    llContent.setBackgroundColor(color);
                    tvTitle.setTextColor(color);
                } else {
                    // Past 400 px the bar is solid white with the dark title colour and the dark
                    // back icon.
                    llContent.setBackgroundColor(Color.WHITE);
                    ivBack.setImageResource(R.mipmap.icon_back);
                    tvTitle.setTextColor(blackColor);
                }
            }
        });
    }

    /**
     * Builds the two wallet pages and the tab strip, then binds them so swipes and tab taps stay
     * in sync.
     */
    private void initFragment() {
        // Each page gets a type argument, 1 or 2, in the same order as titles.
        fragments.add(ItemWalletFragment.newInstance(1));
        fragments.add(ItemWalletFragment.newInstance(2));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // With the limit equal to the tab count, both pages stay alive and are not recreated when
        // switching tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(fragmentAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(15);

                // Each title is half the screen width so the two tabs fill the row, e.g. a 1080 px
                // wide screen gives 540 px per tab.
                int margin = getResources().getDisplayMetrics().widthPixels;
                int padding = margin / 2;

                titleView.setGravity(Gravity.CENTER);
                titleView.setWidth(padding);

                titleView.setNormalColor(ContextCompat.getColor(WalletActivity.this, R.color.color_7B7A8B));
                titleView.setSelectedColor(ContextCompat.getColor(WalletActivity.this, R.color.color_333333));

                // Tapping a title selects its page; the bound indicator then follows the pager.
                titleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_MATCH_EDGE makes the underline span the full width of the selected title.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                linePagerIndicator.setColors(ContextCompat.getColor(WalletActivity.this, R.color.colorAccent));
                linePagerIndicator.setRoundRadius(12);
                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initData() {
        super.initData();
        initFragment();
        // Requests user info for the logged-in id; the result arrives through getUserInfo or
        // onFail.
        userInfoPresenter.getUserInfo(loginInfoBean.getId());
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter presenter = new MultiplePresenter(this);
        userInfoPresenter = new UserInfoPresenter();
        presenter.addPresenter(userInfoPresenter);
        return presenter;
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        setUserInfoData();
    }

    /**
     * 个人数据
     */
    private void setUserInfoData() {
        // A null response leaves the amount views showing whatever they held before.
        if (userInfoBean == null) {
            return;
        }
        // Balance, total and withdrawn amounts are shown as the strings the bean returns, with no
        // extra formatting.
        btYue.setText(userInfoBean.getUmoney());
        btTotalAmount.setText(userInfoBean.getUmoneyTotal());
        btTixianAmount.setText(userInfoBean.getUmoneyYitixian());
    }

    @Override
    public void onFail(int code, String message) {
        hideProgressDialog();
        ToastUtils.showToast(message);
    }
}
