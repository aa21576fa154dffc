/*
 * Describes collection handling in two operations: changing a goods item's collect status, and
 * fetching a paged list of collected items filtered by classify. The presenter and model take the
 * same arguments, with the model adding a ResultCallback. The view gets a String for the status
 * change and a CollectInfoBean list for the query.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.CollectInfoBean;

import java.util.List;

public interface CollectContract {

    interface ICollectModel extends IBaseModel{

        void updateCollectStatus(int status, String userId, String goodsId, ResultCallback callback);

        void getCollectList(int classify, String userId, int page, int pageSize, ResultCallback callback);
    }

    interface ICollectView extends IBaseView{

        void updateCollectStatus(String result);

        void getCollectList(List<CollectInfoBean> list);
    }

    interface ICollectPresenter{

        void updateCollectStatus(int status, String userId, String goodsId);

        void getCollectList(int classify, String userId, int page, int pageSize);
    }

}
