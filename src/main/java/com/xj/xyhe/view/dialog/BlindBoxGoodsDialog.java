/*
 * Browses a blind box's goods in a bottom dialog, filtered by prize level. A horizontal menu is
 * built from winningRateBean's level list, with a leading "全部" entry, above a two-column grid
 * paged through RefreshHelper. Tapping a menu entry selects it, stores its levelId, resets paging
 * and requests again. Load-more advances the page and requests. Every response lands in goodsData,
 * which the helper and the grid adapter share.
 */
package com.xj.xyhe.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.xj.xyhe.R;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.BlindBoxDetailsModel;
import com.xj.xyhe.model.entity.DialogBlindBoxGoodsBean;
import com.xj.xyhe.model.entity.LevelVosBean;
import com.xj.xyhe.model.entity.WinningRateBean;
import com.xj.xyhe.presenter.box.RecommendedBoxBean;
import com.xj.xyhe.view.adapter.box.DialogBlindBoxGoodsAdapter;
import com.xj.xyhe.view.adapter.box.DialogBlindBoxMenuAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BlindBoxGoodsDialog extends CustomDialog {
    private RecyclerView rvMenu;
    private DialogBlindBoxMenuAdapter adapter;
    /**
     * Backs the menu adapter; after addMenu, index 0 is the "全部" entry and each level sits at its
     * list index plus one.
     */
    private List<DialogBlindBoxGoodsBean> menuBeans = new ArrayList<>();

    private Context context;
    private RecyclerView rvGoods;

    private DialogBlindBoxGoodsAdapter goodsAdapter;
    /**
     * The same list is handed to refreshHelper.setDatas and to goodsAdapter, so whatever the
     * helper writes shows up after notifyDataSetChanged.
     */
    private List<RecommendedBoxBean> goodsData = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private RefreshHelper refreshHelper;
    private String boxId;
    /**
     * Set from the tapped menu entry's rate string, truncated to an int; for example, "12.5"
     * becomes 12.
     */
    private int rate = 100;
    private ImageView ivClose;
    private WinningRateBean winningRateBean;

    public BlindBoxGoodsDialog(Context context, String boxId, WinningRateBean winningRateBean) {
        super(context, 1f, 1.7f, Gravity.BOTTOM);
        this.context = context;
        this.boxId = boxId;
        this.winningRateBean = winningRateBean;
    }

    @Override
    protected void onBindView() {
        rvMenu = (RecyclerView) getView(R.id.rvMenu);
        tvTitle = (TextView) getView(R.id.tvTitle);
        rvGoods = (RecyclerView) getView(R.id.rvGoods);
        refreshLayout = (SmartRefreshLayout) getView(R.id.refreshLayout);
        ivClose = (ImageView) getView(R.id.ivClose);
        // Built with 20 and the refresh layout. request reads its pageNo and pageSize, and its
        // isRefresh flag decides how results are merged.
        refreshHelper = new RefreshHelper<RecommendedBoxBean>(20, refreshLayout);
        refreshHelper.setDatas(goodsData);
        rvGoods.setLayoutManager(new GridLayoutManager(context, 2));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvMenu.setLayoutManager(linearLayoutManager);
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Each menu entry gets a fifth of the screen width, for example 1080 / 5 = 216 pixels, so
        // five entries fill the row.
        int spanWidth = dm.widthPixels / 5;
        adapter = new DialogBlindBoxMenuAdapter(menuBeans, spanWidth);
        rvMenu.setAdapter(adapter);
        goodsAdapter = new DialogBlindBoxGoodsAdapter(goodsData);
        rvGoods.setAdapter(goodsAdapter);
        // Order matters. Both adapters must exist before addMenu notifies and listeners attach,
        // and the first request runs with levelId still null.
        addMenu();
        initListener();
        request();
    }

    private TextView tvTitle;

    private void addMenu() {
        // Without a bean or a level list, no menu entries are created and the title is left unset.
        if (winningRateBean != null && winningRateBean.getLevelVos() != null) {
            tvTitle.setText(winningRateBean.getTitle());
            for (int i = 0; i < winningRateBean.getLevelVos().size(); i++) {
                LevelVosBean levelVosBean = winningRateBean.getLevelVos().get(i);
                // The probability is turned into a string with + "", which the click handler
                // parses back.
                menuBeans.add(new DialogBlindBoxGoodsBean(levelVosBean.getLevelName(), levelVosBean.getProbability() + "", levelVosBean.getLevelId(), false));
            }
            // Inserted after the loop so it lands first, with rate "100", an empty levelId, and
            // the selected state.
            menuBeans.add(0, new DialogBlindBoxGoodsBean("全部", "100", "", true));
            adapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        adapter.setItemListener(new ItemListener<DialogBlindBoxGoodsBean>() {
            @Override
            public void onItemClick(View view, DialogBlindBoxGoodsBean dataBean, int position) {
                for (int i = 0; i < menuBeans.size(); i++) {
                    // Exactly one entry, the tapped one, ends up selected.
                    menuBeans.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
                rate = (int) Double.parseDouble(menuBeans.get(position).getRate());
                // Choosing "全部" sets levelId to an empty string, not back to the initial null.
                levelId = menuBeans.get(position).getLevelId();
                // Resetting paging must come before request, so the call sends the refreshed page
                // number and the helper treats the result as a refresh.
                refreshHelper.refreshData();
                request();
            }

            @Override
            public boolean onItemLongClick(View view, DialogBlindBoxGoodsBean dataBean, int position) {
                return false;
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances paging before request, so the next page is fetched and the result is
                // appended.
                refreshHelper.loadMoreData();
                request();
            }
        });

        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    private String levelId;

    private void request() {
        BlindBoxDetailsModel.newInstance().getRecommendedBoxByType(boxId, levelId, refreshHelper.pageNo, refreshHelper.pageSize, new ResultCallback<HttpResult<List<RecommendedBoxBean>>>() {
            @Override
            public void onDisposable(Disposable disposable) {

            }

            @Override
            public void onSuccess(HttpResult<List<RecommendedBoxBean>> data) {
                // Results can arrive after the host activity has finished, so they are dropped
                // then. The cast needs the dialog's context to be an Activity.
                if (context == null || ((Activity) context).isFinishing())
                    return;
                if (data.isSuccess()) {
                    // A non-empty page is merged by refresh or load-more mode. The placeholder is
                    // added only if the list is still empty afterwards.
                    if (data.getData() != null && data.getData().size() > 0) {
                        if (refreshHelper.isRefresh) {
                            refreshHelper.finishRefresh(data.getData());
                        } else {
                            refreshHelper.finishLoadMore(data.getData());
                        }
                        if (goodsData.size() == 0)
                            goodsData.add(RecommendedBoxBean.createEmptyData());
                        goodsAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page ends loading via the helper with the current item count;
                        // the grid is not re-notified here.
                        refreshHelper.loadComplete(goodsData.size());
                    }
                } else {
                    // A server-side error adds the placeholder only when nothing is shown, then
                    // toasts the server message.
                    if (goodsData.size() == 0)
                        goodsData.add(RecommendedBoxBean.createEmptyData());
                    goodsAdapter.notifyDataSetChanged();
                    ToastUtils.showToast(data.getMsg());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (context == null || ((Activity) context).isFinishing())
                    return;
                // A network failure shows a toast and ends the loading state. A failed refresh
                // empties the list and shows the placeholder.
                if (refreshHelper.isRefresh) {
                    goodsData.clear();
                    goodsData.add(RecommendedBoxBean.createEmptyData());
                    goodsAdapter.notifyDataSetChanged();
                }
                refreshHelper.finishFailed();
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_blind_box_goods;
    }

}
