package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.IsBuyZeroBean;

/**
 * Defines the check on whether userIds have bought the zero box, with the answer delivered to the
 * view as an IsBuyZeroBean.
 */
public interface ZeroBoxContract {

    interface IZeroBoxModel extends IBaseModel {
        void isBuyZeroBox(String userIds, ResultCallback callback);
    }


    interface IZeroBoxView extends IBaseView {
        void isBuyZeroBox(IsBuyZeroBean data);
    }

    interface IZeroBoxPresenter {

        void isBuyZeroBox(String userIds);
    }
}
