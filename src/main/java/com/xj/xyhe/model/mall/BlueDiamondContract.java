/*
 * Defines lookups of BlueDiamondInfoBean for two targets. A goods item is looked up by goods id
 * and spec id. A box is looked up by id, spec id, an immutable flag and a place number. The view
 * has a separate callback for each target.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.BlueDiamondInfoBean;

public interface BlueDiamondContract {

    interface IBlueDiamondView extends IBaseView {

        void getGoodsBlueDiamondInfo(BlueDiamondInfoBean infoBean);

        void getBoxBlueDiamondInfo(BlueDiamondInfoBean infoBean);

    }

    interface IBlueDiamondPresenter {

        void getGoodsBlueDiamondInfo(String goodsId, String specId);

        void getBoxBlueDiamondInfo(String id, String specId, boolean immutable, int place);

    }

    interface IBlueDiamondModel extends IBaseModel {

        void getGoodsBlueDiamondInfo(String goodsId, String specId, ResultCallback resultCallback);

        void getBoxBlueDiamondInfo(String id, String specId, boolean immutable, int place, ResultCallback resultCallback);

    }

}
