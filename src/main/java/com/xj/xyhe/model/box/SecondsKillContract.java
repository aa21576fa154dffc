/*
 * Defines the seconds-kill screen with three requests: a time list, a paged list for a timeId and
 * userIds, and the details for one killId. The view receives each of these through a method of the
 * same name.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.SecondsKillBean;
import com.xj.xyhe.model.entity.SecondsKillDetailsBean;
import com.xj.xyhe.model.entity.SecondsKillTimeBean;

import java.util.List;

public interface SecondsKillContract {

    interface ISecondsKillModel extends IBaseModel {
        void getSecondsKillTimeList(ResultCallback callback);

        void getSecondsKillList(String timeId, String userIds, int pageNum, int pageSize, ResultCallback callback);

        void getSecondsKillDetails(String killId, ResultCallback callback);
    }

    interface ISecondsKillView extends IBaseView {
        void getSecondsKillTimeList(List<SecondsKillTimeBean> list);

        /**
         * Delivers a String alongside the list, so the presenter must take both from the same
         * response.
         */
        void getSecondsKillList(List<SecondsKillBean> list, String data);

        void getSecondsKillDetails(SecondsKillDetailsBean data);
    }

    interface ISecondsKillPresenter {
        /**
         * Takes no arguments, unlike the other two operations.
         */
        void getSecondsKillTimeList();

        void getSecondsKillList(String timeId, String userIds, int pageNum, int pageSize);

        void getSecondsKillDetails(String killId);
    }
}
