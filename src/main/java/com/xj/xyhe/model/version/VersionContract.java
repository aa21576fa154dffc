/*
 * Declares the three roles for fetching update details: the presenter passes a version string to
 * the model, and the view receives the resulting VersionUpdateBean.
 */
package com.xj.xyhe.model.version;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.VersionUpdateBean;

public interface VersionContract {
    interface IVersionModel extends IBaseModel {
        /**
         * 版本更新信息
         * @param version
         */
        void getVersionInfo(String version, ResultCallback callback);
    }
    interface IVersionView extends IBaseView {
        void getVersionInfo(VersionUpdateBean versionInfo);
    }

    interface IVersionPresenter {
        void getVersionInfo(String version);
    }

}
