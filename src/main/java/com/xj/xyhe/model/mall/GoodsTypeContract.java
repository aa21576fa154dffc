/*
 * Defines loading of mall goods types. The presenter call takes no parameters, the model call
 * takes only a ResultCallback, and the view method receives a list of MallGoodsTypeBean.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.MallGoodsTypeBean;

import java.util.List;

public interface GoodsTypeContract {

    interface IGoodsTypeView extends IBaseView {

        void getGoodsTypeList(List<MallGoodsTypeBean> typeList);

    }

    interface IGoodsTypePresenter {

        void getGoodsTypeList();

    }

    interface IGoodsTypeModel extends IBaseModel {

        void getGoodsTypeList(ResultCallback resultCallback);

    }
}
