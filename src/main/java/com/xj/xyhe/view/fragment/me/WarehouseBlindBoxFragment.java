/*
 * Builds the three-tab blind-box warehouse screen. It puts an ItemWarehouseBlindBoxFragment for
 * each filter code into a ViewPager and drives a MagicIndicator tab bar from the titles array.
 * Setup runs in initData rather than initView, and ViewPagerHelper.bind keeps tab colors and the
 * pill indicator aligned with swipes and taps.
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
import com.cjj.commonlibrary.view.BaseLazyFragment;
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

/***
 * 仓库的盲盒
 */
public class WarehouseBlindBoxFragment extends BaseLazyFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Title index must match the fragments list order; the length also sets tab count and
     * offscreen page limit.
     */
    private String[] titles = new String[]{"全部", "待开启", "已开启"};
    private List<Fragment> fragments = new ArrayList<>();

    public static WarehouseBlindBoxFragment newInstance() {
        Bundle bundle = new Bundle();
        WarehouseBlindBoxFragment fragment = new WarehouseBlindBoxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        initFragment();
    }

    private void initFragment() {
        //-1 全部  1 已开启  2 待开启
        fragments.add(ItemWarehouseBlindBoxFragment.newInstance(-1));
        // The second and third tabs pass 2 then 1 so the codes line up with the titles order
        // rather than numeric order.
        fragments.add(ItemWarehouseBlindBoxFragment.newInstance(2));
        fragments.add(ItemWarehouseBlindBoxFragment.newInstance(1));

        // The child fragment manager is used because the pages live inside this fragment.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        // A limit of 3 for three pages keeps every page alive, so switching tabs does not recreate
        // them.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView view = new ColorTransitionPagerTitleView(context);
                view.setTextSize(15f);
                view.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                view.setNormalColor(ContextCompat.getColor(mContext, R.color.color_333333));
                view.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                });
                int wid = getResources().getDisplayMetrics().widthPixels;
                // Each title takes a third of the screen width so three tabs fill the bar, for
                // example 1080 px gives 360 px each.
                int size = wid / 3;
                view.setGravity(Gravity.CENTER);
                view.setWidth(size);
                view.setText(titles[index]);
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(ContextCompat.getColor(mContext, R.color.color_fc442b));
                //Interpolator 插补器
                indicator.setEndInterpolator(new LinearInterpolator());
                // dip2px converts dp to pixels; the 45 dp radius rounds the highlight into a pill.
                indicator.setRoundRadius(DensityUtils.dip2px(45));
                indicator.setVerticalPadding(DensityUtils.dip2px(2));
                indicator.setHorizontalPadding(DensityUtils.dip2px(10));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards ViewPager scroll and selection events so the indicator tracks the current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warehouse_blind_bo;
    }

    /**
     * Left empty because all tab and page setup happens in initData.
     */
    @Override
    protected void initView(View view) {

    }
}
