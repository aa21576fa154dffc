/*
 * Shows a two-tab warehouse screen with a goods page and a blind-box page in a ViewPager, under a
 * MagicIndicator tab bar. Other screens open it through start with the index of the tab to show.
 * initView reads that index from the intent. initData then builds both fragments and the tab
 * titles, binds the indicator to the pager and selects the requested tab. The titles array and the
 * fragments list are matched by index, so their order and length must stay in step.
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

public class WarehouseManagerActivity extends BaseActivity {
   @BindView(R.id.magicIndicator)
   MagicIndicator magicIndicator;
   @BindView(R.id.viewPager)
   ViewPager viewPager;
   /**
    * Tab labels by page index; index 0 is the goods fragment and index 1 the blind-box fragment,
    * added in that order in initFragment.
    */
   private String[] titles = {"商品", "盲盒"};
   private List<Fragment> fragments = new ArrayList<>();
   /**
    * Tab index requested by the caller, defaulting to 0 when the extra is absent; initFragment
    * uses it as the first page to show.
    */
   private int position;

   /**
    * vType is passed straight through as the page index, so 0 opens goods and 1 opens blind boxes.
    */
   public static void start(Context context, int vType) {
      Intent intent = new Intent(context, WarehouseManagerActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("position", vType);
      context.startActivity(intent);
   }

   @Override
   protected void initView() {
      ActionBar.setPaddingTop(this, getStatusBarHeight());
      ActionBar.setTitle(this, "我的仓库");
      ActionBar.setBackIcon(this, (view) -> {
         finish();
      });
      // initFragment reads position when it selects the first page, so the index must be stored
      // here before that happens.
      position = getIntent().getIntExtra("position", 0);
   }

   @Override
   protected void initData() {
      super.initData();
      //初始化 Fragment
      initFragment();
   }

   private void initFragment() {

      fragments.add(WarehouseGoodsFragment.newInstance());
      fragments.add(WarehouseBlindBoxFragment.newInstance());

      FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
      // The offscreen limit equals the number of tabs (2), so both fragments stay alive while the
      // user switches pages.
      viewPager.setOffscreenPageLimit(titles.length);
      viewPager.setAdapter(adapter);

      //指示器
      CommonNavigator commonNavigator = new CommonNavigator(this);
      commonNavigator.setAdapter(new CommonNavigatorAdapter() {
         @Override
         public int getCount() {
            return titles.length;
         }

         @Override
         public IPagerTitleView getTitleView(Context context, int index) {
            SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
            simplePagerTitleView.setText(titles[index]);
            simplePagerTitleView.setTextSize(16);
            // Each title takes half the screen width, so the two tabs fill the bar together; on a
            // 1080 px wide screen each title is 540 px.
            int width = getResources().getDisplayMetrics().widthPixels / 2;
            simplePagerTitleView.setGravity(Gravity.CENTER);
            simplePagerTitleView.setWidth(width);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(WarehouseManagerActivity.this, R.color.color_7B7A8B));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(WarehouseManagerActivity.this, R.color.color_020304));
            // Tapping a title moves the pager to that page, and the indicator follows through the
            // binding below.
            simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
            return simplePagerTitleView;
         }

         @Override
         public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_NORMAL);
            indicator.setColors(ContextCompat.getColor(WarehouseManagerActivity.this, R.color.colorAccent));
            indicator.setRoundRadius(12);
            return indicator;
         }
      });


      magicIndicator.setNavigator(commonNavigator);
      // The bind links the pager's page changes to the indicator, so swipes and tab taps stay in
      // sync.
      ViewPagerHelper.bind(magicIndicator, viewPager);
      // The starting tab is selected only after the adapter and the indicator are bound, so the
      // indicator also moves to the requested page.
      viewPager.setCurrentItem(position);

   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_warehouse_manager;
   }
}
