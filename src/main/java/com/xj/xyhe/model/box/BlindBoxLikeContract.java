/*
 * MVP contract for a list of BlindBoxLikeBean items tied to one box id: the presenter takes the
 * box id, the model requests the list with a callback, and the view receives the list.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.BlindBoxLikeBean;

import java.util.List;

public interface BlindBoxLikeContract {

    interface  IBlindBoxLikeView extends IBaseView {
        /**
         * 控制暗黑盲盒首页新品盲盒列表
         */
        void getBlindBoxLikeList(List<BlindBoxLikeBean> list);

    }
    /**
     * Adds a ResultCallback to the presenter's signature for the asynchronous reply.
     */
    interface IBlindBoxLikeModel extends IBaseModel {

        void getBlindBoxLikeList(String boxId, ResultCallback resultCallback);
    }

    interface IBlindBoxLikePresenter {
        /**
         *控制暗黑盲盒首页新品盲盒列表
         * @param boxId 盒ID
         */
        void getBlindBoxLikeList(String boxId);
    }
}
