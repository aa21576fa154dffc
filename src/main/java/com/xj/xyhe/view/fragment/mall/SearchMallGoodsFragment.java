/*
 * Runs a goods search for the key passed to newInstance and shows the results in a paged
 * two-column grid with four sort controls. initView sets up the grid, the shared data list and
 * RefreshHelper; initData installs load-more and makes the first request with the current sort
 * type. Tapping a sort control updates the bold, color and arrow state of the controls, restarts
 * paging with refreshData and requests again. Replies arrive in searchGoodsList or onFail, and
 * both close the progress dialog that request opens.
 */
package com.xj.xyhe.view.fragment.mall;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPFragment;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.mall.SearchContract;
import com.xj.xyhe.presenter.mall.SearchPresenter;
import com.xj.xyhe.view.activity.mall.GoodsDetailsActivity;
import com.xj.xyhe.view.adapter.mall.GoodsListAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchMallGoodsFragment extends BaseMVPFragment<MultiplePresenter> implements SearchContract.ISearchView {
    /**
     * Sort codes that request sends unchanged as the type argument of searchGoodsList.
     */
    public static final int ZONG_HE = 0;
    public static final int SHENG_XU = 1;
    public static final int JIANG_XU = 2;
    public static final int ZUI_XIN = 3;


    private String content;
    /**
     * Current sort code. Because it starts as SHENG_XU, the first tap on the price control
     * switches it to JIANG_XU.
     */
    private int type = SHENG_XU;
    private RefreshHelper refreshHelper;
    private LoginInfoBean loginInfoBean;
    private SearchPresenter searchPresenter;
    private GoodsListAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    /**
     * The same list is read by the adapter, the span lookup and refreshHelper, so all three see
     * the same rows.
     */
    private List<GoodsInfoBean> data = new ArrayList<>();
    @BindView(R.id.btZh)
    TextView btZh;
    @BindView(R.id.btZx)
    TextView btZx;
    @BindView(R.id.btPrice)
    TextView btPrice;
    @BindView(R.id.btHz)
    TextView btHz;
    @BindView(R.id.ivArrowPrice)
    ImageView ivArrowPrice;
    @BindView(R.id.ivArrowHz)
    ImageView ivArrowHz;
    /**
     * Resolved once in initView. The selected sort control gets red and the others black.
     */
    private int blackColor,redColor;
    public static SearchMallGoodsFragment newInstance(String key) {
        SearchMallGoodsFragment fragment = new SearchMallGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Assumes creation by newInstance; with no arguments set, getArguments() is null and this
        // line throws.
        content = getArguments().getString("key");
        // Read once, so request keeps using the login state that existed when the view was built.
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        blackColor = ContextCompat.getColor(mContext, R.color.color_333333);
        redColor = ContextCompat.getColor(mContext, R.color.color_fc442b);
        GridLayoutManager manager = new GridLayoutManager(mContext,2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Looks up the row in data by adapter position, so every position must be a valid
                // index into data.
                GoodsInfoBean goodsInfoBean = data.get(position);
                // view type 0 (the empty placeholder) spans the whole row
                if (goodsInfoBean.getViewType() == 0){
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        rvGoods.setLayoutManager(manager);
        // Page size 20; request reads pageNo and pageSize from this helper.
        refreshHelper = new RefreshHelper(20, refreshLayout);
        refreshHelper.setDatas(data);
        adapter = new GoodsListAdapter(data,GoodsListAdapter.SHOP);
        rvGoods.setAdapter(adapter);
        adapter.setItemListener(new ItemListener<GoodsInfoBean>() {
            @Override
            public void onItemClick(View view, GoodsInfoBean item, int position) {
                GoodsDetailsActivity.start(mContext, item.getId(),1);
            }
            @Override
            public boolean onItemLongClick(View view, GoodsInfoBean item, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Called before request so pageNo has been updated for the next page when request
            // reads it.
            refreshHelper.loadMoreData();
            request(type);
        });
        request(type);
    }

    private void request(int type){
        showProgressDialog();
        // A logged-out user sends an empty user id instead of null.
        String userId = (loginInfoBean == null) ? "" : loginInfoBean.getId();
        searchPresenter.searchGoodsList(userId,content,type, refreshHelper.pageNo, refreshHelper.pageSize);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter presenter = new MultiplePresenter<>(this);
        presenter.addPresenter(searchPresenter = new SearchPresenter());
        return presenter;
    }

    @Override
    public void searchGoodsList(List<GoodsInfoBean> list) {
        hideProgressDialog();
        if (list != null && list.size() > 0) {
            // A non-empty page goes to finishRefresh or finishLoadMore, depending on whether the
            // helper is in refresh mode; an empty or null page ends loading.
            if (refreshHelper.isRefresh) {
                refreshHelper.finishRefresh(list);
            } else {
                refreshHelper.finishLoadMore(list);
            }
        } else {
            refreshHelper.loadComplete(data.size());
        }
        // Runs after both branches, so a search with no results at all shows one placeholder row,
        // which the span lookup stretches across both columns.
        if (data.size() == 0) {
            data.add(GoodsInfoBean.createEmptyData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int errorCode, String message) {
        // The dialog opened by request is closed on failure too, so it does not stay on screen.
        hideProgressDialog();
        refreshHelper.finishFailed();
        ToastUtils.showToast(message);
    }

    /**
     * Each case sets type, marks its own control bold and red, resets the others to normal and
     * black, and then reloads from a fresh page.
     */
    @OnClick({R.id.btZh,R.id.btZx,R.id.llPrice,R.id.llHz})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btZh:
                type = ZONG_HE;
                btZh.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                btPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btZx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btHz.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btZh.setTextColor(redColor);
                btZx.setTextColor(blackColor);
                btPrice.setTextColor(blackColor);
                btHz.setTextColor(blackColor);
                ivArrowHz.setImageResource(R.mipmap.icon_sort_un);
                ivArrowPrice.setImageResource(R.mipmap.icon_sort_un);
                // refreshData runs before request so the paging values and refresh mode are reset
                // for the new sort before they are read.
                refreshHelper.refreshData();
                request(type);
            break;
            case R.id.btZx:
                type = ZUI_XIN;
                btZh.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btZx.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                btHz.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btZx.setTextColor(redColor);
                btZh.setTextColor(blackColor);
                btPrice.setTextColor(blackColor);
                btHz.setTextColor(blackColor);
                ivArrowHz.setImageResource(R.mipmap.icon_sort_un);
                ivArrowPrice.setImageResource(R.mipmap.icon_sort_un);
                refreshHelper.refreshData();
                request(type);
            break;
            case R.id.llPrice:
                // Toggles between the two price codes: SHENG_XU becomes JIANG_XU and JIANG_XU
                // becomes SHENG_XU. When coming from ZONG_HE or ZUI_XIN, it starts at SHENG_XU.
                if (type == SHENG_XU){
                    type = JIANG_XU;
                    ivArrowPrice.setImageResource(R.mipmap.icon_sort_jx);
                } else if (type == JIANG_XU){
                    type = SHENG_XU;
                    ivArrowPrice.setImageResource(R.mipmap.icon_sort_sx);
                } else {
                    type = SHENG_XU;
                    ivArrowPrice.setImageResource(R.mipmap.icon_sort_sx);
                }
                btZh.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                btZx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btHz.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btZx.setTextColor(blackColor);
                btZh.setTextColor(blackColor);
                btPrice.setTextColor(redColor);
                btHz.setTextColor(blackColor);
                ivArrowHz.setImageResource(R.mipmap.icon_sort_un);
                refreshHelper.refreshData();
                request(type);
            break;
            // Marks llHz as selected with its own arrow icon and resets the price arrow, then
            // reloads with the current type.
            case R.id.llHz:
                btZh.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btZx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btHz.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                btZx.setTextColor(blackColor);
                btZh.setTextColor(blackColor);
                btPrice.setTextColor(blackColor);
                btHz.setTextColor(redColor);
                ivArrowHz.setImageResource(R.mipmap.icon_red_sort);
                ivArrowPrice.setImageResource(R.mipmap.icon_sort_un);
                refreshHelper.refreshData();
                request(type);
            break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_mall_goods;
    }
}
