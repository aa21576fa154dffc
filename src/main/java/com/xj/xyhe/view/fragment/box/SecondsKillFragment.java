/*
 * Runs the flash-sale screen through a fixed chain of requests. First the session list loads, and
 * the first "started" session is selected, or the first session if none has started. Then that
 * session's boxes load under type "box". Each box response triggers a "recommend_box" request, and
 * its results go into a single row at the top of the list. The selected session in
 * secondsKillTimeBean is shared by every later request and adapter refresh. The two lists are
 * handed to their adapters by reference and changed in place. A guide dialog appears once per
 * calendar day.
 */
package com.xj.xyhe.view.fragment.box;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPFragment;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.manager.AliLog;
import com.xj.xyhe.model.box.SecondsKillContract;
import com.xj.xyhe.model.entity.SecondsKillBean;
import com.xj.xyhe.model.entity.SecondsKillDetailsBean;
import com.xj.xyhe.model.entity.SecondsKillTimeBean;
import com.xj.xyhe.presenter.box.SecondsKillPresenter;
import com.xj.xyhe.view.activity.box.BoxSecondsKillDetailsActivity;
import com.xj.xyhe.view.adapter.mall.SecondsKillAdapter;
import com.xj.xyhe.view.adapter.mall.SecondsKillTimeAdapter;
import com.xj.xyhe.view.dialog.SecondsKillGuideDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 秒杀活动fragment
 */

public class SecondsKillFragment extends BaseMVPFragment<MultiplePresenter> implements SecondsKillContract.ISecondsKillView {

    @BindView(R.id.reHeadContent)
    RelativeLayout reHeadContent;
    @BindView(R.id.reChildContent)
    RelativeLayout reChildContent;
    @BindView(R.id.rvTime)
    RecyclerView rvTime;
    @BindView(R.id.rvBox)
    RecyclerView rvBox;
    /**
     * Created and registered in createPresenter, so it must exist before initData uses it.
     */
    private SecondsKillPresenter secondsKillPresenter;
    private SecondsKillTimeAdapter secondsKillTimeAdapter;
    private SecondsKillAdapter secondsKillAdapter;

    /**
     * Both lists are shared with their adapters, so they are only cleared and refilled, never
     * reassigned, and each change is followed by a notify call.
     */
    private List<SecondsKillTimeBean> secondsKillTimeBeans = new ArrayList<>();
    private List<SecondsKillBean> data = new ArrayList<>();
    /**
     * The recommend row currently shown at the top of data, if any.
     */
    private SecondsKillBean recommendBean;
    private SecondsKillGuideDialog secondsKillGuideDialog;
    /**
     * Set to false after the first onResume, so the initial load comes only from initData and
     * later resumes do the reload.
     */
    private boolean isFirst = true;
    /**
     * The session that is currently selected. It stays null until the session list arrives or the
     * user taps a session, and every box and recommend request reads its snapUpDateId.
     */
    private SecondsKillTimeBean secondsKillTimeBean;

    public static SecondsKillFragment newInstance() {
        Bundle bundle = new Bundle();
        SecondsKillFragment fragment = new SecondsKillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        ActionBar.setPaddingTop(view, getStatusBarHeight());
        ActionBar.setTitle(view, "秒杀活动");
        initParams();
        // This manager is switched to horizontal and given to rvTime, while rvBox gets a separate
        // vertical manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvBox.setLayoutManager(new LinearLayoutManager(mContext));
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTime.setLayoutManager(linearLayoutManager);
        secondsKillTimeAdapter = new SecondsKillTimeAdapter(secondsKillTimeBeans);
        rvTime.setAdapter(secondsKillTimeAdapter);

        secondsKillAdapter = new SecondsKillAdapter(data);
        rvBox.setAdapter(secondsKillAdapter);
        initListener();

        // 每天首次进入时展示引导弹窗
        String s = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // getActivityTime holds the last day the dialog was shown, as yyyy-MM-dd in the device's
        // default time zone. A different value means today has not shown it yet, and the new date
        // is saved straight after show.
        if (!s.equals(DataManager.getInstance().getActivityTime())) {
            secondsKillGuideDialog = new SecondsKillGuideDialog(mContext);
            // The dialog cannot be dismissed with back or an outside touch.
            secondsKillGuideDialog.setCancelable(false);
            secondsKillGuideDialog.show();
            DataManager.getInstance().setActivityTime(s);
        }

        //秒杀活动页面展示埋点
        AliLog.setMsPageShowNum();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts the chain: the session response selects a session and requests its boxes.
        secondsKillPresenter.getSecondsKillTimeList();
    }

