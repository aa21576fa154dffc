/*
 * Defines a membership check for one user id: the presenter starts it, the model adds a
 * ResultCallback, and the view receives the answer as a MemberInfoBean.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.MemberInfoBean;

public interface MemberContract {

    interface IMemberModel extends IBaseModel{
        void isMember(String userId, ResultCallback callback);
    }

    interface IMemberView extends IBaseView{
        void isMember(MemberInfoBean bean);
    }

    interface IMemberPresenter{
        void isMember(String userId);
    }

}
