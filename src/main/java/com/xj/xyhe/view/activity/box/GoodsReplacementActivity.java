/*
 * Lists, in a two-column grid, the goods the box identified by boxId can be swapped for, loaded
 * through GoodsReplacementPresenter for the shopId passed to start, and lets the user re-sort
 * them. initView reads both extras and wires the adapter. initData sends the first request. Each
 * header tap restyles the header and requests the list again with the new sort code. The presenter
 * answers through getGoodsList, which refills the data list that the adapter and the span lookup
 * both read, and tapping an item opens its details.
 */
package com.xj.xyhe.view.activity.box;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.model.box.GoodsReplacementContract;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.presenter.box.GoodsReplacementPresenter;
import com.xj.xyhe.view.activity.mall.GoodsDetailsActivity;
import com.xj.xyhe.view.adapter.mall.GoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsReplacementActivity extends BaseMVPActivity<MultiplePresenter> implements GoodsReplacementContract.IGoodsReplacementView {

    public static final int ZH = 1;//综合
    /**
     * PRICE_SX and PRICE_JX are the two price orders; price taps switch between them, each with
     * its own arrow icon.
     */
    public static final int PRICE_SX = 2;
    public static final int PRICE_JX = 3;

    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.tvZh)
    TextView tvZh;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivArrowPrice)
    ImageView ivArrowPrice;

    private String shopId;
    private String boxId;
    /**
     * The same list object is given to the adapter and read by the span lookup, so it is only
     * cleared and refilled, never reassigned; a new list would leave both showing stale items.
     */
    private List<GoodsInfoBean> data = new ArrayList<>();
    /**
     * Set inside createPresenter; every getGoodsList call through it relies on createPresenter
     * having run before initData or any click.
     */
    private GoodsReplacementPresenter goodsReplacementPresenter;
    private GoodsListAdapter goodsListAdapter;
    /**
     * The sort code sent with each request; it starts at 1, equal to ZH.
     */
    private int type = 1;

    public static void start(Context context, String shopId, String boxId) {
        Intent intent = new Intent(context, GoodsReplacementActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("shopId", shopId);
        intent.putExtra("boxId", boxId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_replacement;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "商品置换");
        ActionBar.setBackIcon(this, view -> finish());

        shopId = getIntent().getStringExtra("shopId");
        boxId = getIntent().getStringExtra("boxId");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvGoods.setLayoutManager(gridLayoutManager);
        goodsListAdapter = new GoodsListAdapter(data, GoodsListAdapter.REPLACEMENT);
        rvGoods.setAdapter(goodsListAdapter);
        // With 2 spans, a placeholder row returns 2 and takes the whole width, while each goods
        // item returns 1, so goods sit two per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 0 (empty placeholder) spans the full row
                return data.get(position).getViewType() == 0 ? 2 : 1;
            }
        });

        goodsListAdapter.setItemListener(new ItemListener<GoodsInfoBean>() {
            @Override
            public void onItemClick(View view, GoodsInfoBean data, int position) {
                // Passes the tapped item's id, the fixed value 2, this screen's boxId and the
                // item's permutation price.
                GoodsDetailsActivity.start(GoodsReplacementActivity.this, data.getId(), 2, boxId, data.getPermutationPrice());
            }

            @Override
            public boolean onItemLongClick(View view, GoodsInfoBean data, int position) {
                return false;
            }
        });
    }

    //响应点击事件
    @OnClick({R.id.tvZh, R.id.tvPrice, R.id.ivArrowPrice})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvZh:
                type = 1;
                tvZh.setTextColor(ContextCompat.getColor(this, R.color.color_fc442b));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                goodsReplacementPresenter.getGoodsList(shopId, type);
                tvZh.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ivArrowPrice.setImageResource(R.mipmap.icon_sort_un);
                break;
            case R.id.tvPrice:
            case R.id.ivArrowPrice:
                tvZh.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_fc442b));
                tvZh.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Price taps cycle the order. From ZH the first tap gives PRICE_SX, the second
                // PRICE_JX and the third PRICE_SX again. A later tap on tvZh resets type to 1, so
                // the next price tap starts over at PRICE_SX.
                if (type == ZH || type == PRICE_JX) {
                    type = PRICE_SX;
                    ivArrowPrice.setImageResource(R.mipmap.icon_sort_sx);
                } else {
                    type = PRICE_JX;
                    ivArrowPrice.setImageResource(R.mipmap.icon_sort_jx);
                }

                goodsReplacementPresenter.getGoodsList(shopId, type);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The literal 1 matches the starting value of type, so the first load uses the same order
        // as ZH.
        goodsReplacementPresenter.getGoodsList(shopId, 1);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(goodsReplacementPresenter = new GoodsReplacementPresenter());
        return multiplePresenter;
    }

    @Override
    public void goodsReplacement(String data, int position) {

    }

    @Override
    public void getGoodsList(List<GoodsInfoBean> data) {
        // Clearing first means each reply replaces the list rather than adding to it. A null or
        // empty reply leaves exactly one placeholder from createEmptyData, which the span lookup
        // stretches across the row.
        this.data.clear();
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
        }
        if (this.data.size() == 0) {
            this.data.add(GoodsInfoBean.createEmptyData());
        }
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code, String message) {
        // On failure the current list stays as it was; only the dialog is hidden and the message
        // shown.
        hideProgressDialog();
        ToastUtils.showToast(message);
    }
}
