/*
 * Defines a new-user check keyed by user id: the presenter starts it, the model adds a
 * ResultCallback, and the view gets the answer as a NewUserBean.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.NewUserBean;

public interface NewUserContract {

    interface INewUserModel extends IBaseModel{
        void isNewUser(String userId, ResultCallback callback);
    }

    interface INewUserView extends IBaseView{
        void isNewUser(NewUserBean bean);
    }

    interface INewUserPresenter{
        void isNewUser(String userId);
    }

}
