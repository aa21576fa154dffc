/*
 * Two-pane product category browser: a vertical list of top-level categories beside a four-column
 * grid of the selected category's children. initData asks the presenter for the category list, and
 * getGoodsClassifyList fills the left list, selects the first server category, puts an "all
 * categories" item at the top and fills the grid. Tapping a left item moves the selection and
 * rebuilds the grid; tapping a grid item opens GoodsClassifyListActivity with that child's id and
 * name. Both adapters share the activity's list instances, so the lists are changed in place and
 * the adapters are notified.
 */
package com.xj.xyhe.view.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.GoodsClassifyBean;
import com.xj.xyhe.model.entity.GoodsClassifyChildBean;
import com.xj.xyhe.model.mall.GoodsClassifyContract;
import com.xj.xyhe.presenter.mall.GoodsClassifyPresenter;
import com.xj.xyhe.view.adapter.mall.GoodsClassifyAdapter;
import com.xj.xyhe.view.adapter.mall.GoodsClassifyChildAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassifyActivity extends BaseMVPActivity<MultiplePresenter> implements GoodsClassifyContract.IGoodsClassifyView {

    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.rvClassifyName)
    RecyclerView rvClassifyName;
    @BindView(R.id.rvClassify)
    RecyclerView rvClassify;

    /**
     * These two lists are handed to the adapters in initView, so they must be cleared and
     * refilled, never reassigned.
     */
    private List<GoodsClassifyBean> data = new ArrayList<>();
    private List<GoodsClassifyChildBean> childData = new ArrayList<>();
    private GoodsClassifyAdapter goodsClassifyAdapter;
    private GoodsClassifyChildAdapter goodsClassifyChildAdapter;
    /**
     * Set in createPresenter; initData dereferences it.
     */
    private GoodsClassifyPresenter goodsClassifyPresenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, GoodsClassifyActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_classify;
    }

    @Override
    protected void initView() {
        llTop.setPadding(0, getStatusBarHeight(), 0, 0);
        ivBack.setOnClickListener(v -> finish());

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvClassify.setLayoutManager(manager);
        rvClassifyName.setLayoutManager(new LinearLayoutManager(this));

        goodsClassifyAdapter = new GoodsClassifyAdapter(data);
        goodsClassifyChildAdapter = new GoodsClassifyChildAdapter(childData);

        rvClassifyName.setAdapter(goodsClassifyAdapter);
        rvClassify.setAdapter(goodsClassifyChildAdapter);
        // Items of viewType 0 or 2 fill a whole row of 4 and the rest take one cell. For example,
        // [header, a, b, c, d, e] puts the header on its own row, a to d on the next and e alone
        // below.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // position indexes childData directly, so this list must match what the child
                // adapter shows.
                if (childData.get(position).getViewType() == 0 || childData.get(position).getViewType() == 2) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        goodsClassifyPresenter.getGoodsClassifyList();
    }

    private void initListener() {
        goodsClassifyAdapter.setItemListener(new ItemListener<GoodsClassifyBean>() {
            @Override
            public void onItemClick(View v, GoodsClassifyBean goodsClassifyBean, int type) {
                // The third argument is compared with each index, so only the item at that
                // position of data ends up selected.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(type == i);
                }
                goodsClassifyAdapter.notifyDataSetChanged();
                addChildClassify(goodsClassifyBean);
            }

            @Override
            public boolean onItemLongClick(View v, GoodsClassifyBean goodsClassifyBean, int type) {
                return false;
            }
        });
        goodsClassifyChildAdapter.setItemListener(new ItemListener<GoodsClassifyChildBean>() {
            @Override
            public void onItemClick(View v, GoodsClassifyChildBean goodsClassifyChildBean, int type) {
                // Passes the tapped child's id and name to the list screen.
                GoodsClassifyListActivity.start(GoodsClassifyActivity.this, goodsClassifyChildBean.getId(), goodsClassifyChildBean.getName());
            }

            @Override
            public boolean onItemLongClick(View v, GoodsClassifyChildBean goodsClassifyChildBean, int type) {
                return false;
            }
        });
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter<>(this);
        multiplePresenter.addPresenter(goodsClassifyPresenter = new GoodsClassifyPresenter());
        return multiplePresenter;
    }

    @Override
    public void getGoodsClassifyList(List<GoodsClassifyBean> goodsClassifyBeanList) {
        // A null or empty reply only shows a toast, and both lists stay empty.
        if (goodsClassifyBeanList == null || goodsClassifyBeanList.size() <= 0) {
            ToastUtils.showToast("暂无分类信息");
            return;
        }
        // The first server item is selected before the header is put in front. Server [A, B]
        // becomes data [all categories, A selected, B].
        goodsClassifyBeanList.get(0).setSelect(true);
        data.addAll(goodsClassifyBeanList);

        GoodsClassifyBean goodsClassifyBean = new GoodsClassifyBean();
        goodsClassifyBean.setViewType(2);
        goodsClassifyBean.setName("全部分类");
        data.add(0, goodsClassifyBean);

        // The grid starts with the children of the first server category.
        addChildClassify(goodsClassifyBeanList.get(0));
        goodsClassifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code, String message) {
        // Every failure hides the progress dialog, then shows the server's message.
        hideProgressDialog();
        ToastUtils.showToast(message);
    }

    private void addChildClassify(GoodsClassifyBean classifyBean) {
        // Cleared first so that children from the earlier category never stay. A category with
        // children x and y gives [name + recommend header, x, y]. One with null or no children
        // gives a single empty item.
        childData.clear();
        if (classifyBean.getChild() != null && classifyBean.getChild().size() > 0) {
            childData.addAll(classifyBean.getChild());
            GoodsClassifyChildBean recommend = new GoodsClassifyChildBean();
            recommend.setViewType(2);
            recommend.setName(classifyBean.getName() + "推荐");
            childData.add(0, recommend);
        } else {
            childData.add(GoodsClassifyChildBean.createEmptyData());
        }
        goodsClassifyChildAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                SearchActivity.start(this);
                break;
        }
    }
}
