/*
 * Defines the goods details screen's two operations. One loads a GoodsInfoBean for a goods id and
 * spec id pair. The other adds an item to the shopping cart with its sku, cover and quantity, and
 * the view receives a String result.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.GoodsInfoBean;

public interface GoodsDetailsContract {

    interface IGoodsDetailsView extends IBaseView {

        void getGoodsDetails(GoodsInfoBean goodsInfoBean);

        void addShoppingCart(String result);
    }

    interface IGoodsDetailsPresenter {

        void getGoodsDetails(String goodsId, String specId);

        void addShoppingCart(String goodsId, String specId, String sku, String cover, int num);

    }

    interface IGoodsDetailsModel extends IBaseModel {

        void getGoodsDetails(String goodsId, String specId, ResultCallback resultCallback);

        void addShoppingCart(String goodsId, String specId, String sku, String cover, int num, ResultCallback resultCallback);

    }
}
