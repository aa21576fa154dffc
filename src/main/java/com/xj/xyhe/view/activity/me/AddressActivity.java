/*
 * Shows the logged-in user's shipping addresses in a RecyclerView and lets the user add, edit,
 * delete or, in selection mode, pick one. AddressManagerPresenter loads the list and reports back
 * through getAddressList, deleteAddress or onFail. A successful delete, or an add or edit result,
 * calls request() again so the whole list is reloaded. Adding and editing happen in
 * AddAddressActivity, started for REQUEST_CODE. A picked address goes to subscribers as a
 * SubmitOrderEvent on the default EventBus, and then this screen closes.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.model.event.SubmitOrderEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.AddressInfoBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.me.AddressManagerContract;
import com.xj.xyhe.presenter.me.AddressManagerPresenter;
import com.xj.xyhe.view.adapter.me.AddressAdapter;
import com.xj.xyhe.view.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressActivity extends BaseMVPActivity<MultiplePresenter> implements AddressManagerContract.IAddressManagerView {

    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;

    /**
     * Backing list shared with AddressAdapter; it is changed in place and the adapter notified, so
     * the reference itself must not be replaced.
     */
    private List<AddressInfoBean> data = new ArrayList<>();
    private AddressAdapter addressAdapter;
    private LoginInfoBean loginInfoBean;
    private AddressManagerPresenter addressManagerPresenter;
    /**
     * Request code for AddAddressActivity; onActivityResult reloads only when this code comes back
     * together with RESULT_OK.
     */
    public static final int REQUEST_CODE = 1001;
    /**
     * Mode read from the "type" extra: with SELECT_ADDRESS a row tap returns that address, and any
     * other value (DEFAULT_ADDRESS when the extra is absent) leaves row taps without effect.
     */
    private int type;
    public static final int SELECT_ADDRESS = 1;
    public static final int DEFAULT_ADDRESS = 2;

    /**
     * Starts without a "type" extra, so initView falls back to DEFAULT_ADDRESS and rows cannot be
     * picked.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Passing SELECT_ADDRESS lets a tapped row be sent back to the order flow.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, getString(R.string.address_manager));
        ActionBar.setBackIcon(this, v -> finish());

        type = getIntent().getIntExtra("type", DEFAULT_ADDRESS);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvAddress.setLayoutManager(layoutManager);
        addressAdapter = new AddressAdapter(data);
        rvAddress.setAdapter(addressAdapter);
        addressAdapter.setOnAddressListener(new AddressAdapter.OnAddressListener() {
            @Override
            public void onEditClick(AddressInfoBean addressInfoBean) {
                // 1 = edit mode
                AddAddressActivity.start(AddressActivity.this, 1, addressInfoBean, REQUEST_CODE);
            }

            @Override
            public void onDeleteClick(AddressInfoBean addressInfoBean) {
                // Stored in a field because the confirm callback of showDeleteDialog runs later
                // and reads the bean from there.
                AddressActivity.this.addressInfoBean = addressInfoBean;
                showDeleteDialog();
            }

            @Override
            public void onSelectClick(AddressInfoBean addressInfoBean) {
                // Outside selection mode a row tap does nothing.
                if (type == SELECT_ADDRESS) {
                    SubmitOrderEvent orderEvent = new SubmitOrderEvent();
                    orderEvent.setAddressId(addressInfoBean.getId());
                    orderEvent.setAddress(addressInfoBean.getAddress());
                    orderEvent.setName(addressInfoBean.getName());
                    orderEvent.setPhone(addressInfoBean.getPhone());
                    // Subscribers receive id, address, name and phone; finish() then returns to
                    // the caller.
                    EventBus.getDefault().post(orderEvent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        request();
    }

    /**
     * Reads the current login on every call; with no logged-in user nothing is requested and the
     * list keeps its previous contents. Only page 1 with a size of 100 is requested.
     */
    private void request() {
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfoBean != null) {
            addressManagerPresenter.getAddressList(loginInfoBean.getId(), 1, 100);
        }
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        // The assignment inside the call fills the field that request() and the delete dialog use,
        // so both depend on createPresenter having run first.
        multiplePresenter.addPresenter(addressManagerPresenter = new AddressManagerPresenter());
        return multiplePresenter;
    }

    @Override
    public void getAddressList(List<AddressInfoBean> dataBeans) {
        // Rebuilds the list from scratch: a null or empty result leaves exactly one placeholder
        // from createEmptyData. For example, 0 server rows give size 1, while 3 rows give size 3
        // with no placeholder.
        data.clear();
        if (dataBeans != null && dataBeans.size() > 0) {
            data.addAll(dataBeans);
        }
        if (data.size() == 0) {
            data.add(AddressInfoBean.createEmptyData());
        }
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void addAddress(String message) {

    }

    @Override
    public void updateAddress(String message) {

    }

    @Override
    public void getDefaultAddress(AddressInfoBean addressInfoBean) {

    }

    @Override
    public void deleteAddress(String message) {
        // After a delete succeeds the whole list is fetched again; the row is not removed locally.
        hideProgressDialog();
        request();
    }

    @Override
    public void onFail(int requestCode, String message) {
        hideProgressDialog();
        ToastUtils.showToast(message);
    }

    @OnClick(R.id.btSure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btSure:
                // 0 = add mode
                AddAddressActivity.start(this, 0, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads the list when AddAddressActivity reports success; cancelled results leave it
        // unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            getIntent().getIntExtra("type", 0);
            request();
        }
    }

    /**
     * Address chosen for deletion; onDeleteClick sets it before the dialog is shown.
     */
    private AddressInfoBean addressInfoBean;

    private void showDeleteDialog() {
        TipDialog tipDialog = new TipDialog(this);
        // The dialog asks the user to confirm the delete. On confirm, the listener shows progress
        // and calls deleteAddress, which answers through deleteAddress(String) or onFail; both
        // hide the progress again.
        tipDialog.setContentText("您确定要删除吗？")
                .setOnTipDialogListener(() -> {
                    showProgressDialog();
                    addressManagerPresenter.deleteAddress(addressInfoBean.getId());
                })
                .show();
    }
}
