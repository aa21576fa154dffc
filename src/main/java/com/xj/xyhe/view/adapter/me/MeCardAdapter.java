/*
 * Shows the user's cards as rows of three kinds, chosen by each bean's viewType and type fields.
 * Rows with viewType 1 and type "reopen" or "upgrade" each get their own layout but the same
 * binding: a title built from the box type name, plus a button whose look and label follow the
 * status. Rows with viewType 0 show a static empty layout. A tap on the button reaches the
 * optional OnMeCardListener only when the card's status is "init".
 */
package com.xj.xyhe.view.adapter.me;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.CardInfoBean;

import java.util.List;

public class MeCardAdapter extends RViewAdapter<CardInfoBean> {

    /**
     * Optional callback set through setOnMeCardListener. It may still be null when rows are bound,
     * so every click checks it first.
     */
    private OnMeCardListener onMeCardListener;


    /**
     * Three styles are registered. Their isItemView tests split on viewType (0 or 1) and, for 1,
     * on type "reopen" versus "upgrade".
     */
    public MeCardAdapter(List<CardInfoBean> datas) {
        super(datas);
        addItemStyles(new CCViewHolder());
        addItemStyles(new SJViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    public void setOnMeCardListener(OnMeCardListener onMeCardListener) {
        this.onMeCardListener = onMeCardListener;
    }

    //CCViewHolder 重开卡
    class CCViewHolder implements RViewItem<CardInfoBean> {
        @Override
        public int getItemLayout() {
            return R.layout.adapter_me_card_cc;
        }

        @Override
        public boolean isItemView(CardInfoBean bean, int position) {
            // Both conditions are needed. A viewType 1 bean whose type is neither "reopen" nor
            // "upgrade" matches none of the three styles shown here.
            return bean.getViewType() == 1 && bean.getType().equals("reopen");
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, CardInfoBean bean, int position) {

            BoldTextView btTitle = holder.getView(R.id.btTitle);
            TextView tvGo = holder.getView(R.id.tvGo);
            // The title is the fixed prefix followed by the bean's box type name.
            btTitle.setText("仅用于：" + bean.getBoxTypeName());
            // Status "init" gets the red button and the use-now label. Every other status gets the
            // gray button, labelled "used" only for status "used" and "unusable" for anything
            // else.
            if (bean.getStatus().equals("init")) {
                tvGo.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.r45_red_bg));
                tvGo.setText("立即使用");
            } else {
                tvGo.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.r45_999999_bg));
                if (bean.getStatus().equals("used")) {
                    tvGo.setText("已使用");
                } else {
                    tvGo.setText("不可使用");
                }
            }
            // The listener is attached to every bound row but checks status again when tapped, so
            // gray buttons do nothing. The check reads the bean captured at bind time.
            tvGo.setOnClickListener(v -> {
                if (onMeCardListener != null && bean.getStatus().equals("init")) {
                    onMeCardListener.onGoUseClick(bean);
                }
            });
        }
    }

    //SJViewHolder 升级卡
    class SJViewHolder implements RViewItem<CardInfoBean> {
        @Override
        public int getItemLayout() {
            return R.layout.adapter_me_card_sj;
        }

        @Override
        public boolean isItemView(CardInfoBean bean, int position) {
            // Same test as the reopen style, with type "upgrade". The binding below is the same as
            // that style's, except for the layout it inflates.
            return bean.getViewType() == 1 && bean.getType().equals("upgrade");
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, CardInfoBean bean, int position) {

            BoldTextView btTitle = holder.getView(R.id.btTitle);
            TextView tvGo = holder.getView(R.id.tvGo);
            btTitle.setText("仅用于：" + bean.getBoxTypeName());
            if (bean.getStatus().equals("init")) {
                tvGo.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.r45_red_bg));
                tvGo.setText("立即使用");
            } else {
                tvGo.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.r45_999999_bg));
                if (bean.getStatus().equals("used")) {
                    tvGo.setText("已使用");
                } else {
                    tvGo.setText("不可使用");
                }
            }
            tvGo.setOnClickListener(v -> {
                if (onMeCardListener != null && bean.getStatus().equals("init")) {
                    onMeCardListener.onGoUseClick(bean);
                }
            });
        }
    }

    class EmptyViewHolder implements RViewItem<CardInfoBean> {
        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }

        @Override
        public boolean isItemView(CardInfoBean bean, int position) {
            // viewType 0 marks a placeholder row. It only inflates layout_empty, so convert has
            // nothing to bind.
            return bean.getViewType() == 0;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, CardInfoBean bean, int position) {

        }
    }

    /**
     * Implemented by the screen hosting the list. It only ever receives cards whose status was
     * "init" when tapped.
     */
    public interface OnMeCardListener {
        void onGoUseClick(CardInfoBean cardInfoBean);
    }
}
