/*
 * Favourites screen with two tabs, product favourites and blind box favourites, each backed by an
 * ItemCollectionFragment in a ViewPager. A MagicIndicator tab strip is built from the titles array
 * and bound to the pager so tab taps and swipes stay in sync. Page i of the pager pairs with
 * titles[i], so the fragment order must match the title order.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cjj.commonlibrary.view.BaseActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.view.adapter.FragmentAdapter;
import com.xj.xyhe.view.fragment.me.ItemCollectionFragment;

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

public class CollectionActivity extends BaseActivity {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The array length sets both the tab count and the pager's offscreen limit, so adding a tab
     * means adding a title and a fragment.
     */
    private String[] titles = new String[]{"商品收藏", "盲盒收藏"};
    private List<Fragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        // Status bar padding, title and back action for the shared action bar, set before the
        // pages are built.
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "我的收藏");
        ActionBar.setBackIcon(this, v -> finish());
        initFragment();
    }

    /**
     * The fragments are added in title order: type 1 for products at index 0 and type 2 for blind
     * boxes at index 1.
     */
    private void initFragment() {
        fragments.add(ItemCollectionFragment.newInstance(1));// 商品收藏
        fragments.add(ItemCollectionFragment.newInstance(2));// 盲盒收藏
        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // A limit equal to the tab count (2) keeps the other page alive when one is shown, so
        // switching tabs does not rebuild either fragment.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(mAdapter);

        //初始化CommonNavigator
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The navigator asks this adapter for the number of tabs, one title view per index, and a
        // single indicator.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            //配置标题单个样式
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView commonPagerTitleView = new SimplePagerTitleView(context);
                commonPagerTitleView.setText(titles[index]);
                commonPagerTitleView.setTextSize(15);
                // Each title takes half the screen width, for example 540 px on a 1080 px screen,
                // so the two titles fill the row.
                int width = getResources().getDisplayMetrics().widthPixels / 2;
                commonPagerTitleView.setGravity(Gravity.CENTER);
                commonPagerTitleView.setWidth(width);
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(CollectionActivity.this, R.color.color_7B7A8B));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(CollectionActivity.this, R.color.color_020304));
                // index is the tab position, and tapping a title jumps the pager to the matching
                // page.
                commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            //配置指示器
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_MATCH_EDGE stretches the underline to the full width of the selected title
                // view, which here is half the screen.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(ContextCompat.getColor(CollectionActivity.this, R.color.colorAccent));
                indicator.setRoundRadius(12);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // underline follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
