/*
 * Hosts a three-tab coupon screen: a ViewPager with one list page per coupon status, and a
 * MagicIndicator tab bar that mirrors and drives it. initView calls initFragments, which builds
 * the pages and attaches them through a FragmentAdapter on the child fragment manager. It then
 * builds a CommonNavigator whose titles and pill indicator come from an anonymous adapter, and
 * finally binds indicator and pager so swipes and taps stay in sync. Titles and pages are matched
 * by index, so tab i labels page i.
 */
package com.xj.xyhe.view.fragment.me;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.BaseFragment;
import com.xj.xyhe.R;
import com.xj.xyhe.view.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class BoxCouponFragment extends BaseFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Order must match the pages added in initFragments (unused, used, expired); the tab count and
     * the offscreen limit are both taken from this array, not from the fragment list.
     */
    private String[] titles = {"未使用", "已使用", "已过期"};
    private List<Fragment> fragments = new ArrayList<>();

    public static BoxCouponFragment newInstance() {

        Bundle args = new Bundle();
        BoxCouponFragment fragment = new BoxCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        initFragments();
    }

    private void initFragments() {
        // Clearing first keeps the list at three pages if the view is built again.
        fragments.clear();
        fragments.add(ItemBoxCouponFragment.newInstance(ItemBoxCouponFragment.NO_USE));
        fragments.add(ItemBoxCouponFragment.newInstance(ItemBoxCouponFragment.YI_USE));
        fragments.add(ItemBoxCouponFragment.newInstance(ItemBoxCouponFragment.EXPIRATION));

        FragmentAdapter mAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        // A limit equal to the page count (3) means no page is ever outside the kept range, so all
        // three status pages stay alive while swiping instead of being torn down and rebuilt.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(mAdapter);
        //初始化导航栏
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_333333));
                // Tapping a title moves the pager to that tab's page; the binding at the end then
                // moves the indicator with it.
                colorTransitionPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));

                // Each tab gets a third of the screen width, e.g. a 1080 px wide screen gives 360
                // px per title, so the three titles fill the bar exactly.
                int widthPixels = getResources().getDisplayMetrics().widthPixels / 3;
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
                colorTransitionPagerTitleView.setWidth(widthPixels);
                colorTransitionPagerTitleView.setText(titles[index]);

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a rounded pill filled with color_fc442b behind the selected
                // title, padded 10 dp sideways and 2 dp vertically; the selected title text
                // switches to color_ffffff so it reads over the fill.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(ContextCompat.getColor(mContext,R.color.color_fc442b));
                indicator.setEndInterpolator(new LinearInterpolator());
                indicator.setRoundRadius(DensityUtils.dip2px(45));
                indicator.setVerticalPadding(DensityUtils.dip2px(2));
                indicator.setHorizontalPadding(DensityUtils.dip2px(10));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Binding comes last because it needs the navigator set above; afterwards pager scrolls
        // animate the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_box_coupon;
    }

}
