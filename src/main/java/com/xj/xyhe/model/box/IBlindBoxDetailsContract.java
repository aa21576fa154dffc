package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.BlindBoxDetailsBean;
import com.xj.xyhe.presenter.box.RecommendedBoxBean;

import java.util.List;

/**
 * Defines the blind box details screen: the model loads a box's details, the money option for a
 * type and recommended boxes. The view receives the details bean, its InfoDTO part with two flags,
 * or a list of recommended boxes.
 */
public interface IBlindBoxDetailsContract {

    interface IBlindBoxDetailsModel extends IBaseModel {

        void getBoxDetails(String articleId, String userId, ResultCallback callback);

        void selectBoxMoney(String type, ResultCallback callback);

        /**
         * Two overloads exist, one with a notInhibit int and one without it, both paged and
         * carrying userIds.
         */
        void getRecommendedBoxList(String type, int notInhibit, int pageNum, int pageSize, String userIds, ResultCallback callback);

        void getRecommendedBoxList(String type, int pageNum, int pageSize, String userIds, ResultCallback callback);

        /**
         * Declared on the model only, because the presenter interface has no matching operation.
         */
        void getRecommendedBoxByType(String type, String userIds, int pageNum, int pageSize, ResultCallback callback);
    }

    interface IBlindBoxDetailsView extends IBaseView {
        void getBoxDetails(BlindBoxDetailsBean data);

        /**
         * The two flags come from the presenter's selectBoxMoney and not from the model, which
         * takes only the type.
         */
        void selectBoxMoney(BlindBoxDetailsBean.InfoDTO data, boolean rosum, boolean download);

        void getRecommendedBoxList(List<RecommendedBoxBean> list);
    }

    interface IBlindBoxDetailsPresenter {
        void getBoxDetails(String articleId, String userId);

        /**
         * Because the model call takes only the type, an implementation must keep rosum and
         * download until the result arrives and then pass them on to the view.
         */
        void selectBoxMoney(String type, boolean rosum, boolean download);

        void getRecommendedBoxList(String type, int notInhibit, int pageNum, int pageSize, String userIds);

        void getRecommendedBoxList(String type, int pageNum, int pageSize, String userIds);
    }
}
