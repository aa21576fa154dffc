/*
 * Fetches one page of wallet records by forwarding key, type, coinType and pageNum unchanged to
 * MeApi.getWalletRecord. The callback is subscribed to that request.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class WalletModel extends BaseModel implements WalletContract.IWalletModel {

    public static WalletModel newInstance() {
        return new WalletModel();
    }

    @Override
    public void getWalletRecord(String key, int type, int coinType, int pageNum, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).getWalletRecord(key, type, coinType, pageNum), callback);
    }
}
