/*
 * MVP contract for the box pay record screen: purchase details paged by box and payment id, and a
 * recommended box list filtered by type and content. Presenter methods mirror the model minus the
 * callback; the view gets a details bean and a list.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.BoxPayDetailsBean;
import com.xj.xyhe.model.entity.BoxRecommendedBean;

import java.util.List;

public interface BoxPayContract {
    interface IBoxPayView extends IBaseView {

        /**
         *  抽盒记录详情
         */
        void getBoxPayDetails(BoxPayDetailsBean boxPayDetailsBean);

        /**
         * 推荐盲盒
         */
        void getBoxRecommendedList(List<BoxRecommendedBean> boxRecommendedBeans);

    }


    /**
     * Each method ends in a ResultCallback that receives the asynchronous reply.
     */
    interface IBoxPayModel extends IBaseModel {


        /**
         * 抽盒记录详情
         */
        void getBoxPayDetails(String boxId,String payId, int page, int pageSize, ResultCallback resultCallback);

        /**
         * 推荐盲盒接口
         * @param boxTypeId 盒子类型ID
         * @param content 盒子内容
         * @param page 当前页
         * @param pageSize 每页条数
         * @param resultCallback 回调
         */
        void getBoxRecommendedList(String boxTypeId, String content, int page, int pageSize, ResultCallback resultCallback);
    }

    /**
     * Parameters follow the model's order, so the presenter's boxId in getBoxRecommendedList sits
     * where the model has boxTypeId.
     */
    interface IBoxPayPresenter {
        /**
         * 抽盒记录详情
         */
        void getBoxPayDetails(String boxId,String payId, int page, int pageSize);

        /**
         * 推荐盲盒
         * @param boxId 盲盒类型ID
         */
        void getBoxRecommendedList(String boxId, String content, int page, int pageSize);
    }

}
