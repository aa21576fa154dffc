/*
 * Declares the MVP roles for the warehouse screens: paged lists of goods and blind boxes, recycle
 * details for one item, recycling goods and deleting recycled goods. The view gets
 * WarehouseGoodsBean or WarehouseBlindBoxBean lists, one RecycleDetailsBean, or string results.
 * The model mirrors these requests with a ResultCallback.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.RecycleDetailsBean;
import com.xj.xyhe.model.entity.WarehouseBlindBoxBean;
import com.xj.xyhe.model.entity.WarehouseGoodsBean;

import java.util.List;

public interface WarehouseContract {

    interface IWarehouseModel extends IBaseModel {

        /**
         * The two goods-list overloads differ in their last parameters. This one takes sort plus a
         * String pageSize, while the next takes an int pageSize and no sort, so the argument types
         * decide which overload runs.
         */
        void getWarehouseGoodsList(String key, int type, int pageNum, int sort, String pageSize, ResultCallback callback);

        void getWarehouseGoodsList(String key, int type, int pageNum, int pageSize, ResultCallback callback);

        void getWarehouseBlindBoxList(String key, int type, int sort, int pageNum, ResultCallback callback);

        void getRecycleDetails(String key, String id, ResultCallback callback);

        void goodsRecycle(String key, String id, ResultCallback callback);

        void deleteRecycleGoods(String key, String id, ResultCallback callback);
    }
    interface IWarehouseView extends IBaseView {

        void getWarehouseGoodsList(List<WarehouseGoodsBean> warehouseGoodsBeans);

        void getWarehouseBlindBoxList(List<WarehouseBlindBoxBean> warehouseBlindBoxBeans);

        void getRecycleDetails(RecycleDetailsBean recycleDetailsBean);

        void goodsRecycle(String s);

        void deleteRecycleGoods(String s);
    }
    interface IWarehousePresenter {

        void getWarehouseGoodsList(String key, int type, int pageNum, int sort, String pageSize);

        void getWarehouseBlindBoxList(String key, int sort, int pageNum, int pageSize);

        void getRecycleDetails(String key, String id);

        void goodsRecycle(String key, String id);

        void deleteRecycleGoods(String key, String id);
    }
}
