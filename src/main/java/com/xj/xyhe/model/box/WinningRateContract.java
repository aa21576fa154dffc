/*
 * Defines loading the winning-rate information for one articleId, delivered to the view as a
 * WinningRateBean.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.WinningRateBean;

public interface WinningRateContract {

    interface IWinningRateModel extends IBaseModel {

        void getWinningRateInfo(String articleId, ResultCallback callback);
    }


    interface IWinningRateView extends IBaseView {
        void getWinningRateInfo(WinningRateBean data);
    }

    interface IWinningRatePresenter {

        void getWinningRateInfo(String articleId);
    }
}
