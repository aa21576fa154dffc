/*
 * Defines the paged blue diamond record query across three roles: the presenter takes a user id,
 * page and page size, the model adds a ResultCallback for the same request, and the view receives
 * the resulting list of BlueDiamondRecordBean.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.BlueDiamondRecordBean;

import java.util.List;

public interface BlueDiamondRecordContract {

    interface IBlueDiamondRecordModel extends IBaseModel{
        void getBlueDiamondRecord(String userId, int page, int pageSize, ResultCallback callback);
    }

    interface IBlueDiamondRecordView extends IBaseView{
        void getBlueDiamondRecord(List<BlueDiamondRecordBean> list);
    }

    interface IBlueDiamondRecordPresenter{
        void getBlueDiamondRecord(String userId, int page, int pageSize);
    }
}
