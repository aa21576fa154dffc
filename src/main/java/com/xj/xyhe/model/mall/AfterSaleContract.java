/*
 * Defines the after-sale application flow. The presenter gathers an order id, a type, a quantity,
 * a reason, a description, three image strings and an address. The model submits them with a
 * ResultCallback, and the view receives a String result.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;

public interface AfterSaleContract {

    interface IAfterSaleView extends IBaseView {

        void applyAfterSale(String result);

    }

    interface IAfterSalePresenter {

        void applyAfterSale(String orderId, int afterSaleType, int afterSaleNum, String reason,
                            String description, String img1, String img2, String img3, String address);

    }

    interface IAfterSaleModel extends IBaseModel {

        void applyAfterSale(String id, int afterSaleType, int afterSaleNum, String reason,
                            String description, String img1, String img2, String img3, String address, ResultCallback resultCallback);

    }

}
