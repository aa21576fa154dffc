/*
 * Declares the model, view and presenter roles for fetching order-notice info. The presenter's
 * no-argument call drives the model's request, and the view receives the result as one
 * OrderNoticeBean.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.OrderNoticeBean;

public interface OrderNoticeContract {

    interface IOrderNoticeModel extends IBaseModel {

        void getOrderNoticeInfo(ResultCallback callback);
    }
    interface IOrderNoticeView extends IBaseView {

        void getOrderNoticeInfo(OrderNoticeBean orderNoticeBeans);
    }
    interface IOrderNoticePresenter {

        void getOrderNoticeInfo();
    }
}
