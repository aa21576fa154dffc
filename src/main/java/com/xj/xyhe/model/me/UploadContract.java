/*
 * Declares the MVP roles for uploading a head image. Files and their names go from presenter to
 * model, and the view receives a string result.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;

import java.io.File;

public interface UploadContract {

    interface IUploadModel extends IBaseModel {

        void uploadHead(File[] files, String[] names, ResultCallback callback);
    }

    interface IUploadView extends IBaseView {

        void uploadHead(String s);
    }

    interface IUploadPresenter {

        void uploadHead(File[] files, String[] names);
    }
}
