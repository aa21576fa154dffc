/*
 * Declares the logistics lookup for one order: the presenter passes an order id, the model adds a
 * ResultCallback, and the view receives a list of LogisticsInfoBean entries.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.LogisticsInfoBean;

import java.util.List;

public interface LogisticsInfoContract {

    interface ILogisticsInfoModel extends IBaseModel{
        void getLogisticsInfo(String orderId, ResultCallback callback);
    }

    interface ILogisticsInfoView extends IBaseView{
        void getLogisticsInfo(List<LogisticsInfoBean> list);
    }

    interface ILogisticsInfoPresenter{
        void getLogisticsInfo(String orderId);
    }
}
