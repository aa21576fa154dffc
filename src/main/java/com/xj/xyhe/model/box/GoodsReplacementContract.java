package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.GoodsInfoBean;

import java.util.List;

/**
 * Defines the goods replacement screen: the model fetches a page of goods for a user and sends a
 * replacement request, and the view receives the goods list or the replacement result with a
 * count.
 */
public interface GoodsReplacementContract {

    interface IGoodsReplacementModel extends IBaseModel {
        void getGoodsList(String userId, int pageNum, ResultCallback callback);

        /**
         * Every identifier and the count travel as Strings, and an empty channel changes which
         * request the model builds.
         */
        void goodsReplacement(String listId, String boxId, String goodsId, String getCount,
                              String token, String channel, ResultCallback callback);
    }


    interface IGoodsReplacementView extends IBaseView {
        void getGoodsList(List<GoodsInfoBean> list);

        /**
         * Receives the count as an int, although the request sends getCount as a String.
         */
        void goodsReplacement(String data, int count);
    }

    interface IGoodsReplacementPresenter {

        void getGoodsList(String userId, int pageNum);

        void goodsReplacement(String listId, String boxId, String goodsId, String getCount, String token, String channel);
    }
}
