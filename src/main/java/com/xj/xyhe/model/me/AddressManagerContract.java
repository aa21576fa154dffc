/*
 * Groups the three roles of the address screen. The model issues address requests with a
 * ResultCallback, and the presenter takes the same inputs without a callback. The view receives
 * each outcome through the method that shares the request's name: a String for add, delete and
 * update, a list of AddressInfoBean for the list query, and one bean for the default address.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.AddressInfoBean;

import java.util.List;

public interface AddressManagerContract {

    interface IAddressManagerModel extends IBaseModel{

        void addAddress(String userid,String name, String phone, String province, String address, int isDefault, ResultCallback callback);

        void deleteAddress(String addressId, ResultCallback callback);

        void updateAddress(String userId,String name, String phone, String province, int isDefault, String addressId, ResultCallback callback);

        /**
         * page and pageSize are passed through as given; the contract sets no range or starting
         * index for them.
         */
        void getAddressList(String userId, int page, int pageSize, ResultCallback callback);

        void getDefaultAddress(String userId,ResultCallback callback);
    }

    interface IAddressManagerView extends IBaseView{

        void addAddress(String result);

        void deleteAddress(String result);

        void updateAddress(String result);

        void getAddressList(List<AddressInfoBean> list);

        void getDefaultAddress(AddressInfoBean bean);

    }

    interface IAddressManagerPresenter {

        void addAddress(String userId,String name, String phone, String province, String address, int isDefault);

        void deleteAddress(String addressId);

        void updateAddress(String userId,String name, String phone, String province, int isDefault, String addressId);

        void getAddressList(String userId, int page, int pageSize);

        void getDefaultAddress(String userId);

    }
}
