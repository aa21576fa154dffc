/*
 * Declares a freight lookup whose inputs are a lottery id, a sku id, a quantity and a province,
 * city and area. The presenter takes these, the model adds a ResultCallback, and the view receives
 * the answer as a BlueDiamondInfoBean.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.BlueDiamondInfoBean;

public interface FreightContract {

    interface IFreightModel extends IBaseModel {
        void getFreightInfoV2(String lotteryId,String skuId,int num,String province, String city, String area, ResultCallback callback);

    }

    interface IFreightView extends IBaseView {
        void getFreightInfoV2(BlueDiamondInfoBean bean);
    }

    interface IFreightPresenter{
        void getFreightInfoV2(String lotteryId,String skuId,int num,String province, String city, String area);
    }

}
