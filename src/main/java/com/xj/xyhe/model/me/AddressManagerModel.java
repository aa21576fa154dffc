/*
 * Implements the address model by turning each call into a MeApi request and handing it, with the
 * caller's ResultCallback, to the subscribe method inherited from BaseModel. The class declares no
 * fields, so its calls share no state and can run in any order.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class AddressManagerModel extends BaseModel implements AddressManagerContract.IAddressManagerModel {

    /**
     * Factory that returns a new model on every call rather than a shared one.
     */
    public static AddressManagerModel newInstance(){
        return new AddressManagerModel();
    }


    @Override
    public void addAddress(String userId, String name, String phone, String province, String address, int isDefault, ResultCallback callback) {
        // Arguments reach MeApi.addAddress in the order they arrive; isDefault is passed as a
        // plain int with no check here.
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .addAddress(userId, name, phone, province, address, isDefault), callback);
    }

    @Override
    public void deleteAddress(String addressId, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .deleteAddress(addressId), callback);
    }

    @Override
    public void updateAddress(String addressId,String name, String phone, String province, int isDefault, String address, ResultCallback callback) {
        // The six values are forwarded by position to MeApi.updateAddress, so the order a caller
        // uses is the order the request receives.
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .updateAddress(addressId, name, phone, province, isDefault, address), callback);

    }

    @Override
    public void getAddressList(String userId, int page, int pageSize, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .getAddressList(userId, page, pageSize), callback);
    }

    @Override
    public void getDefaultAddress(String userId, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .getDefaultAddress(userId), callback);
    }
}
