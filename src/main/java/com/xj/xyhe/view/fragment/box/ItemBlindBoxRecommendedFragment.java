/*
 * A lazily loaded fragment whose layout holds a RecyclerView and a SmartRefreshLayout, which are
 * bound by field annotations when its view is created.
 */
package com.xj.xyhe.view.fragment.box;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.view.BaseLazyFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class ItemBlindBoxRecommendedFragment extends BaseLazyFragment {

    @BindView(R.id.rvItem)
    RecyclerView rvItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The arguments Bundle is empty, so every instance is built the same way and holds no per-item
     * state.
     */
    public static ItemBlindBoxRecommendedFragment newInstance() {
        Bundle bundle = new Bundle();
        ItemBlindBoxRecommendedFragment fragment = new ItemBlindBoxRecommendedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {

    }



    @Override
    protected int getLayoutId() {
        // The layout it returns must contain views with the ids rvItem and refreshLayout, because
        // binding requires both.
        return R.layout.item_blind_box;
    }


}
