/*
 * Lists the blind boxes that a given coupon or card applies to, and opens a box's details when one
 * is tapped. The caller passes an id and a type through start, and initView reads them and sets up
 * the list. initData then asks the presenter for boxes by coupon or by card for the logged-in
 * user. getBoxByCouponList refills the shared data list after splitting each box's labels.
 */
package com.xj.xyhe.view.activity.box;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.BlindBoxInfoBean;
import com.xj.xyhe.model.entity.CouponInfoBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.me.MeCouponContract;
import com.xj.xyhe.presenter.me.MeCouponPresenter;
import com.xj.xyhe.view.adapter.box.BlindBoxAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据优惠券或卡查询盲盒
 */
public class CouponBoxListActivity extends BaseMVPActivity<MultiplePresenter> implements MeCouponContract.IMeCouponView {

    private MeCouponPresenter meCouponPresenter;

    @BindView(R.id.rvBox)
    RecyclerView rvBox;
    private BlindBoxAdapter blindBoxAdapter;
    /**
     * Backing list shared with blindBoxAdapter. It is cleared and refilled in place and never
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<BlindBoxInfoBean> data = new ArrayList<>();
    private String id;
    /**
     * Defaults to COUPON_TYPE. initView also falls back to it when the intent has no type extra.
     */
    private int type = COUPON_TYPE;
    public static final int CARD_TYPE = 1;
    public static final int COUPON_TYPE = 2;

    public static void start(Context context, String id, int type) {
        Intent intent = new Intent(context, CouponBoxListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_box_list;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this,getStatusBarHeight());
        ActionBar.setTitle(this, "盲盒");
        ActionBar.setBackIcon(this, (View v) -> finish());

        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type",COUPON_TYPE);
        rvBox.setLayoutManager(new LinearLayoutManager(this));
        blindBoxAdapter = new BlindBoxAdapter(data);
        rvBox.setAdapter(blindBoxAdapter);
        blindBoxAdapter.setItemListener(new ItemListener<BlindBoxInfoBean>() {
            @Override
            public void onItemClick(View v, BlindBoxInfoBean data, int position) {
                // Opens the details screen by the tapped box's id. The parameter named data here
                // shadows the field of the same name.
                BlindBoxDetailsActivity.start(CouponBoxListActivity.this, data.getId(), false, false);
            }

            @Override
            public boolean onItemLongClick(View v, BlindBoxInfoBean data, int position) {
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        // Only COUPON_TYPE takes the coupon query; CARD_TYPE or any other value takes the card
        // query.
        if (type == COUPON_TYPE){
            meCouponPresenter.getBoxByCouponList(loginInfo.getId(),id);
        }else{
            meCouponPresenter.getBoxByCardList(loginInfo.getId(),id);
        }
    }


    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter presenter = new MultiplePresenter(this);
        // meCouponPresenter is only assigned here, so initData depends on createPresenter having
        // run before it.
        meCouponPresenter = new MeCouponPresenter();
        presenter.addPresenter(meCouponPresenter);
        return presenter;
    }

    @Override
    public void getMeCouponList(List<CouponInfoBean> data) {

    }

    @Override
    public void getBoxByCouponList(List<BlindBoxInfoBean> data) {
        this.data.clear();
        if (data != null && data.size() > 0) {
            // splitLabels returns the same list it was given, so the received beans themselves
            // carry the label fields afterwards.
            List<BlindBoxInfoBean> boxs = splitLabels(data);
            this.data.addAll(boxs);
            blindBoxAdapter.notifyData();
        }
    }

    @Override
    public void onFail(int code, String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    /**
     * Splits each box's labels string on single spaces and copies the parts into label1 and
     * label2, in place. For example, "new hot" sets label1 to "new" and label2 to "hot", and "new"
     * sets only label1. Three or more parts set neither, and that includes "new  hot", where the
     * double space produces an empty middle part. Null or empty labels are skipped.
     */
    private List<BlindBoxInfoBean> splitLabels(List<BlindBoxInfoBean> data) {
        for (int i = 0; i < data.size(); i++) {
            BlindBoxInfoBean boxInfo = data.get(i);

            if (TextUtils.isEmpty(boxInfo.getLabels())) {
                continue;
            }
            String[] split = boxInfo.getLabels().split(" ");
            if (split.length == 1) {
                boxInfo.setLabel1(split[0]);
            } else if (split.length == 2) {
                boxInfo.setLabel1(split[0]);
                boxInfo.setLabel2(split[1]);
            }
        }

        return data;
    }
}
