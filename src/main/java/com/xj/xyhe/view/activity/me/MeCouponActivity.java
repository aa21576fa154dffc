/*
 * Coupon wallet screen with two tabs, each a fragment in a ViewPager. initView sets up the action
 * bar, whose right icon opens JXInitActivity, and then initFragment fills the pager through
 * FragmentAdapter. It also attaches a MagicIndicator CommonNavigator, so tapping a tab and swiping
 * pages stay in step. The navigator takes its count from titles while the pager takes its pages
 * from fragments, so the two must keep the same length and order.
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
import com.jxccp.ui.view.JXInitActivity;
import com.xj.xyhe.R;
import com.xj.xyhe.view.adapter.FragmentAdapter;
import com.xj.xyhe.view.fragment.me.BoxCouponFragment;
import com.xj.xyhe.view.fragment.me.TelephoneCouponFragment;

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

/**
 * 我的券包
 */
public class MeCouponActivity extends BaseActivity {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Index i of this array labels the fragment at index i in fragments.
     */
    private String[] titles = new String[]{"盲盒券", "话费券"};
    /**
     * initFragment fills this list in tab order: box coupons first, then phone-bill coupons.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MeCouponActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_coupon;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "券包");
        ActionBar.setBackIcon(this, v -> finish());
        // The right icon starts JXInitActivity with FLAG_ACTIVITY_SINGLE_TOP, so an instance
        // already on top is reused.
        ActionBar.setRightIcon(this, R.mipmap.icon_box_kefu, v -> {
            Intent intent = new Intent(MeCouponActivity.this, JXInitActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
        initFragment();
    }

    private void initFragment() {
        fragments.add(BoxCouponFragment.newInstance());
        fragments.add(TelephoneCouponFragment.newInstance());

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // With only two pages, a limit equal to titles.length keeps both fragments retained, so
        // switching tabs does not rebuild either one.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(adapter);

        final CommonNavigator commonNavigator = new CommonNavigator(this);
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
                // Each tab gets an equal share of the screen width; for example, 1080 px across 2
                // titles gives 540 px per title.
                int width = getResources().getDisplayMetrics().widthPixels / titles.length;
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setWidth(width);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MeCouponActivity.this, R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MeCouponActivity.this, R.color.color_fc442b));
                // A tap moves the pager to that tab's index; the reverse link from pager to
                // indicator comes from ViewPagerHelper.bind.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In MODE_NORMAL the underline spans the full width of the selected title, and it
                // uses the same colour as the selected text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_NORMAL);
                linePagerIndicator.setColors(ContextCompat.getColor(MeCouponActivity.this, R.color.color_fc442b));
                linePagerIndicator.setRoundRadius(12);
                return linePagerIndicator;
            }
        });

        // The navigator is set before binding, so page scroll and selection events move both the
        // titles and the underline.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
