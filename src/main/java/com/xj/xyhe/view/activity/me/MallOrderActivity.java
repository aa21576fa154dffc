/*
 * Shows the user's shop orders as five tabbed pages: all, awaiting payment, awaiting shipment,
 * awaiting receipt and completed. An optional notice bar sits above the pages. initView reads the
 * starting tab from the "index" extra and builds the pager and its tab strip. initData asks the
 * presenter for the notice, and getOrderNoticeInfo shows the bar once a notice arrives. Tapping
 * the bar opens the notice's URL in a web view screen when there is one.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.OrderNoticeBean;
import com.xj.xyhe.model.me.OrderNoticeContract;
import com.xj.xyhe.presenter.me.OrderNoticePresenter;
import com.xj.xyhe.view.activity.mall.WebViewActivity;
import com.xj.xyhe.view.adapter.FragmentAdapter;
import com.xj.xyhe.view.fragment.me.MallOrderFragment;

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

public class MallOrderActivity extends BaseMVPActivity<MultiplePresenter> implements OrderNoticeContract.IOrderNoticeView {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvNoticeDes)
    TextView tvNoticeDes;
    @BindView(R.id.llNotice)
    LinearLayout llNotice;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    /**
     * Tab labels in page order. Their count sets the number of tabs, each tab's width and the
     * pager's off-screen limit. It must match the five fragments created in initFragment.
     */
    private String[] titles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
    private int screenWidth;
    /**
     * Tab selected on open, taken from the "index" extra; it is 0 when the extra is absent.
     */
    private int position;
    private List<Fragment> fragments = new ArrayList<>();
    private OrderNoticePresenter orderNoticePresenter;
    private OrderNoticeBean orderNoticeBean;

    /**
     * index chooses the starting tab: 0 is the all-orders tab and 4 is the completed tab, matching
     * the titles array.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, MallOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "我的订单");
        ActionBar.setBackIcon(this, view -> finish());
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        position = getIntent().getIntExtra("index", 0);
        initFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the notice. The bar keeps its layout state until getOrderNoticeInfo receives a
        // non-null notice.
        orderNoticePresenter.getOrderNoticeInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order;
    }

    @OnClick({R.id.llNotice})
    public void onClick(View view) {
        if (view.getId() == R.id.llNotice) {
            // Taps are ignored until a notice with a non-empty URL has arrived. This covers taps
            // before the response and notices without a link.
            if (orderNoticeBean == null || TextUtils.isEmpty(orderNoticeBean.getUrl())) {
                return;
            }
            WebViewActivity.start(this, orderNoticeBean.getUrl());
        }
    }


    /**
     * Creates one MallOrderFragment per tab, passing the tab index. Then it connects the pager,
     * the CommonNavigator tab strip and ViewPagerHelper so that swipes and tab taps stay in step.
     */
    private void initFragment() {
        fragments.add(MallOrderFragment.newInstance(0));
        fragments.add(MallOrderFragment.newInstance(1));
        fragments.add(MallOrderFragment.newInstance(2));
        fragments.add(MallOrderFragment.newInstance(3));
        fragments.add(MallOrderFragment.newInstance(4));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // An off-screen limit equal to the tab count (5) keeps every page alive once it has been
        // created, so switching tabs does not rebuild a page.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(fragmentAdapter);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(15);
                // Each tab gets an equal share of the screen width. For example, 1080 pixels over
                // five titles gives 216 pixels per tab, and integer division drops any remainder.
                int width = screenWidth / titles.length;
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setWidth(width);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MallOrderActivity.this, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MallOrderActivity.this, R.color.color_fc442b));
                // Tapping a title moves the pager to that page. index is final, so each listener
                // keeps its own tab.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the full
                // tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(MallOrderActivity.this, R.color.color_fc442b));
                indicator.setRoundRadius(12);
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Set last, after the adapter and ViewPagerHelper.bind, so the pager has pages to select
        // and the indicator receives the page change.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        orderNoticePresenter = new OrderNoticePresenter();
        multiplePresenter.addPresenter(orderNoticePresenter);
        return multiplePresenter;
    }

    @Override
    public void onFail(int code, String msg) {

    }

    @Override
    public void getOrderNoticeInfo(OrderNoticeBean orderNoticeBean) {
        this.orderNoticeBean = orderNoticeBean;
        if (orderNoticeBean != null) {
            llNotice.setVisibility(View.VISIBLE);
            tvNoticeDes.setText(orderNoticeBean.getMessage());
            // setFlags replaces all paint flags with the underline flag alone, which is why
            // anti-aliasing is switched back on in the next line.
            tvDetails.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvDetails.getPaint().setAntiAlias(true);
        }
    }
}
