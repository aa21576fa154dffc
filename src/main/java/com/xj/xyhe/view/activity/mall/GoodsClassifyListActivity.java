/*
 * Shows a two-column grid of goods for one childTypeId, paged through pull-to-refresh and
 * load-more, with a sort choice made by tapping llZH, llPrice or llNew. initView reads the intent
 * extras and gives RefreshHelper and GoodsListAdapter the same data list. initData registers the
 * refresh listeners and sends the first request. Each request passes the current sort and the
 * helper's pageNo and pageSize to GoodsListPresenter. Results come back through getGoodsList or
 * onFail, and request depends on goodsListPresenter, which is only assigned in createPresenter.
 */
package com.xj.xyhe.view.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.model.mall.GoodsListContract;
import com.xj.xyhe.presenter.mall.GoodsListPresenter;
import com.xj.xyhe.view.adapter.mall.GoodsListAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassifyListActivity extends BaseMVPActivity<MultiplePresenter> implements GoodsListContract.IGoodsListView {
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvZH)
    TextView tvZH;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.ivPriceSort)
    ImageView ivPriceSort;

    public static final int ZONG_HE = 0;
    public static final int PRICE_SHENG_XU = 1;
    public static final int PRICE_JIANG_XU = 2;
    public static final int NEW = 3;

    private String childTypeId;
    private String name;

    private GoodsListPresenter goodsListPresenter;
    private RefreshHelper refreshHelper;
    private GoodsListAdapter goodsListAdapter;
    /**
     * Holds one of ZONG_HE, PRICE_SHENG_XU, PRICE_JIANG_XU or NEW and starts at ZONG_HE (0); it is
     * sent with every request.
     */
    private int sort = 0;

    /**
     * The one list shared by refreshHelper and goodsListAdapter; it is changed in place, so the
     * adapter picks up changes only after notifyDataSetChanged.
     */
    private List<GoodsInfoBean> data = new ArrayList<>();

    public static void start(Context context, String childTypeId, String name) {
        Intent starter = new Intent(context, GoodsClassifyListActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP, an instance already on top of the task receives the
        // intent through onNewIntent instead of being recreated, so initView does not re-read the
        // extras in that case.
        starter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        starter.putExtra("childTypeId", childTypeId);
        starter.putExtra("name", name);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setBackIcon(this, view -> finish());
        name = getIntent().getStringExtra("name");
        childTypeId = getIntent().getStringExtra("childTypeId");
        ActionBar.setTitle(this, name);
        // Pages hold 20 items; the helper keeps pageNo and pageSize, which request reads.
        refreshHelper = new RefreshHelper(20, refreshLayout);
        refreshHelper.setDatas(data);

        goodsListAdapter = new GoodsListAdapter(data, GoodsListAdapter.SHOP);
        rvGoods.setAdapter(goodsListAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvGoods.setLayoutManager(layoutManager);
        // Items whose viewType is 0 fill both columns of the grid, and all others take one of the
        // two columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                GoodsInfoBean goodsInfoBean = data.get(position);
                if (goodsInfoBean.getViewType() == 0) {
                    return 2;
                }
                return 1;
            }
        });
        goodsListAdapter.setItemListener(new ItemListener<GoodsInfoBean>() {
            @Override
            public void onItemClick(View item, GoodsInfoBean itemData, int position) {
                // Opens the details screen with the tapped item's id and the fixed argument 1.
                GoodsDetailsActivity.start(GoodsClassifyListActivity.this, itemData.getId(), 1);
            }

            @Override
            public boolean onItemLongClick(View item, GoodsInfoBean itemData, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The helper's page state is advanced or reset before request runs, because request reads
        // pageNo at call time.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshHelper.loadMoreData();
            request();
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshHelper.refreshData();
            request();
        });
        request();
    }

    private void request() {
        // The first argument is always 2, and the filter is the childTypeId taken from the intent.
        goodsListPresenter.getClassifyGoodsList(2, childTypeId, sort, refreshHelper.pageNo, refreshHelper.pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_classify_list;
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(goodsListPresenter = new GoodsListPresenter());
        return multiplePresenter;
    }

    @Override
    public void getGoodsList(List<GoodsInfoBean> goodsList) {
        // A non-empty result goes to finishRefresh or finishLoadMore, depending on the helper's
        // isRefresh flag. A null or empty result instead goes to loadComplete with the current
        // item count.
        if (goodsList != null && goodsList.size() > 0) {
            if (refreshHelper.isRefresh) {
                refreshHelper.finishRefresh(goodsList);
            } else {
                refreshHelper.finishLoadMore(goodsList);
            }
        } else {
            refreshHelper.loadComplete(data.size());
        }
        // If the list is still empty, a single placeholder from createEmptyData is added, so the
        // grid never has zero rows.
        if (data.size() == 0) {
            data.add(GoodsInfoBean.createEmptyData());
        }
        goodsListAdapter.notifyDataSetChanged();
    }

    /**
     * Each tap sets sort, bolds the chosen label, normalises the other two, updates the price
     * icon, resets paging with refreshData and requests again.
     */
    @OnClick({R.id.llZH, R.id.llPrice, R.id.llNew})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llZH:
                sort = ZONG_HE;
                tvZH.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ivPriceSort.setImageResource(R.mipmap.icon_sort_un);
                refreshHelper.refreshData();
                request();
                break;
            case R.id.llPrice:
                // Price taps toggle between the two price orders. From ZONG_HE or NEW the first
                // tap selects PRICE_SHENG_XU. For example, three taps starting from ZONG_HE give 0
                // → 1 → 2 → 1.
                if (sort == PRICE_JIANG_XU) {
                    sort = PRICE_SHENG_XU;
                    ivPriceSort.setImageResource(R.mipmap.icon_sort_sx);
                } else if (sort == PRICE_SHENG_XU) {
                    sort = PRICE_JIANG_XU;
                    ivPriceSort.setImageResource(R.mipmap.icon_sort_jx);
                } else {
                    sort = PRICE_SHENG_XU;
                    ivPriceSort.setImageResource(R.mipmap.icon_sort_sx);
                }
                tvZH.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                refreshHelper.refreshData();
                request();
                break;
            case R.id.llNew:
                sort = NEW;
                tvZH.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivPriceSort.setImageResource(R.mipmap.icon_sort_un);
                refreshHelper.refreshData();
                request();
                break;
        }
    }

    @Override
    public void onFail(int callBackCode, String message) {
        // On failure the progress dialog is hidden, the helper ends its refresh or load-more
        // state, and the message is toasted.
        hideProgressDialog();
        refreshHelper.finishFailed();
        ToastUtils.showToast(message);
    }
}
