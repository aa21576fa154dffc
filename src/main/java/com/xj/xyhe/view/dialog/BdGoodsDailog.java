/*
 * Lists goods in a bottom dialog. Tapping a row opens ZeroGoodsDetailsActivity with that goods id,
 * the box id passed to the constructor and the value 2. A null list leaves the RecyclerView
 * without an adapter, so nothing is listed.
 */
package com.xj.xyhe.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.view.activity.mall.ZeroGoodsDetailsActivity;
import com.xj.xyhe.view.adapter.BdGoodsAdapter;

import java.util.List;

public class BdGoodsDailog extends CustomDialog {
    private Context context;
    private RecyclerView rvGoods;
    private List<GoodsInfoBean> goodsInfoBeans;
    private String boxId;

    public BdGoodsDailog(Context context, List<GoodsInfoBean> goodsInfoBeans, String boxId) {
        super(context, 1f, 1.5f, Gravity.BOTTOM);
        this.context = context;
        this.boxId = boxId;
        this.goodsInfoBeans = goodsInfoBeans;
    }

    @Override
    protected void onBindView() {
        rvGoods = (RecyclerView) getView(R.id.rvGoods);

        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        if (goodsInfoBeans != null) {
            BdGoodsAdapter bdGoodsAdapter = new BdGoodsAdapter(goodsInfoBeans);
            rvGoods.setAdapter(bdGoodsAdapter);
            bdGoodsAdapter.setItemListener(new ItemListener<GoodsInfoBean>() {
                @Override
                public void onItemClick(View view, GoodsInfoBean dataBean, int position) {
                    // Reads the item by position from the same list given to the adapter, so the
                    // two must stay in step. The dialog stays open after the activity starts.
                    ZeroGoodsDetailsActivity.start(context, goodsInfoBeans.get(position).getId(), boxId, 2);
                }

                @Override
                public boolean onItemLongClick(View view, GoodsInfoBean dataBean, int position) {
                    return false;
                }
            });
        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bg_goods;
    }

}
