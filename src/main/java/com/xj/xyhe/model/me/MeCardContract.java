/*
 * Covers a user's cards: using one card, listing cards by state with paging, and listing a user's
 * cards by classify and box id. Both list queries hand the view a CardInfoBean list. The
 * presenter's useCard carries an isAddress flag that the model's useCard lacks, so the flag is not
 * part of the request. The view's useCard takes that flag alongside the OpenBoxBean.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.CardInfoBean;
import com.xj.xyhe.model.entity.OpenBoxBean;

import java.util.List;

public interface MeCardContract {

    interface IMeCardModel extends IBaseModel{

        void useCard(String userId, String cardId, ResultCallback callback);

        void getMeCardInfoList(String state, int page, int pageSize, ResultCallback callback);

        void getUserBoxCardList(String classify, String boxid, ResultCallback callback);

    }

    interface IMeCardView extends IBaseView{

        void useCard(OpenBoxBean bean,boolean isAddress);

        void getMeCardInfoList(List<CardInfoBean> list);

        void getUserBoxCardList(List<CardInfoBean> list);

    }

    interface IMeCardPresenter{

        void useCard(String userId, String cardId, boolean isAddress);

        void getMeCardInfoList(String state, int page, int pageSize);

        void getUserBoxCardList(String classify, String boxid);

    }
}
