/*
 * MVP contract for recommended boxes: the view receives a BoxRecommendedBean list. The model
 * method takes no arguments or callback, and the presenter interface declares no methods.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.BoxRecommendedBean;

import java.util.List;

public interface BoxRecommendedContract {
    interface IBoxRecommendedView extends IBaseView {
        /**
         * 控制暗黑盲盒首页新品盲盒列表
         */
        void getBoxRecommendedList(List<BoxRecommendedBean> list);

    }

    interface IBoxRecommendedModel extends IBaseModel {
        /**
         * 控制暗黑盲盒首页新品盲盒列表
         */
        void getBoxRecommendedList();
    }

    interface IBoxRecommendedPresenter {

    }
}
