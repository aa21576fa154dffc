/*
 * Shows one blind box inside a WaterView and sizes that view to the pixel width and height that
 * the caller passes in. A click opens a details screen that depends on whether the box is for new
 * users and on its activity type. The view's animation follows the fragment lifecycle: resume and
 * pause come from onResume and onPause, and the view's own teardown runs in onDestroyView. All of
 * these calls are skipped when no bean was supplied, because the view then never received data.
 */
package com.xj.xyhe.view.fragment.box;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cjj.commonlibrary.view.BaseFragment;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.HomeBlindBoxBean;
import com.xj.xyhe.view.activity.box.BlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetails02Activity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetails03Activity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetailsActivity;
import com.xj.xyhe.view.widget.WaterView;

public class ItemHomeBoxFragment extends BaseFragment {

    @BindView(R.id.waterView)
    WaterView waterView;
    /**
     * Read from the arguments in initView, and it may be null if the caller passed null.
     */
    private HomeBlindBoxBean blindBoxBean;

    private int width;
    private int height;

    /**
     * The bean and the size go into the arguments Bundle so that they survive fragment recreation,
     * which means the bean must be Serializable.
     */
    public static ItemHomeBoxFragment newInstance(HomeBlindBoxBean blindBoxBean, int width, int height) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", blindBoxBean);
        bundle.putInt("width", width);
        bundle.putInt("height", height);
        ItemHomeBoxFragment fragment = new ItemHomeBoxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        blindBoxBean = (HomeBlindBoxBean) getArguments().getSerializable("data");
        width = getArguments().getInt("width");
        height = getArguments().getInt("height");
        // Width and height are written into the view's existing layout params before the data is
        // bound.
        initParams();
        if (blindBoxBean != null) {
            waterView.setData(blindBoxBean.getList(), blindBoxBean.getImg(), width, height);
        }
        waterView.setOnClickListener(view1 -> {
            if (blindBoxBean != null) {
                // Ordinary boxes open BlindBoxDetailsActivity with both flags false. For new-user
                // boxes, "activity_one" maps to NewUserBlindBoxDetailsActivity, "activity_four"
                // maps to the 03 screen, and any other type falls through to the 02 screen.
                if (!blindBoxBean.isNewBox()) {
                    BlindBoxDetailsActivity.start(mContext, blindBoxBean.getId(), false, false);
                } else {
                    //新用户盲盒，按活动类型打开对应详情页
                    if (blindBoxBean.getActivityType().equals("activity_one")) {
                        NewUserBlindBoxDetailsActivity.start(mContext, blindBoxBean.getId());
                    } else if (blindBoxBean.getActivityType().equals("activity_four")) {
                        NewUserBlindBoxDetails03Activity.start(mContext, blindBoxBean.getId());
                    } else {
                        NewUserBlindBoxDetails02Activity.start(mContext, blindBoxBean.getId());
                    }
                }
            }
        });
    }

    private void initParams() {
        waterView.getLayoutParams().width = width;
        waterView.getLayoutParams().height = height;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_blind_box;
    }


    /**
     * Public entry point that nothing in this class calls, so the owner must call it to start the
     * view's animation.
     */
    public void start() {
        if (blindBoxBean != null) {
            waterView.start();
        }
    }

    public void resume() {
        if (blindBoxBean != null) {
            waterView.resume();
        }
    }

    public void pause() {
        if (blindBoxBean != null) {
            waterView.pause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onDestroyView() {
        // waterView is checked as well because the bound field may already be cleared, and the
        // view's cleanup runs before super.onDestroyView.
        if (blindBoxBean != null && waterView != null) {
            waterView.onDestroy();
        }
        super.onDestroyView();
    }


}
