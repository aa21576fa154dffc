/*
 * Shows tracking details for one shipment: order number, company name, tracking number, a
 * completed or in-progress status, and the list of tracking events. It also lets the user copy the
 * tracking number. The caller packs everything into the intent through start. initView unpacks it
 * and fills the views, and the copy click reads the same unpacked track object.
 */
package com.xj.xyhe.view.activity.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.LogisticsInfoBean;
import com.xj.xyhe.view.adapter.me.LogisticsDetailsAdapter;

public class LogisticsDetailsActivity extends BaseActivity {

    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvLogisticsNo)
    TextView tvLogisticsNo;
    @BindView(R.id.rvLogistics)
    RecyclerView rvLogistics;
    private LogisticsDetailsAdapter logisticsDetailsAdapter;
    private LogisticsInfoBean.QueryTrackRespDTO data;
    private String name;
    private String orderNo;

    /**
     * The track object goes in as a Serializable under "data", and the company name and order
     * number go in as strings under "name" and "orderNo". initView reads back these three keys, so
     * the keys must match on both sides.
     */
    public static void start(Context context, LogisticsInfoBean.QueryTrackRespDTO logisticsInfoBean,String compny, String orderNo) {
        Intent intent = new Intent(context, LogisticsDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", logisticsInfoBean);
        intent.putExtras(bundle);
        intent.putExtra("name", compny);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "订单追踪");
        ActionBar.setBackIcon(this, view -> finish());
        rvLogistics.setLayoutManager(new LinearLayoutManager(this));
        data = (LogisticsInfoBean.QueryTrackRespDTO) getIntent().getSerializableExtra("data");
        name = getIntent().getStringExtra("name");
        orderNo = getIntent().getStringExtra("orderNo");
        // If no track object arrived, all text views keep their layout contents and no adapter is
        // set.
        if (data != null) {
            tvCompany.setText(name);
            tvLogisticsNo.setText(data.getNu());
            tvOrderNo.setText(orderNo);
            // equals is called on the ischeck value itself, so that value must be non-null. "1"
            // selects the completed label and one colour; any other value selects the in-progress
            // label and the other colour.
            if (data.getIscheck().equals("1")) {
                tvOrderStatus.setText("交易完成");
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF34C759));
            }else{
                tvOrderStatus.setText("交易中");
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF4500));
            }
            // An adapter is attached only when there is at least one tracking event, so an empty
            // track leaves the list without an adapter.
            if (data.getData() != null && data.getData().size() > 0) {
                logisticsDetailsAdapter = new LogisticsDetailsAdapter(data.getData());
                rvLogistics.setAdapter(logisticsDetailsAdapter);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_details;
    }

    @OnClick({R.id.tvCopy})
    public void onClick(View view) {
        // This reads data directly, so it assumes initView found a track object in the intent.
        if (view.getId() == R.id.tvCopy) {
            copy(data.getNu());
        }
    }

    /**
     * Puts the text on the system clipboard as plain text and reports the result with a toast. Any
     * exception from the clipboard service is caught and shown as a failure.
     */
    private void copy(String text) {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", text);
            cm.setPrimaryClip(mClipData);
            ToastUtils.showToast("复制成功");
        } catch (Exception e) {
            ToastUtils.showToast("复制失败");
        }
    }

}
