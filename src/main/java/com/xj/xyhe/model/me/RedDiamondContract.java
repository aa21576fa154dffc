/*
 * Declares the MVP roles for paged red-diamond records. The presenter takes key, type and page
 * number, the model adds a ResultCallback, and the view receives the page as a list of
 * RedDiamondInfoBean.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.RedDiamondInfoBean;

import java.util.List;

public interface RedDiamondContract {

    interface IRedDiamondModel extends IBaseModel {

        void getRedDiamondRecord(String key, int type, int pageNum, ResultCallback callback);
    }
    interface IRedDiamondView extends IBaseView {

        void getRedDiamondRecord(List<RedDiamondInfoBean> redDiamondInfoBeans);
    }
    interface IRedDiamondPresenter {

        void getRedDiamondRecord(String key, int type, int pageNum);
    }
}
