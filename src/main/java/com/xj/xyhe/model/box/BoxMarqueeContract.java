/*
 * MVP contract for the home-page marquee of box purchase records: the presenter starts it with no
 * arguments, the model fetches with a callback, and the view receives the BoxBuyRecordBean list.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.BoxBuyRecordBean;

import java.util.List;

public interface BoxMarqueeContract {

    interface IBoxMarqueeView extends IBaseView {
        /**
         * 首页跑马灯
         */
        void getBoxBuyRecordList(List<BoxBuyRecordBean> list);


       }
    interface IBoxMarqueeModel extends IBaseModel {
        /**
         * 首页跑马灯
         */
        void getBoxBuyRecordList(ResultCallback resultCallback);

    }

    interface IBoxMarqueePresenter {
        /**
         * 首页跑马灯
         */
        void getBoxBuyRecordList();

    }
}
