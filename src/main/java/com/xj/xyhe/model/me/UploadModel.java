/*
 * Uploads files in two steps. BaseModel.parseMultipartBodys builds multipart parts from the files
 * and names arrays, with null as its third argument. The model then subscribes to MeApi.uploadHead
 * with those parts.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

import java.io.File;

public class UploadModel extends BaseModel implements UploadContract.IUploadModel {

    public static UploadModel newInstance() {
        return new UploadModel();
    }

    @Override
    public void uploadHead(File[] files, String[] names, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).uploadHead(parseMultipartBodys(files, names, null)), callback);
    }
}
