/*
 * Shows the signed-in user's shopping cart, lets the user change item counts, select rows, delete
 * rows and choose a payment path for checkout. initView builds the list and the adapter callbacks,
 * and initData loads the list through shoppingCartPresenter, whose answer arrives in
 * getShoppingCartList. Every change to a row's count or selection ends with sumMoney, which totals
 * the selected rows into tvMoney and also keeps both select-all boxes in step. The "管理" label
 * swaps between two bottom bars, and deletion and checkout both work from the ids of the currently
 * selected rows.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.google.gson.Gson;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.ShoppingCartBean;
import com.xj.xyhe.model.me.ShoppingCartContract;
import com.xj.xyhe.presenter.me.ShoppingCartPresenter;
import com.xj.xyhe.utils.DecimalUtils;
import com.xj.xyhe.view.adapter.me.ShoppingCartAdapter;
import com.xj.xyhe.view.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseMVPActivity<MultiplePresenter> implements ShoppingCartContract.IShoppingCartView {

    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.ckAllSelect)
    CheckBox ckAllSelect;

    @BindView(R.id.reBottom01)
    RelativeLayout reBottom01;
    @BindView(R.id.reBottom02)
    RelativeLayout reBottom02;

    @BindView(R.id.ckAllSelect02)
    CheckBox ckAllSelect02;

    private ShoppingCartAdapter shoppingCartAdapter;


    private boolean isManager = false;

    private List<ShoppingCartBean> data = new ArrayList<>();
    private ShoppingCartPresenter shoppingCartPresenter;

    private LoginInfoBean loginInfoBean;

    /**
     * Opens the cart; with FLAG_ACTIVITY_SINGLE_TOP, Android reuses an instance already at the top
     * of the task instead of stacking a second one.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "购物车");
        ActionBar.setBackIcon(this, v -> finish());
        ActionBar.setRightLabel(this, "管理", v -> edit());


        // Read once here and reused by request and deleteGoods for the user id.
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();

        // The adapter shares the data list itself, so every change to data must be followed by
        // notifyDataSetChanged to show up.
        shoppingCartAdapter = new ShoppingCartAdapter(data);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(shoppingCartAdapter);

        tvMoney.setText(getString(R.string.bi) + "0.0");

        // Each callback changes the bean in place, then recomputes the total before refreshing the
        // list.
        shoppingCartAdapter.setOnShoppingCartListener(new ShoppingCartAdapter.OnShoppingCartListener() {
            @Override
            public void onPlusClick(ShoppingCartBean shoppingCartBean) {
                // The count is changed locally and shown at once, and only then sent to the
                // server; the reply in updateShoppingCartNum is not used.
                shoppingCartBean.setNum(shoppingCartBean.getNum() + 1);
                tvMoney.setText(getString(R.string.bi) + sumMoney());
                shoppingCartAdapter.notifyDataSetChanged();
                shoppingCartPresenter.updateShoppingCartNum(shoppingCartBean.getId(), shoppingCartBean.getNum());
            }

            @Override
            public void onSubtractClick(ShoppingCartBean shoppingCartBean) {
                // Keeps the count at 1 or more; a row at 1 only shows a toast.
                if (shoppingCartBean.getNum() > 1) {
                    shoppingCartBean.setNum(shoppingCartBean.getNum() - 1);
                    tvMoney.setText(getString(R.string.bi) + sumMoney());
                    shoppingCartAdapter.notifyDataSetChanged();
                    shoppingCartPresenter.updateShoppingCartNum(shoppingCartBean.getId(), shoppingCartBean.getNum());
                } else {
                    ToastUtils.showToast("不能再减了");
                }
            }

            @Override
            public void onSelectClick(ShoppingCartBean shoppingCartBean) {
                if (shoppingCartBean.isSelect()) {
                    shoppingCartBean.setSelect(false);
                } else {
                    shoppingCartBean.setSelect(true);
                }
                tvMoney.setText(getString(R.string.bi) + sumMoney());
                shoppingCartAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        request();
    }

    /**
     * Relies on shoppingCartPresenter set in createPresenter and on loginInfoBean from initView;
     * it passes the fixed arguments 1 and 100.
     */
    private void request() {
        shoppingCartPresenter.getShoppingCartList(loginInfoBean.getId(), 1, 100);
    }


    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        // The field is assigned inside the call so the same presenter both joins the
        // MultiplePresenter and serves the direct calls in this class.
        multiplePresenter.addPresenter(shoppingCartPresenter = new ShoppingCartPresenter());
        return multiplePresenter;
    }

    @Override
    public void updateShoppingCartNum(String result) {
    }


    /**
     * Replaces the whole list; a null or empty result leaves a single createEmptyData row, so data
     * is never empty after a load.
     */
    @Override
    public void getShoppingCartList(List<ShoppingCartBean> list) {
        data.clear();
        if (list != null && list.size() > 0) {
            data.addAll(list);
        }
        if (data.size() == 0) {
            data.add(ShoppingCartBean.createEmptyData());
        }
        tvMoney.setText(getString(R.string.bi) + sumMoney());
        shoppingCartAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads the cart after a delete so the list and total match the server.
     */
    @Override
    public void deleteShoppingCartGoods(String result) {
        hideProgressDialog();
        ToastUtils.showToast("删除成功");
        request();
    }

    @Override
    public void onFail(int code, String error) {
        hideProgressDialog();
        ToastUtils.showToast(error);
    }

    @OnClick({R.id.tvDelete, R.id.tvSure, R.id.llAllSelect, R.id.llAllSelect02})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAllSelect:
            case R.id.llAllSelect02:
                // Both bars' select-all boxes are driven from ckAllSelect's state, so a tap on
                // either bar flips the whole cart the same way.
                if (!ckAllSelect.isChecked()) {
                    ckAllSelect.setChecked(true);
                    ckAllSelect02.setChecked(true);
                    allSelect();
                } else {
                    ckAllSelect.setChecked(false);
                    ckAllSelect02.setChecked(false);
                    unAllSelect();
                }
                break;
            case R.id.tvDelete:
                new TipDialog(this)
                        .setContentText("确定要删除吗？")
                        .setOnTipDialogListener(() -> deleteGoods())
                        .show();
                break;
            case R.id.tvSure:
                submitOrder();
                break;
        }
    }

    private void allSelect() {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(true);
        }
        tvMoney.setText(getString(R.string.bi) + sumMoney());
        shoppingCartAdapter.notifyDataSetChanged();
    }

    private void unAllSelect() {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(false);
        }
        tvMoney.setText(getString(R.string.bi) + sumMoney());
        shoppingCartAdapter.notifyDataSetChanged();
    }

    /**
     * Adds money × num for each selected row using string arithmetic in DecimalUtils, starting
     * from "0". It also sets the two select-all boxes: they are checked only when every row is
     * selected and data is not empty, e.g. 2 of 3 selected gives size 2 ≠ 3, so both are
     * unchecked.
     */
    private String sumMoney() {
        String sumMoney = "0";
        int size = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                sumMoney = DecimalUtils.moneyAdd(sumMoney, DecimalUtils.moneyMul(data.get(i).getMoney(), data.get(i).getNum() + ""));
                size++;
            }
        }
        if (size == data.size() && size > 0) {
            ckAllSelect.setChecked(true);
            ckAllSelect02.setChecked(true);
        } else {
            ckAllSelect.setChecked(false);
            ckAllSelect02.setChecked(false);
        }
        return sumMoney;
    }

    /**
     * Toggles management mode: reBottom02 is shown in it and reBottom01 otherwise, and the right
     * label is registered again each time with its new text and the same edit callback.
     */
    private void edit() {
        if (isManager) {
            isManager = false;
            reBottom02.setVisibility(View.GONE);
            reBottom01.setVisibility(View.VISIBLE);
            ActionBar.setRightLabel(this, "管理", v -> edit());
        } else {
            isManager = true;
            reBottom02.setVisibility(View.VISIBLE);
            reBottom01.setVisibility(View.GONE);
            ActionBar.setRightLabel(this, "完成", v -> edit());
        }
    }

    /**
     * Nothing is sent when no row is selected. If every row in data is selected, the presenter
     * gets 2 and an empty id string; otherwise it gets 1 and the ids as a JSON array such as
     * ["a","b"].
     */
    private void deleteGoods() {
        List<String> ids = getIds();
        if (ids.size() == 0) {
            ToastUtils.showToast("请选择删除商品");
            return;
        }
        // The progress dialog is hidden in deleteShoppingCartGoods on success or in onFail.
        showProgressDialog();
        if (ids.size() == data.size()) {
            shoppingCartPresenter.deleteShoppingCartGoods(2, loginInfoBean.getId(), "");
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(ids);
            shoppingCartPresenter.deleteShoppingCartGoods(1, loginInfoBean.getId(), json);
        }
    }

    /**
     * Passes the selected ids, as a JSON array string, to the payment choice dialog; an empty
     * selection stops here with a toast.
     */
    private void submitOrder() {
        List<String> ids = getIds();
        if (ids.size() == 0) {
            ToastUtils.showToast("请选择删除商品");
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(ids);
        showPayWayDialog(json);
    }


    /**
     * Collects ids in list order from rows whose select flag is set.
     */
    private List<String> getIds() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                list.add(data.get(i).getId());
            }
        }
        return list;
    }

    /**
     * Bottom dialog with a close button and two payment options; each option dismisses the dialog
     * and opens SubmitOrderActivity with the same ids, passing 5 from llHzPay and 2 from
     * llAllSelect's neighbour llAmountPay.
     */
    private void showPayWayDialog(String idsStr) {
        CustomDialog customDialog = new CustomDialog(this, 1, 0, Gravity.BOTTOM) {
            @Override
            protected void onBindView() {
                ImageView ivClose = (ImageView) getView(R.id.ivClose);
                LinearLayout llHzPay = (LinearLayout) getView(R.id.llHzPay);
                LinearLayout llAmountPay = (LinearLayout) getView(R.id.llAmountPay);

                ivClose.setOnClickListener(view -> dismiss());
                llHzPay.setOnClickListener(view -> {
                    dismiss();
                    SubmitOrderActivity.start(ShoppingCartActivity.this, idsStr, 5);
                });
                llAmountPay.setOnClickListener(view -> {
                    dismiss();
                    SubmitOrderActivity.start(ShoppingCartActivity.this, idsStr, 2);
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.dialog_pay_way;
            }
        };
        customDialog.show();
    }

}
