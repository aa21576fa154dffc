/*
 * Implements both zero-goods operations as MallApi requests handed with the caller's callback to
 * the inherited subscribe. The class keeps no fields.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MallApi;

public class ZeroGoodsModel extends BaseModel implements ZeroGoodsContract.IZeroGoodsModel {

    public static ZeroGoodsModel newInstance() {
        return new ZeroGoodsModel();
    }

    @Override
    public void getZeroGoodsList(int page, int size, ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(MallApi.class).getZeroGoodsList(page, size), resultCallback);

    }

    @Override
    public void zeroGoodsZh(String id, String addressId, String imgUrl, String reason, String featured, ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(MallApi.class).zeroGoodsZh(id, addressId, imgUrl, reason, featured), resultCallback);

    }

}
