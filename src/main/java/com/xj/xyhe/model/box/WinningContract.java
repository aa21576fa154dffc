package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.WinningRecordBean;

import java.util.List;

/**
 * Defines today's and historical winning records as paged requests that both return a list of
 * WinningRecordBean to the view.
 */
public interface WinningContract {

    interface IWinningModel extends IBaseModel {
        /**
         * pageList holds the page size and is passed through as given.
         */
        void getTodayWinningRecord(int pageNum, int pageList, ResultCallback callback);

        void getHistoryWinningRecord(int pageNum, int pageList, ResultCallback callback);
    }


    interface IWinningView extends IBaseView {
        void getTodayWinningRecord(List<WinningRecordBean> list);

        void getHistoryWinningRecord(List<WinningRecordBean> list);
    }


    interface IWinningPresenter {

        void getTodayWinningRecord(int pageNum, int pageList);

        void getHistoryWinningRecord(int pageNum, int pageList);
    }
}
