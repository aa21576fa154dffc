/*
 * Declares the paged member record query: the presenter passes user id, page and page size, the
 * model adds a ResultCallback, and the view receives the records as a list of VipRecordBean.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.VipRecordBean;

import java.util.List;

public interface MemberRecordContract {

    interface IMemberRecordModel extends IBaseModel{
        void getMemberRecordList(String userId, int page, int pageSize, ResultCallback callback);
    }

    interface IMemberRecordView extends IBaseView{
        void getMemberRecordList(List<VipRecordBean> list);
    }

    interface IMemberRecordPresenter{
        void getMemberRecordList(String userId, int page, int pageSize);
    }

}
