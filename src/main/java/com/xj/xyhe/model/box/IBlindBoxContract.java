package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.BlindBoxInfoBean;

import java.util.List;

/**
 * Defines blind box listing as three interfaces: the model can list boxes by type, by price range,
 * by search title, for new users, or as the three-take list. The presenter mirrors those calls,
 * and the view receives every result as a list of BlindBoxInfoBean.
 */
public interface IBlindBoxContract {

    interface IBlindBoxModel extends IBaseModel {
        void getBlindBoxListInfo(String articleTypeId, int pageNum, int pageSize,ResultCallback callback);

        /**
         * Overload that adds a minimum and maximum price, both passed as Strings.
         */
        void getBlindBoxListInfo(String articleTypeId,String sysMinPrice,String sysMaxPrice,int pageNum, int pageSize,ResultCallback callback);

        void getBlindBoxListByType(String articleTypeId, String userIds, int pageNum, int pageSize, ResultCallback callback);

        void getBlindBoxListBySearch(String title, String userIds, int pageNum, int pageSize, ResultCallback callback);

        void getNewUserZxBoxList(String articleTypeId, ResultCallback callback);

        void getThreeTakeBoxList(String articleTypeId, int pageNum, int pageSize, ResultCallback callback);

    }


    /**
     * Offers three result methods, none of them specific to the by-type or search requests.
     */
    interface IBlindBoxView extends IBaseView {
        void getBlindBoxListInfo(List<BlindBoxInfoBean> list);

        void getNewUserZxBoxList(List<BlindBoxInfoBean> list);

        void getThreeTakeBoxList(List<BlindBoxInfoBean> list);
    }

    interface IBlindBoxPresenter {
        void getBlindBoxListInfo(String articleTypeId, int pageNum, int pageSize);

        void getBlindBoxListInfo(String articleTypeId,String sysMinPrice,String sysMaxPrice,int pageNum, int pageSize);

        void getBlindBoxListByType(String articleTypeId, String userIds, int pageNum, int pageSize);

        void getBlindBoxListBySearch(String title, String userIds, int pageNum, int pageSize);

        /**
         * The presenter receives a userIds value here, while the model method takes an
         * articleTypeId and nothing else.
         */
        void getNewUserZxBoxList(String userIds);

        /**
         * Likewise the presenter takes userIds, while the model's getThreeTakeBoxList takes an
         * articleTypeId with the paging values.
         */
        void getThreeTakeBoxList(String userIds, int pageNum, int pageSize);
    }
}
