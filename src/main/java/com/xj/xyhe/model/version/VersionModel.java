/*
 * Implements IVersionModel with a single request on the general Api service. It passes the
 * caller's version string as given and hands the request and callback to the inherited subscribe.
 */
package com.xj.xyhe.model.version;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.Api;
import com.xj.xyhe.api.AppRequestManager;

public class VersionModel extends BaseModel implements VersionContract.IVersionModel {
    public static VersionModel newInstance() {
        return new VersionModel();
    }

    @Override
    public void getVersionInfo(String version, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(Api.class).getVersionInfo(version), callback);
    }
}
