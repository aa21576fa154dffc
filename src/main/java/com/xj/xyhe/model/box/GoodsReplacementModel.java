/*
 * Implements the goods replacement model on top of BoxApi, passing each request and the caller's
 * callback to the inherited subscribe method. Listing goods always uses one request, while
 * replacement picks between two BoxApi overloads depending on whether a channel is given.
 */
package com.xj.xyhe.model.box;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.BoxApi;

public class GoodsReplacementModel extends BaseModel implements GoodsReplacementContract.IGoodsReplacementModel {

    public static GoodsReplacementModel newInstance() {
        return new GoodsReplacementModel();
    }

    @Override
    public void getGoodsList(String userId, int pageNum, ResultCallback callback) {
        // Sends only the user id and page number, so the page size is left to the server side.
        subscribe(AppRequestManager.getInstance().create(BoxApi.class).getGoodsList(userId, pageNum), callback);
    }

    @Override
    public void goodsReplacement(String listId, String boxId, String goodsId, String getCount,
                                 String token, String channel, ResultCallback callback) {
        // TextUtils.isEmpty treats null and "" alike, so for example channel "" or null sends only
        // listId, boxId, goodsId, getCount and token, and any non-empty channel takes the branch
        // below.
        if (TextUtils.isEmpty(channel)) {
            subscribe(AppRequestManager.getInstance().create(BoxApi.class).goodsReplacement(listId, boxId, goodsId, getCount, token),
                    callback);
        } else {
            // with a channel the app version name is sent as well
            subscribe(AppRequestManager.getInstance().create(BoxApi.class).goodsReplacement(
                    AppUtils.getAppVersionName(), listId, boxId, goodsId, getCount, token, channel), callback);
        }
    }
}
