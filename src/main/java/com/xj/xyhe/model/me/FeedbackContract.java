/*
 * Covers feedback submission and the paged history of a user's feedback. The presenter and model
 * share argument lists, with the model taking an extra ResultCallback. The view receives a String
 * after submitting and a FeedbackBean list after the history query.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.FeedbackBean;

import java.util.List;

public interface FeedbackContract {

    interface IFeedbackView extends IBaseView{
        void commitFeedback(String result);

        void getFeedbackList(List<FeedbackBean> list);
    }

    interface IFeedbackModel extends IBaseModel{

        void commitFeedback(String userId, String phone, String content, ResultCallback callback);

        void getFeedbackList(String userId, int page, int pageSize, ResultCallback callback);

    }

    interface IFeedbackPresenter{
        void commitFeedback(String userId, String phone, String content);

        void getFeedbackList(String userId, int page, int pageSize);
    }

}