    private void request(String snapUpDateId, String type) {
        // Always asks for page 1 with a size of 100, so at most 100 rows are shown per session and
        // there is no paging.
        secondsKillPresenter.getSecondsKillList(snapUpDateId, type, 1, 100);
    }

    private void initListener() {
        secondsKillTimeAdapter.setItemListener(new ItemListener<SecondsKillTimeBean>() {
            @Override
            public void onItemClick(View view, SecondsKillTimeBean bean, int position) {
                // Keeps single selection, so only the tapped position ends up selected.
                for (int i = 0; i < secondsKillTimeBeans.size(); i++) {
                    secondsKillTimeBeans.get(i).setSelect(i == position);
                }
                secondsKillTimeBean = bean;
                secondsKillTimeAdapter.notifyDataSetChanged();
                // Reloading "box" also refreshes the recommend row, because that box response
                // issues the recommend request.
                request(secondsKillTimeBean.getSnapUpDateId(), "box");


                //秒杀活动页面场次点击埋点
                AliLog.setMsPageTimeClick();
            }

            @Override
            public boolean onItemLongClick(View view, SecondsKillTimeBean bean, int position) {
                return false;
            }
        });


        secondsKillAdapter.setItemListener(new ItemListener<SecondsKillBean>() {
            @Override
            public void onItemClick(View view, SecondsKillBean bean, int position) {
                // Opens the details screen with both the flash-sale entry id and its box id.
                BoxSecondsKillDetailsActivity.start(mContext, bean.getId(), bean.getBoxId());
                //秒杀活动页面盲盒点击埋点
                AliLog.setMsPageItemClick();
            }

            @Override
            public boolean onItemLongClick(View view, SecondsKillBean bean, int position) {
                return false;
            }
        });
    }


