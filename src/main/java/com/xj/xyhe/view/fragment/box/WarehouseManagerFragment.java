/*
 * Hosts two child pages, goods and blind boxes, in a ViewPager with a MagicIndicator tab strip
 * above it. initView pads the top bar by the status-bar height and builds the pages. A
 * CommonNavigator supplies the tab titles and a line indicator, and ViewPagerHelper keeps the
 * strip and the pager in sync. Both top icons open the mall.
 */
package com.xj.xyhe.view.fragment.box;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.BaseFragment;
import com.xj.xyhe.R;
import com.xj.xyhe.manager.AliLog;
import com.xj.xyhe.view.activity.mall.MallActivity;
import com.xj.xyhe.view.adapter.FragmentAdapter;
import com.xj.xyhe.view.fragment.me.WarehouseBlindBoxFragment;
import com.xj.xyhe.view.fragment.me.WarehouseGoodsFragment;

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

public class WarehouseManagerFragment extends BaseFragment {

    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The title order must match the fragment order in initFragment, because index i in the strip
     * selects page i.
     */
    private String[] titles = new String[]{"商品", "盲盒"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Nothing in this class assigns this field, so it stays 0 and the first tab, goods, is shown
     * first.
     */
    private int position;

    public static WarehouseManagerFragment newInstance() {
        Bundle bundle = new Bundle();
        WarehouseManagerFragment fragment = new WarehouseManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    protected void initView(View view) {
        llTop.setPadding(0, getStatusBarHeight(), 0, 0);
        initFragment();

        //仓库页面（我的宝贝）展示埋点
        AliLog.setCkShowNum();
    }

    /**
     * Both icons go to the same mall screen.
     */
    @OnClick({R.id.ivMall, R.id.ivShop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMall:
            case R.id.ivShop:
                MallActivity.start(mContext);
                break;
        }
    }


    private void initFragment() {
        // Pages are added on each initView call, so a recreated view adds two more fragments to
        // this list.
        fragments.add(WarehouseGoodsFragment.newInstance());
        fragments.add(WarehouseBlindBoxFragment.newInstance());


        // The child fragment manager scopes the pages to this fragment.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        // The limit is titles.length, which is 2, so both pages stay created while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(fragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(16);
                // Each tab gets half of 150dp in pixels, so the two tabs together span 150dp.
                int width = DensityUtils.dip2px(150) / 2;
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setWidth(width);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_7B7A8B));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_020304));
                // A tab tap moves the pager, and the helper bound below moves the strip to match.
                simplePagerTitleView.setOnClickListener(view -> {
                    viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Passes mode constant 1 to the line indicator, with the accent color and a corner
                // radius of 12.
                indicator.setMode(1);
                indicator.setColors(ContextCompat.getColor(mContext, R.color.colorAccent));
                indicator.setRoundRadius(12);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding must come after setNavigator, so that page scrolls and selections reach the
        // strip.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(position);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warehouse_manager;
    }


}
