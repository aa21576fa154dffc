package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.OpenBoxBean;

/**
 * Defines opening a blind box with a code and token, or a trial box with a token only. The view
 * receives the outcome as an OpenBoxBean.
 */
public interface OpenBoxContract {

    interface IOpenBoxModel extends IBaseModel {
        void openBox(String code, String token, ResultCallback callback);

        void openTryBox(String token, ResultCallback callback);
    }


    interface IOpenBoxView extends IBaseView {
        void openBox(OpenBoxBean data);

        /**
         * Reports the trial result with the same bean type as a normal open.
         */
        void openTryBox(OpenBoxBean data);
    }

    interface IOpenBoxPresenter {
        void openBox(String code, String token);

        void openTryBox(String token);
    }
}