    private void initParams() {
        int width = getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) reHeadContent.getLayoutParams();
        layoutParams.width = width;
        // The header height scales with the screen width. For example, a width of 1080 gives
        // (int)(1080 * 0.7813333) = 843.
        layoutParams.height = (int) (width * 0.7813333f);
        reHeadContent.setLayoutParams(layoutParams);


        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) reChildContent.getLayoutParams();
        layoutParams2.width = width;
        // Height and padding scale from a 1200 x 369 reference. At a width of 1080 the height is
        // (int)(1080 * 369 / 1200) = 332, the side padding is (int)(1080 / 1200 * 90) = 81, and
        // the top and bottom padding is (int)(332 / 369 * 90) = 80.
        layoutParams2.height = (int) (width * (369f / 1200f));
        reChildContent.setPadding((int) (layoutParams2.width / 1200f * 90), (int) (layoutParams2.height / 369f * 90), (int) (layoutParams2.width / 1200f * 90), (int) (layoutParams2.height / 369f * 90));
        reChildContent.setLayoutParams(layoutParams2);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seconds_kill;
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        // The assignment inside the call keeps a typed reference to the same presenter that
        // MultiplePresenter dispatches to.
        multiplePresenter.addPresenter(secondsKillPresenter = new SecondsKillPresenter());
        return multiplePresenter;
    }


    @Override
    public void getSecondsKillTimeList(List<SecondsKillTimeBean> secondsKillTimeList) {
        // The strip is cleared even when the response is null or empty. In that case no box
        // request is made, so data keeps its earlier rows.
        secondsKillTimeBeans.clear();
        if (secondsKillTimeList != null && secondsKillTimeList.size() > 0) {
            secondsKillTimeBeans.addAll(secondsKillTimeList);
            // Must run before request, because it sets secondsKillTimeBean, which the request
            // reads.
            int startedActivity = getStartedActivity();
            secondsKillTimeAdapter.notifyDataSetChanged();
            rvTime.scrollToPosition(startedActivity);
            request(secondsKillTimeBean.getSnapUpDateId(), "box");
        }
    }

    /**
     * Returns the index of the first session whose status is "started", otherwise 0. For example,
     * statuses [ended, started, started] give 1. It also marks that session selected. The list
     * must be non-empty, which its caller guarantees.
     */
    private int getStartedActivity() {
        int startedActivity = 0;
        for (int i = 0; i < secondsKillTimeBeans.size(); i++) {
            if (secondsKillTimeBeans.get(i).getStatus().equals("started")) {
                startedActivity = i;
                break;
            }
        }
        secondsKillTimeBean = secondsKillTimeBeans.get(startedActivity);
        secondsKillTimeBean.setSelect(true);
        return startedActivity;
    }


    @Override
    public void getSecondsKillList(List<SecondsKillBean> secondsKillBeans, String type) {
        // Both response types hide the progress dialog.
        hideProgressDialog();
        // A "box" response replaces all rows, which drops any earlier recommend row, and then
        // requests recommendations for the same session.
        if (type.equals("box")) {
            data.clear();
            if (secondsKillBeans != null && secondsKillBeans.size() > 0) {
                data.addAll(secondsKillBeans);
            }
            secondsKillAdapter.notifyData(secondsKillTimeBean.getStatus());
            //请求秒杀推荐列表
            request(secondsKillTimeBean.getSnapUpDateId(), "recommend_box");
        } else {
            // A newer recommend response replaces the row shown before it.
            if (recommendBean != null && !data.isEmpty() && data.get(0) == recommendBean) {
                data.remove(0);
                recommendBean = null;
                secondsKillAdapter.notifyData(secondsKillTimeBean.getStatus());
            }
            if (secondsKillBeans != null && secondsKillBeans.size() > 0) {
                // All recommended items are wrapped into one row of view type 3 at index 0, above
                // the box rows.
                SecondsKillBean secondsKillBean = new SecondsKillBean();
                recommendBean = secondsKillBean;
                secondsKillBean.setViewType(3);
                secondsKillBean.setBlindBoxInfoBeans(secondsKillBeans);
                data.add(0, secondsKillBean);
                secondsKillAdapter.notifyData(secondsKillTimeBean.getStatus());
            }
        }
    }

    @Override
    public void getSecondsKillDetails(SecondsKillDetailsBean secondsKillDetailsBean) {

    }

    @Override
    public void onFail(int code, String msg) {
        // msg is shown as a toast, whatever the code is.
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    /**
     * The isAdded guard stops a reload when the fragment is detached. A refresh restarts from the
     * session list, so the selection goes back to the started session.
     */
    public void refreshData() {
        if (!isAdded()) return;
        secondsKillPresenter.getSecondsKillTimeList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the selected session's boxes when the screen returns, which also brings a fresh
        // recommend request through getSecondsKillList.
        if (!isFirst && secondsKillTimeBean != null) {
            secondsKillPresenter.getSecondsKillList(secondsKillTimeBean.getSnapUpDateId(),"box", 1, 100);
        }
        isFirst = false;
    }

    @Override
    public void onDestroy() {
        // The guide dialog is cancelled so that it does not outlive the fragment.
        if (secondsKillGuideDialog != null) {
            secondsKillGuideDialog.cancel();
        }
        super.onDestroy();
    }
}
