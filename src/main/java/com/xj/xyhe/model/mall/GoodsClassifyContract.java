/*
 * Defines loading of the goods classification list. The presenter call takes no arguments, the
 * model call takes only a ResultCallback, and the view receives a list of GoodsClassifyBean.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.GoodsClassifyBean;

import java.util.List;

public interface GoodsClassifyContract {

    interface IGoodsClassifyView extends IBaseView {

        void getGoodsClassifyList(List<GoodsClassifyBean> list);

    }

    interface IGoodsClassifyPresenter {

        void getGoodsClassifyList();

    }

    interface IGoodsClassifyModel extends IBaseModel {

        void getGoodsClassifyList(ResultCallback resultCallback);

    }
}
