/*
 * Help and feedback form: the submit button checks that the question text is not empty, shows a
 * progress dialog, and sends the text with the optional phone number and the stored user id. On
 * success the screen toasts and closes; on failure it hides the dialog and shows the server
 * message. The action bar's right label opens the feedback history list.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.FeedbackBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.me.FeedbackContract;
import com.xj.xyhe.presenter.me.FeedbackPresenter;

import java.util.List;

public class FeedbackActivity extends BaseMVPActivity<MultiplePresenter> implements FeedbackContract.IFeedbackView {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etContent)
    EditText etContent;

    /**
     * Read in initView and used by request, so the user id comes from the login stored when the
     * screen opened.
     */
    private LoginInfoBean loginInfoBean;

    /**
     * Set in createPresenter and registered with the MultiplePresenter.
     */
    private FeedbackPresenter feedbackPresenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "帮助反馈");
        ActionBar.setBackIcon(this, v -> finish());
        // The right label opens FeedbackListActivity, where earlier submissions are listed.
        ActionBar.setRightLabel(this, "反馈记录", v -> FeedbackListActivity.start(this));
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Only the content is required; an empty content shows a toast and returns before the dialog
     * or request.
     */
    private void request() {
        String content = etContent.getText().toString();
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("问题不能为空");
            return;
        }
        // The dialog shown here is hidden by commitFeedback on success or by onFail on failure.
        showProgressDialog();
        // The phone may be empty and is sent as is.
        feedbackPresenter.commitFeedback(loginInfoBean.getId(), content, phone == null ? "" : phone);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter<>(this);
        feedbackPresenter = new FeedbackPresenter();
        multiplePresenter.addPresenter(feedbackPresenter);
        return multiplePresenter;
    }

    @Override
    public void commitFeedback(String message) {
        hideProgressDialog();
        ToastUtils.showToast("提交成功");
        finish();
    }

    @Override
    public void onFail(int e, String meg) {
        hideProgressDialog();
        ToastUtils.showToast(meg);
    }

    @Override
    public void getFeedbackList(List<FeedbackBean> data) {

    }

    @OnClick({R.id.btSure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btSure:
                request();
                break;
        }
    }
}
