/*
 * Feedback details screen: it reads the FeedbackBean passed under the "data" extra and shows its
 * phone, time and content. If the extra is missing, the three views keep their layout defaults.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cjj.commonlibrary.view.BaseActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.FeedbackBean;

public class FeedbackDetailsActivity extends BaseActivity {
    @BindView(R.id.btPhone)
    BoldTextView btPhone;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;

    private FeedbackBean feedbackBean;


    /**
     * The bean is put as a Serializable under the key "data", the same key initView reads back.
     */
    public static void start(Context context, FeedbackBean bean) {
        Intent intent = new Intent(context, FeedbackDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_details;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "反馈详情");
        ActionBar.setBackIcon(this, v -> finish());

        // A missing extra yields null, and the check below then leaves the views untouched.
        feedbackBean = (FeedbackBean)getIntent().getSerializableExtra("data");
        if (feedbackBean!=null){
            btPhone.setText(feedbackBean.getPhone());
            tvTime.setText(feedbackBean.getCtime());
            tvContent.setText(feedbackBean.getContent());
        }
    }
}
