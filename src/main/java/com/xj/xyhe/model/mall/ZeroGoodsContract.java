/*
 * Defines two zero-goods operations. One pages through a list of GoodsInfoBean. The other is the
 * zeroGoodsZh submission, which carries an id, an address id, an image URL string, a reason and a
 * featured string, and the view receives a String result.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.GoodsInfoBean;

import java.util.List;

public interface ZeroGoodsContract {

    interface IZeroGoodsView extends IBaseView {

        void getZeroGoodsList(List<GoodsInfoBean> goodsInfoBeans);

        void zeroGoodsZh(String result);

    }

    interface IZeroGoodsPresenter {

        void getZeroGoodsList(int page, int size);

        void zeroGoodsZh(String id, String addressId, String imgUrl, String reason, String featured);

    }

    interface IZeroGoodsModel extends IBaseModel {

        void getZeroGoodsList(int page, int size, ResultCallback resultCallback);

        void zeroGoodsZh(String id, String addressId, String imgUrl, String reason, String featured, ResultCallback resultCallback);

    }

}
