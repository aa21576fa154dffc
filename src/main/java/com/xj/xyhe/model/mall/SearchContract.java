package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.GoodsInfoBean;

import java.util.List;

public interface SearchContract {

    interface ISearchView extends IBaseView {

        void searchGoodsList(List<GoodsInfoBean> list);

    }

    interface ISearchPresenter {

        /**
         * type is an int here, while getClassifyGoodsList takes type as a String.
         */
        void searchGoodsList(String classifyId, String content, int page, int size, int type);

    }

    interface ISearchModel extends IBaseModel {

        void searchGoodsList(String classifyId, String content, int page, int size, int type, ResultCallback resultCallback);

    }

}
