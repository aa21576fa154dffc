/*
 * Shows a warehouse-goods screen as five swipeable child pages under a tab strip. When data
 * initialisation runs, initFragment builds one ItemWarehouseGoodsFragment per title and hands them
 * to a FragmentAdapter on the ViewPager. It also builds a CommonNavigator whose adapter draws one
 * colour-changing title per entry in titles, plus a rounded fill indicator. Binding the indicator
 * to the pager keeps tab highlight and page position in step both ways: swiping moves the
 * indicator, and tapping a title sets the page.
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

/**
 * 仓库商品
 */
public class WarehouseGoodsFragment extends BaseLazyFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab labels, where index i must match the child page added i-th in initFragment, because both
     * the pager adapter and the navigator work by position.
     */
    private String[] titles = new String[]{"全部", "待提货", "已提货", "已置换","已回收"};

    private List<Fragment> fragments = new ArrayList<>();

    public static WarehouseGoodsFragment newInstance() {
        Bundle args = new Bundle();
        WarehouseGoodsFragment fragment = new WarehouseGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warehouse_goods;
    }

    @Override
    protected void initView(View contentView) {
    }

    @Override
    protected void initData() {
        super.initData();
        // The pager and indicator are wired here rather than in initView, which is left empty, so
        // the bound views must already exist when this runs.
        initFragment();
    }

    private void initFragment() {
        // Each child page gets a different argument pair, in the same order as titles, so the
        // first title's page is built with -1 and an empty string.
        fragments.add(ItemWarehouseGoodsFragment.newInstance(-1,""));
        fragments.add(ItemWarehouseGoodsFragment.newInstance(0,"0"));
        fragments.add(ItemWarehouseGoodsFragment.newInstance(1,""));
        fragments.add(ItemWarehouseGoodsFragment.newInstance(0,"1"));
        fragments.add(ItemWarehouseGoodsFragment.newInstance(2,""));

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        // A limit equal to the tab count of 5 keeps every other page alive, so switching tabs does
        // not destroy and recreate the child fragments' views.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(fragmentAdapter);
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
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                // Each title gets a fixed fifth of the screen width so the five tabs fill one row;
                // on a 1080 px wide screen that is 216 px each.
                int position = (getResources().getDisplayMetrics().widthPixels / 5);
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
                colorTransitionPagerTitleView.setWidth(position);
                colorTransitionPagerTitleView.setText(titles[index]);
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(ContextCompat.getColor(mContext, R.color.color_fc442b));
                indicator.setEndInterpolator(new LinearInterpolator());
                // A large 45 dp corner radius rounds the ends of the fill into a pill shape, and
                // the paddings extend it 2 dp above and below and 10 dp either side of the title
                // text.
                indicator.setRoundRadius(DensityUtils.dip2px(45));
                indicator.setVerticalPadding(DensityUtils.dip2px(2));
                indicator.setHorizontalPadding(DensityUtils.dip2px(10));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
