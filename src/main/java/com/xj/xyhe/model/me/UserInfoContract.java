/*
 * Declares the MVP roles for loading a user's info by wxUserId. The model issues the request with
 * a callback, and the view receives one UserInfoBean.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.UserInfoBean;

public interface UserInfoContract {

    interface IUserInfoModel extends IBaseModel {

        void getUserInfo(String wxUserId, ResultCallback callback);
    }

    interface IUserInfoView extends IBaseView {

        void getUserInfo(UserInfoBean userInfoBean);
    }

    interface IUserInfoPresenter {

        void getUserInfo(String wxUserId);
    }
}
