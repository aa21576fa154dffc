/*
 * Binds a list of tracking steps into timeline rows, where each row's markers and connector lines
 * depend on its position. The first row is highlighted, the second gets a transitional marker, and
 * later rows are grayed. The size captured by the constructor marks the last row, whose lower
 * connector segments are hidden so the timeline ends there. One item style is registered, and its
 * convert call does all the work for every row.
 */
package com.xj.xyhe.view.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.LogisticsInfoBean;

import java.util.List;

public class LogisticsDetailsAdapter extends RViewAdapter<LogisticsInfoBean.QueryTrackRespDTO.DataDTO> {

    /**
     * Row count read once in the constructor. The last-row test compares the position with size -
     * 1, so this value has to match the list being shown.
     */
    private int size = 0;

    public LogisticsDetailsAdapter(List<LogisticsInfoBean.QueryTrackRespDTO.DataDTO> datas) {
        super(datas);
        // A null list gives 0, so no position equals size - 1 and no row gets the last-row
        // treatment.
        size = datas != null ? datas.size() : 0;
        // Only one style is registered, and its isItemView accepts every bean, so all rows share
        // one layout.
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<LogisticsInfoBean.QueryTrackRespDTO.DataDTO> {
        @Override
        public int getItemLayout() {
            return R.layout.adapter_logistics_details;
        }

        @Override
        public boolean isItemView(LogisticsInfoBean.QueryTrackRespDTO.DataDTO bean, int position) {
            return true;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, LogisticsInfoBean.QueryTrackRespDTO.DataDTO bean, int position) {
            TextView tvDes = holder.getView(R.id.tvDes);
            TextView tvTime = holder.getView(R.id.tvTime);
            RelativeLayout reLine1 = holder.getView(R.id.reLine1);
            RelativeLayout reLine2 = holder.getView(R.id.reLine2);
            RelativeLayout reLine3 = holder.getView(R.id.reLine3);

            ImageView ivCircle1 = holder.getView(R.id.ivCircle1);
            ImageView ivCircle2 = holder.getView(R.id.ivCircle2);
            ImageView ivCircle = holder.getView(R.id.ivCircle);

            ImageView ivMaxLine1 = holder.getView(R.id.ivMaxLine1);
            ImageView ivMaxLine2 = holder.getView(R.id.ivMaxLine2);
            ImageView ivMaxLine3 = holder.getView(R.id.ivMaxLine3);

            ImageView ivMinLine1 = holder.getView(R.id.ivMinLine1);
            ImageView ivMinLine2 = holder.getView(R.id.ivMinLine2);
            ImageView ivMinLine3 = holder.getView(R.id.ivMinLine3);
            LinearLayout llContent = holder.getView(R.id.llContent);

            // The step text and timestamp are copied as they come from the bean, with no
            // formatting.
            tvDes.setText(bean.getContext());
            tvTime.setText(bean.getTime());

            // Row 0 is the newest step. It hides the connector above (reLine2, made INVISIBLE so
            // it keeps its space), shows the large marker ivCircle instead of the two small ones,
            // and paints text and lines in color_345d00 on the r8_logistics_item_bg card.
            if (position == 0) {
                reLine2.setVisibility(View.INVISIBLE);
                ivCircle1.setVisibility(View.GONE);
                ivCircle2.setVisibility(View.GONE);
                ivCircle.setVisibility(View.VISIBLE);
                ivMaxLine2.setVisibility(View.VISIBLE);
                ivMaxLine3.setVisibility(View.VISIBLE);
                tvDes.setTextColor(ContextCompat.getColor(ivMaxLine1.getContext(), R.color.color_345d00));
                ivMinLine2.setBackgroundColor(ContextCompat.getColor(ivCircle.getContext(), R.color.color_345d00));
                ivMinLine3.setBackgroundColor(ContextCompat.getColor(ivCircle.getContext(), R.color.color_345d00));
                tvTime.setTextColor(ContextCompat.getColor(tvTime.getContext(), R.color.color_345d00));
                llContent.setBackground(ContextCompat.getDrawable(ivCircle.getContext(), R.drawable.r8_logistics_item_bg));
            } else {
                ivCircle.setVisibility(View.GONE);
                reLine2.setVisibility(View.VISIBLE);
                ivMaxLine2.setVisibility(View.GONE);
                ivMaxLine3.setVisibility(View.GONE);
                tvDes.setTextColor(ContextCompat.getColor(ivMaxLine1.getContext(), R.color.color_333333));
                ivMinLine3.setBackgroundColor(ContextCompat.getColor(ivCircle.getContext(), R.color.color_E7E8E9));
                ivMinLine2.setBackgroundColor(ContextCompat.getColor(ivCircle.getContext(), R.color.color_E7E8E9));
                llContent.setBackground(ContextCompat.getDrawable(ivCircle.getContext(), R.drawable.r8_gray_bg));
                tvTime.setTextColor(ContextCompat.getColor(tvTime.getContext(), R.color.color_999999));
                // Row 1 sits next to the highlighted row. Its top connector ivMinLine1 takes the
                // highlight color and ivCircle2 uses point_logistics_circle_bg, so the colored
                // line runs down from row 0 into this marker.
                if (position == 1) {
                    ivCircle1.setVisibility(View.VISIBLE);
                    ivCircle2.setVisibility(View.VISIBLE);
                    ivMaxLine1.setVisibility(View.VISIBLE);
                    ivMinLine1.setBackgroundColor(ContextCompat.getColor(ivCircle.getContext(), R.color.color_345d00));
                    ivCircle2.setBackground(ContextCompat.getDrawable(ivCircle.getContext(), R.drawable.point_logistics_circle_bg));
                } else {
                    ivMaxLine1.setVisibility(View.GONE);
                    ivCircle1.setVisibility(View.GONE);
                    ivCircle2.setVisibility(View.VISIBLE);
                    ivMinLine1.setBackgroundColor(ContextCompat.getColor(ivCircle.getContext(), R.color.color_E7E8E9));
                    ivCircle2.setBackground(ContextCompat.getDrawable(ivCircle.getContext(), R.drawable.point_logistics_gray_bg));
                }
            }

            // The last row hides reLine1 and reLine3 so no connector runs below the final step.
            // With size 3, only row 2 hides them. With a single item, row 0 gets both the
            // first-row and last-row treatment.
            if (position == size - 1) {
                reLine1.setVisibility(View.INVISIBLE);
                reLine3.setVisibility(View.INVISIBLE);
            } else {
                reLine1.setVisibility(View.VISIBLE);
                reLine3.setVisibility(View.VISIBLE);
            }
        }
    }
}
