/*
 * Declares the MVP roles for paged wallet records filtered by key, type and coinType. The model
 * adds a ResultCallback, and the view receives each page as a list of WalletRecordBean.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.WalletRecordBean;

import java.util.List;

public interface WalletContract {

    interface IWalletModel extends IBaseModel {

        void getWalletRecord(String key, int type, int coinType, int pageNum, ResultCallback callback);
    }
    interface IWalletView extends IBaseView {

        void getWalletRecord(List<WalletRecordBean> walletRecordBeans);
    }
    interface IWalletPresenter {

        void getWalletRecord(String key, int type, int coinType, int pageNum);
    }
}
