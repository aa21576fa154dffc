/*
 * Shows the delivery address currently on an order and lets the user pick a replacement from their
 * saved addresses, then returns the chosen address id to the caller. createPresenter combines an
 * address presenter and an order presenter in one MultiplePresenter. initData then uses both to
 * request the order details and the address list, and their callbacks fill the header views and
 * the shared data list. The selection lives in the AddressInfoBean objects themselves: a tap marks
 * exactly one of them, and btSure reads that mark back to set RESULT_OK with an "addressId" extra.
 * onResume reloads the list when the user comes back from the address editor.
 */
package com.xj.xyhe.view.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.AddressInfoBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.OrderBean;
import com.xj.xyhe.model.entity.OrderDetailsBean;
import com.xj.xyhe.model.me.AddressManagerContract;
import com.xj.xyhe.model.me.OrderContract;
import com.xj.xyhe.presenter.me.AddressManagerPresenter;
import com.xj.xyhe.presenter.me.OrderPresenter;
import com.xj.xyhe.view.adapter.me.UpdateAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class UpdateAddressActivity extends BaseMVPActivity<MultiplePresenter>
    implements AddressManagerContract.IAddressManagerView, OrderContract.IOrderView {

  @BindView(R.id.btName)
  TextView btName;

  @BindView(R.id.btPhone)
  TextView btPhone;

  @BindView(R.id.tvAddress)
  TextView tvAddress;

  @BindView(R.id.rvAddress)
  RecyclerView rvAddress;

  /**
   * Order whose current address is shown; read from the "orderId" extra and can be null if the
   * launcher did not supply one.
   */
  private String orderId;
  private AddressManagerPresenter addressManagerPresenter;
  private UpdateAddressAdapter updateAddressAdapter;
  /**
   * List shared with the adapter and changed in place; every change must be followed by
   * notifyDataSetChanged, or the list shows stale rows.
   */
  private List<AddressInfoBean> data = new ArrayList<>();
  private LoginInfoBean loginInfoBean;
  /**
   * True until the first onResume, so the launch does not load the list twice, since initData
   * already requests it.
   */
  private boolean isFirst = true;

  private OrderPresenter orderPresenter;

  /** 启动 */
  public static void start(Context context, String orderId) {
    Intent starter = new Intent(context, UpdateAddressActivity.class);
    starter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    starter.putExtra("orderId", orderId);
    context.startActivity(starter);
  }

  /** 启动 */
  public static void start(Context context, Fragment fragment, String orderId, int requestCode) {
    Intent starter = new Intent(context, UpdateAddressActivity.class);
    starter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    starter.putExtra("orderId", orderId);
    fragment.startActivityForResult(starter, requestCode);
  }

  /** 启动 */
  public static void start(Activity activity, String orderId, int requestCode) {
    Intent starter = new Intent(activity, UpdateAddressActivity.class);
    starter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    starter.putExtra("orderId", orderId);
    activity.startActivityForResult(starter, requestCode);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_update_address;
  }

  @Override
  protected void initView() {
    ActionBar.setPaddingTop(this, getStatusBarHeight());
    ActionBar.setTitle(this, "修改地址");
    ActionBar.setBackIcon(this, v -> finish());

    orderId = getIntent().getStringExtra("orderId");

    rvAddress.setLayoutManager(new LinearLayoutManager(this));
    updateAddressAdapter = new UpdateAddressAdapter(data);
    rvAddress.setAdapter(updateAddressAdapter);
    loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
    updateAddressAdapter.setItemListener(
        new ItemListener<AddressInfoBean>() {
          @Override
          public void onItemClick(View view, AddressInfoBean addressInfoBean, int pos) {
            // Enforces a single selection: tapping position 2 in a list of three sets the flags to
            // false, false, true.
            for (int i = 0; i < data.size(); i++) {
              data.get(i).setSelect(pos == i);
            }
            updateAddressAdapter.notifyDataSetChanged();
          }

          @Override
          public boolean onItemLongClick(View view, AddressInfoBean addressInfoBean, int pos) {
            return false;
          }
        });
  }

  @Override
  protected void initData() {
    super.initData();

    // If no one is logged in, nothing is requested and the screen stays empty.
    if (loginInfoBean != null) {
      showProgressDialog();
      // Both requests share one progress dialog, and whichever callback or failure comes first
      // hides it.
      orderPresenter.getOrderDetails(orderId);
      // Requests page 1 with a page size of 100, so any address after the hundredth is never
      // listed.
      addressManagerPresenter.getAddressList(loginInfoBean.getId(), 1, 100);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // On a later resume, for example after returning from AddressActivity opened by tvEdit, the
    // list is fetched again so edits show up.
    if (!isFirst && loginInfoBean != null) {
      showProgressDialog();
      addressManagerPresenter.getAddressList(loginInfoBean.getId(), 1, 100);
    }
    isFirst = false;
  }

  @Override
  protected MultiplePresenter createPresenter() {
    MultiplePresenter multiplePresenter = new MultiplePresenter(this);

    addressManagerPresenter = new AddressManagerPresenter();
    multiplePresenter.addPresenter(addressManagerPresenter);

    orderPresenter = new OrderPresenter();
    multiplePresenter.addPresenter(orderPresenter);

    return multiplePresenter;
  }

  @Override
  public void getAddressList(List<AddressInfoBean> list) {
    hideProgressDialog();
    // Clearing replaces the bean objects, so any selection made before a reload is lost.
    data.clear();
    if (list != null && list.size() > 0) {
      data.addAll(list);
    }
    if (data.size() == 0) {
      // An empty result still gives the adapter one placeholder item from createEmptyData rather
      // than an empty list.
      data.add(AddressInfoBean.createEmptyData());
    }
    updateAddressAdapter.notifyDataSetChanged();
  }

  @Override
  public void onFail(int i, String s) {
    hideProgressDialog();
    ToastUtils.showToast(s);
  }

  @OnClick({R.id.tvEdit, R.id.btSure})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tvEdit:
        AddressActivity.start(this);
        break;
      case R.id.btSure:
        // An empty id means no item is marked selected, and the screen stays open with a toast.
        String id = getAddressId();
        if (TextUtils.isEmpty(id)) {
          ToastUtils.showToast("请选择地址");
          return;
        }
        Intent intent = new Intent();
        intent.putExtra("addressId", id);
        setResult(RESULT_OK, intent);
        finish();
        break;
    }
  }

  /**
   * Returns the id of the first selected item, or an empty string when none is selected.
   */
  private String getAddressId() {
    for (int i = 0; i < data.size(); i++) {
      if (data.get(i).isSelect()) {
        return data.get(i).getId();
      }
    }
    return "";
  }

  @Override
  public void getOrderDetails(List<OrderDetailsBean> list) {
    hideProgressDialog();
    // Only the first element is used to fill the name, phone and address header.
    if (list != null && list.size() > 0) {
      OrderDetailsBean orderDetailsBean = list.get(0);
      btName.setText(orderDetailsBean.getUsername());
      btPhone.setText(orderDetailsBean.getPhone());
      tvAddress.setText(orderDetailsBean.getAddress());
    }
  }

  /**
   * The unused IOrderView and IAddressManagerView callbacks below are left empty, so any such
   * callback is ignored on this screen.
   */
  @Override
  public void getOrderList(List<OrderBean> list) {}

  @Override
  public void cancelOrder(String s) {}

  @Override
  public void confirmReceiptOrder(String s) {}

  @Override
  public void addAddress(String s) {}

  @Override
  public void updateAddress(String s) {}

  @Override
  public void getDefaultAddress(AddressInfoBean addressInfoBean) {}

  @Override
  public void deleteAddress(String s) {}
}
