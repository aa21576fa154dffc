/*
 * A form that either adds a new shipping address or edits an existing one, chosen by the integer
 * type extra (ADD or EDIT). In edit mode the passed AddressInfoBean fills the fields and supplies
 * the id for the update. The confirm button validates the fields and calls
 * AddressManagerPresenter; its addAddress or updateAddress callback returns RESULT_OK with the
 * type and closes the screen. The city row opens a three-level province/city/area picker, built
 * once from GetCityJsonDataUtils, whose choice is written into tvCity as one joined string. The
 * start overloads that take an Activity use startActivityForResult, so the caller receives that
 * result.
 */
package com.xj.xyhe.view.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.AddressInfoBean;
import com.xj.xyhe.model.entity.JsonBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.me.AddressManagerContract;
import com.xj.xyhe.presenter.me.AddressManagerPresenter;
import com.xj.xyhe.utils.GetCityJsonDataUtils;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseMVPActivity<MultiplePresenter> implements AddressManagerContract.IAddressManagerView {

    /**
     * These values are sent in as the "type" extra and returned in the result intent, so a caller
     * can tell which action finished.
     */
    public static final int ADD = 0;
    public static final int EDIT = 1;

    /**
     * The address is put in the bundle as a Serializable, and initData reads it back only in edit
     * mode; the overloads without data suit adding.
     */
    public static void start(Context context, int type, AddressInfoBean data) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Same extras as the Context overload, but the caller's onActivityResult receives RESULT_OK
     * with the type once the save succeeds.
     */
    public static void start(Activity activity, int type, AddressInfoBean data,int requestCode) {
            Intent intent = new Intent(activity, AddAddressActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("type", type);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.tvCity)
    TextView tvCity;

    @BindView(R.id.etDetailsAddress)
    EditText etDetailsAddress;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.swipe)
    Switch swipe;

    private LoginInfoBean loginInfoBean;
    private AddressManagerPresenter addressManagerPresenter;
    /**
     * Read from the intent with a default of 0, which equals ADD, so a launch without the extra
     * opens the add form.
     */
    private int type;

    private ArrayList<JsonBean> jsonBeans;
    private OptionsPickerView pvOptions;
    /**
     * Parallel picker lists: index p is a province, options2Items.get(p) is that province's cities
     * and options3Items.get(p).get(c) is the area list of city c.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private String province;
    private String city;
    private String region;

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setBackIcon(this, v -> finish());
        type = getIntent().getIntExtra("type", 0);
        // The logged-in user's id is sent as the owner when a new address is added.
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();

    }

    @Override
    protected void initData() {
        super.initData();
        // Compares with 0, the value of ADD; any other type is treated as editing.
        if (type == 0) {
            // 添加
            ActionBar.setTitle(this, "添加地址");
        } else {
            //编辑
            ActionBar.setTitle(this, "编辑地址");
            // If edit mode gets no data, the fields stay empty and addressInfoBean stays null, and
            // the confirm button then does nothing.
            AddressInfoBean addressInfoBean = (AddressInfoBean) getIntent().getSerializableExtra("data");
            this.addressInfoBean = addressInfoBean;
            if (addressInfoBean != null){
                setData(addressInfoBean);
            }
        }
    }

    private void setData(AddressInfoBean addressInfoBean){
        tvCity.setText(addressInfoBean.getProCityArea());
        etDetailsAddress.setText(addressInfoBean.getAddress());
        etName.setText(addressInfoBean.getName());
        etPhone.setText(addressInfoBean.getPhone());
        //1默认 2非默认
        swipe.setChecked(addressInfoBean.getIsDefault() == 1);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(addressManagerPresenter = new AddressManagerPresenter());
        return multiplePresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void addAddress(String data) {
        // The success callback for adding: it closes the dialog opened by the add step, reports
        // ADD back to the caller and finishes.
        hideProgressDialog();
        Intent intent = new Intent();
        intent.putExtra("type", ADD);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getAddressList(List<AddressInfoBean> addressInfoBeans) {

    }

    @Override
    public void updateAddress(String data) {
        hideProgressDialog();
        Intent intent = new Intent();
        intent.putExtra("type", EDIT);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void deleteAddress(String data) {

    }

    @Override
    public void getDefaultAddress(AddressInfoBean addressInfoBean) {

    }

    @Override
    public void onFail(int errorCode, String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @OnClick({R.id.reCity, R.id.btSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reCity:
                // Hides the soft keyboard before the picker appears, so it doesn't cover the
                // wheels.
                hideSoftInputFromWindow(null);
                chooseCity();
                break;
            case R.id.btSure:
                // An update needs addressInfoBean's id, so edit mode without data returns before
                // any validation.
                if (type == EDIT) {
                    if (addressInfoBean == null) {
                        return;
                    }
                    updateAddress();
                } else {
                    addAddress();
                }
                break;
        }
    }

    private void addAddress() {

        String city = tvCity.getText().toString();//城市
        String details = etDetailsAddress.getText().toString();
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();

        // Switch on gives 1 and off gives 2, the same codes setData reads back when editing.
        int isDefault = swipe.isChecked() ? 1 : 2;
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showToast("请选择城市");
            return;
        }
        if (TextUtils.isEmpty(details)) {
            ToastUtils.showToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入收货人姓名");
            return;
        }

        // Counts characters, so a one-character name is rejected and a two-character name passes.
        if (name.length() < 2) {
            ToastUtils.showToast("收货人姓名，至少输入两个字符");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入收货人手机号");
            return;
        }
        // The dialog is shown only after every check passes; addAddress or onFail hides it again.
        showProgressDialog();
        addressManagerPresenter.addAddress(loginInfoBean.getId(), name, phone, city, details, isDefault);
    }

    private AddressInfoBean addressInfoBean;

    private void updateAddress() {
        String city = tvCity.getText().toString();//城市
        String details = etDetailsAddress.getText().toString();
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        int isDefault = swipe.isChecked() ? 1 : 2;
        // Runs the same checks as addAddress except the two-character minimum for the name.
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showToast("请选择城市");
            return;
        }
        if (TextUtils.isEmpty(details)) {
            ToastUtils.showToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入收货人手机号");
            return;
        }

        showProgressDialog();
        // Unlike the add call, no user id is sent; the existing address's id goes last.
        addressManagerPresenter.updateAddress(name, phone, city, details, isDefault, addressInfoBean.getId());
    }

    /**
     * 省市区
     */
    private void chooseCity() {
        // The city data is read and flattened only on the first open; later opens reuse the three
        // lists.
        if (jsonBeans == null) {
            jsonBeans = GetCityJsonDataUtils.initCityData(this);
            for (int i = 0; i < jsonBeans.size(); i++) {//遍历省份
                options1Items.add(jsonBeans.get(i).getName());//省份

                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省所有地区列表（第三极）

                for (int c = 0; c < jsonBeans.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                    CityList.add(jsonBeans.get(i).getCity().get(c).getName());//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (jsonBeans.get(i).getCity().get(c).getArea() == null
                            || jsonBeans.get(i).getCity().get(c).getArea().size() == 0) {
                        City_AreaList.add("");
                    } else {

                        City_AreaList.addAll(jsonBeans.get(i).getCity().get(c).getArea());
                    }
                    // One inner list is added per city, even with no area data, so
                    // options3Items.get(p).get(c) always lines up with city c of province p.
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }

                /**
                 * 添加城市数据
                 */
                options2Items.add(CityList);

                /**
                 * 添加地区数据
                 */
                options3Items.add(Province_AreaList);
            }
        }
        if (pvOptions == null) {
            // The picker is built once and reused. Its callback turns the three chosen indices
            // back into names through the same lists that were given to setPicker.
            pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1);
                city = options2Items.get(options1).get(options2);
                region = options3Items.get(options1).get(options2).get(options3);
                // Names are joined with no separator; a city whose area list is the single ""
                // gives just province plus city.
                tvCity.setText(province + city + region);
            })
                    .setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(14)
                    .setTitleSize(15)
                    .setSubCalSize(15)
                    .setLineSpacingMultiplier(2.5f)
                    .setCancelColor(ContextCompat.getColor(this, R.color.color_131415))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                    .setDividerColor(ContextCompat.getColor(this, R.color.color_f5f5f5))
                    .build();
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        // Runs on every open; an earlier choice stays in tvCity until a new one is confirmed.
        pvOptions.show();
    }
}
