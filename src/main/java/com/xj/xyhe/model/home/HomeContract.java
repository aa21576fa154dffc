/*
 * Groups the three roles of the home screen's blind-box listing. The presenter takes page or type
 * arguments and hands them to a model together with a ResultCallback. The view then receives a
 * list of HomeBlindBoxBean from either of its two methods.
 */
package com.xj.xyhe.model.home;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.HomeBlindBoxBean;

import java.util.List;

public interface HomeContract {

    interface IHomeView extends IBaseView {

        void getBlindBoxList(List<HomeBlindBoxBean> boxList);

        void getHomeNewUserZxBoxList(List<HomeBlindBoxBean> boxList);
    }

    interface IHomePresenter {

        void getBlindBoxList(int page, int size);

        void getHomeNewUserZxBoxList(String type);
    }

    interface IHomeModel extends IBaseModel {

        void getBlindBoxList(int page, int size, ResultCallback resultCallback);

        void getHomeNewUserZxBoxList(String type, ResultCallback resultCallback);
    }
}
