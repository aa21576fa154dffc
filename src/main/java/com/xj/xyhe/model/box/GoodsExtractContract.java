/*
 * Defines the goods extraction screen as three interfaces: the model sends the requests, the
 * presenter offers the same three operations to callers, and the view receives the results. The
 * view gets a details bean, an info bean after a submit, and a list of recommended boxes.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.BoxRecommendedBean;
import com.xj.xyhe.model.entity.GoodsExtractDetailsBean;
import com.xj.xyhe.model.entity.GoodsExtractInfoBean;

import java.util.List;

public interface GoodsExtractContract {

    interface IGoodsExtractModel extends IBaseModel {
        void goodsExtractDetails(String orderId, String userId, ResultCallback callback);

        void submitGoodsExtract(String orderId, String code, String address, String userId, ResultCallback callback);

        void getBoxRecommendedList(String userId, String userIds, int pageNum, int pageSize, ResultCallback callback);
    }


    interface IGoodsExtractView extends IBaseView {
        void goodsExtractDetails(GoodsExtractDetailsBean data);

        void submitGoodsExtract(GoodsExtractInfoBean data);

        void getBoxRecommendedList(List<BoxRecommendedBean> list);
    }

    interface IGoodsExtractPresenter {

        void goodsExtractDetails(String orderId, String userId);

        /**
         * Takes address before code, while the model's submitGoodsExtract takes code before
         * address, so an implementation must reorder them when forwarding.
         */
        void submitGoodsExtract(String listId, String address, String code, String userId);

        /**
         * Takes userIds before userId, the reverse of the model's getBoxRecommendedList.
         */
        void getBoxRecommendedList(String userIds, String userId, int pageNum, int pageSize);
    }
}
