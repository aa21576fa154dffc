/*
 * MVP contract for refunding a box order by order id: the presenter takes the id, the model sends
 * it with a callback, and the view receives the result string.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;

public interface BoxRefundContract {

    interface IBoxRefundView extends IBaseView {
            /*退款*/
             void boxRefund(String s);

    }

    interface IBoxRefundModel extends IBaseModel {
           /*退款*/
            void boxRefund(String orderId, ResultCallback resultCallback);

    }

    interface IBoxRefundPresenter {
              /*退款*/
              void boxRefund(String orderId);
    }
}
