/*
 * Fetches mall banners and issues a bannerSwitch request through MallApi, handing each request
 * with its callback to the inherited subscribe.
 */
package com.xj.xyhe.model.mall;

import android.text.TextUtils;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MallApi;

public class MallBannerModel extends BaseModel implements MallBannerContract.IMallBannerModel {

    public static MallBannerModel newInstance() {
        return new MallBannerModel();
    }

    @Override
    public void getMallBanner(String id, ResultCallback resultCallback) {
        // TextUtils.isEmpty is true for null and for a zero-length id, and either case uses the
        // parameterless endpoint. For example, id "5" calls getMallBanner("5") instead.
        if (TextUtils.isEmpty(id)) {
            subscribe(AppRequestManager.getInstance().create(MallApi.class).getMallBanner(), resultCallback);
        } else {
            subscribe(AppRequestManager.getInstance().create(MallApi.class).getMallBanner(id), resultCallback);
        }
    }

    @Override
    public void getMallBanner(String type, String id, ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(MallApi.class).getMallBanner(type, id), resultCallback);

    }

    @Override
    public void bannerSwitch(ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(MallApi.class).bannerSwitch(), resultCallback);

    }

}
