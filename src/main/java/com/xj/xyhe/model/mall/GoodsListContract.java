/*
 * Defines three ways to fill one goods list. The first is a filtered query by classifyId, search
 * content, paging and an id. The second is plain paging. The third is a classify query with a
 * numeric id, a type and classifyId. All three feed the same view method, which receives a list of
 * GoodsInfoBean.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.GoodsInfoBean;

import java.util.List;

public interface GoodsListContract {

    interface IGoodsListView extends IBaseView {

        void getGoodsList(List<GoodsInfoBean> list);
    }

    interface IGoodsListPresenter {

        /**
         * The two getGoodsList overloads differ in arity, so a caller picks the filtered or plain
         * form by what it passes.
         */
        void getGoodsList(String classifyId, String content, int page, int size, String id);

        void getGoodsList(int page, int size);

        void getClassifyGoodsList(int id, String type, int classifyId, int page, int size);

    }

    interface IGoodsListModel extends IBaseModel {

        void getGoodsList(String classifyId, String content, int page, int size, String id, ResultCallback resultCallback);

        void getGoodsList(int page, int size, ResultCallback resultCallback);

        void getClassifyGoodsList(int id, String type, int classifyId, int page, int size, ResultCallback resultCallback);

    }
}
