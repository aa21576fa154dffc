/*
 * Declares the MVP roles for saving profile data. Nickname, gender, birthday and remark travel as
 * strings from presenter to model, and the view receives a string result.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;

public interface UserDataContract {

    interface IUserDataModel extends IBaseModel {

        void commitUserData(String nickname, String gender, String birthday, String remark, ResultCallback callback);
    }

    interface IUserDataView extends IBaseView {

        void commitUserData(String s);
    }

    interface IUserDataPresenter {

        void commitUserData(String nickname, String gender, String birthday, String remark);
    }
}
