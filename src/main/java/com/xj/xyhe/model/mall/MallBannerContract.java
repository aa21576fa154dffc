/*
 * Defines mall banner loading by id alone or by type and id, plus a model-only bannerSwitch
 * request. The view has one callback, which takes a MallBannerBean, and no view method matches
 * bannerSwitch.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.MallBannerBean;

public interface MallBannerContract {


    interface IMallBannerView extends IBaseView {

        void getMallBanner(MallBannerBean bannerBean);

    }

    interface IMallBannerPresenter {

        void getMallBanner(String id);

        void getMallBanner(String type, String id);

    }

    interface IMallBannerModel extends IBaseModel {

        void getMallBanner(String id, ResultCallback resultCallback);

        void getMallBanner(String type, String id, ResultCallback resultCallback);

        void bannerSwitch(ResultCallback resultCallback);

    }
}
