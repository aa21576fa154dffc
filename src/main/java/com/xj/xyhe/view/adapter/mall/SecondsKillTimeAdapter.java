/*
 * Shows one tab per flash-sale time slot, with its start time and a status label. The label's
 * colour, size and background depend on whether the tab is selected and whether its session is
 * over, and every row uses the same layout.
 */
package com.xj.xyhe.view.adapter.mall;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.SecondsKillTimeBean;

import java.util.List;

public class SecondsKillTimeAdapter extends RViewAdapter<SecondsKillTimeBean> {


    public SecondsKillTimeAdapter(List<SecondsKillTimeBean> list) {
        super(list);
        addItemStyles(new ContentViewHolder());
    }

    /**
     * Maps a status key to its label; any other key leaves the view's previous text, which a
     * recycled tab would still show.
     */
    public void changeData(String hour, TextView textView) {
        switch (hour) {
            case "over":
                textView.setText("已结束");
                break;
            case "has_not_started":
                textView.setText("即将开始");
                break;
            case "started":
                textView.setText("进行中");
                break;
        }
    }


    class ContentViewHolder implements RViewItem<SecondsKillTimeBean> {

        @Override
        public boolean isItemView(SecondsKillTimeBean model, int position) {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, SecondsKillTimeBean bean, int position) {
            TextView tvTime = holder.getView(R.id.tvTime);
            TextView tvStatus = holder.getView(R.id.tvStatus);
            // Keeps the first five characters, so "10:00:00" shows as "10:00"; a start time
            // shorter than five characters throws.
            tvTime.setText(bean.getStartTime().substring(0, 5));
            changeData(bean.getStatus(), tvStatus);
            // Each branch sets text colour and background, so a recycled tab loses the previous
            // row's look. The selected-and-over branch leaves the text size as it was last set.
            if (bean.isSelect()) {
                if (bean.getStatus().equals("over")) {
                    tvStatus.setTextColor(ContextCompat.getColor(tvStatus.getContext(), R.color.color_ffffff));
                    tvStatus.setBackground(ContextCompat.getDrawable(tvStatus.getContext(), R.drawable.r45_c6c6c6_bg));
                } else {
                    // Selected tabs that are live or upcoming use 14sp red text on a white pill;
                    // unselected tabs use 12sp white text on a transparent one.
                    tvStatus.setTextSize(14f);
                    tvStatus.setTextColor(ContextCompat.getColor(tvStatus.getContext(), R.color.color_fc442b));
                    tvStatus.setBackground(ContextCompat.getDrawable(tvStatus.getContext(), R.drawable.r45_ffffff_bg));
                }
            } else {
                tvStatus.setTextSize(12f);
                tvStatus.setTextColor(ContextCompat.getColor(tvStatus.getContext(), R.color.color_ffffff));
                tvStatus.setBackground(ContextCompat.getDrawable(tvStatus.getContext(), R.drawable.r45_00000000_bg));
            }
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_seconds_kill_time;
        }

        @Override
        public boolean openClick() {
            return true;
        }
    }
}
