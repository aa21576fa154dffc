/*
 * Defines fetching the list of blind box types, which takes no arguments and delivers a list of
 * BlindBoxTypeBean to the view.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.BlindBoxTypeBean;

import java.util.List;

public interface IBlindBoxTypeContract {

    interface IBlindBoxTypeModel extends IBaseModel {
        void getBlindBoxTypeList(ResultCallback callback);
    }


    interface IBlindBoxTypeView extends IBaseView {
        void getBlindBoxTypeList(List<BlindBoxTypeBean> list);
    }

    interface IBlindBoxTypePresenter {
        void getBlindBoxTypeList();
    }
}
