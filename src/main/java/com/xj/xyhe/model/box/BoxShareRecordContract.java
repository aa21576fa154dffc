/*
 * MVP contract for the share record page, paged by user id. The view receives a BoxShareRecordBean
 * list; the presenter takes the same parameters as the model minus the callback.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.BoxShareRecordBean;

import java.util.List;

public interface BoxShareRecordContract {
    interface IBoxShareView extends IBaseView {
        /**
         * 分享记录页面
         */
        void getBoxShareRecord(List<BoxShareRecordBean> list);

    }


    /**
     * page and pageSize select which slice of the user's records is requested.
     */
    interface IBoxShareModel extends IBaseModel {


        /**
         * 分享记录页面
         * @param page 当前页
         * @param pageSize 每页条数
         * @param resultCallback 回调
         */
        void getBoxShareRecord(String userId, int page, int pageSize, ResultCallback resultCallback);
    }

    interface IBoxSharePresenter {
        /**
         * 分享记录
         *
         */
        void getBoxShareRecord(String userId, int page, int pageSize);

    }

}
