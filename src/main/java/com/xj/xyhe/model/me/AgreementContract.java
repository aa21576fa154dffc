/*
 * Declares the model, view and presenter roles for fetching agreement information: the presenter's
 * call takes no arguments, the model call adds a ResultCallback, and the view receives a single
 * AgreementInfoBean.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.AgreementInfoBean;

public interface AgreementContract {

    interface IAgreementModel extends IBaseModel{
        void getAgreementInfo(ResultCallback callback);
    }

    interface IAgreementView extends IBaseView{
        void getAgreementInfo(AgreementInfoBean bean);
    }

    interface IAgreementPresenter{
        void getAgreementInfo();
    }

}
