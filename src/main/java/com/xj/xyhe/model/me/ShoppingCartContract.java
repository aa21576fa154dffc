/*
 * Declares the MVP roles for the shopping cart: listing cart items by page, changing an item's
 * quantity and deleting goods. The view receives a listed page as ShoppingCartBean objects and
 * gets string results for update and delete.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.ShoppingCartBean;

import java.util.List;

public interface ShoppingCartContract {

    interface IShoppingCartModel extends IBaseModel {

        void getShoppingCartList(String key, int pageNum, int pageSize, ResultCallback callback);

        void updateShoppingCartNum(String id, int num, ResultCallback callback);

        /**
         * skuID may be null or empty; the model then sends the delete request without it.
         */
        void deleteShoppingCartGoods(int type, String id, String skuID, ResultCallback callback);
    }
    interface IShoppingCartView extends IBaseView {

        void getShoppingCartList(List<ShoppingCartBean> shoppingCartBeans);

        void updateShoppingCartNum(String s);

        void deleteShoppingCartGoods(String s);
    }
    interface IShoppingCartPresenter {

        void getShoppingCartList(String key, int pageNum, int pageSize);

        void updateShoppingCartNum(String id, int num);

        void deleteShoppingCartGoods(int type, String id, String skuID);
    }
}
