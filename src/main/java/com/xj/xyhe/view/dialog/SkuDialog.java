/*
 * Bottom sheet for picking a product spec, an optional child option and a quantity, which it
 * reports back together with an action type. Callers set the spec list, the price text and the
 * listener, then call showDialog with one of the action constants. onBindView selects the first
 * spec and wires up the controls, but only when the list is non-empty. initData redraws the cover,
 * price, name and child grid for the current skuBean. initChildData then writes the
 * selected-option label. Selection is kept in the beans' select flags, so it lives on in the
 * caller's lists.
 */
package com.xj.xyhe.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.ChildBean;
import com.xj.xyhe.model.entity.SkuBean;
import com.xj.xyhe.view.adapter.mall.SkuAdapter;
import com.xj.xyhe.view.adapter.mall.SkuChildAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择sku
 */
public class SkuDialog extends CustomDialog {

    /**
     * These codes go to showDialog and are passed back unchanged in onSkuClick. REPLACEMENT and
     * ZERO_REPLACEMENT lock the quantity.
     */
    public final static int ADD_CART = 0;//加入购物车
    public final static int RED_BI_PAY = 1;//红币抢兑
    public final static int NOW_PAY = 2;//立即购买
    public final static int RED_ZUAN = 3;//红钻抢兑
    public final static int REPLACEMENT = 4;//臻品置换
    public final static int ZERO_REPLACEMENT = 5;//零元置换


    private Context context;
    private ImageView ivClose, ivCover;
    private BoldTextView btSkuName, btSkuChildName, btMoney, btGg, btSure;
    private TextView tvNum, tvJian, tvJia;
    private RecyclerView rvSku, rvChildSku;
    private int type;
    private SkuAdapter skuAdapter;
    private SkuChildAdapter childAdapter;
    private List<SkuBean> skuBeans;
    private SkuBean skuBean;
    private ChildBean childBean;
    private List<ChildBean> childBeans;
    private List<String> skuChildLabels = new ArrayList<>();
    private OnSkuDialogListener onSkuDialogListener;
    /**
     * The quantity starts at 1 and the minus button never takes it below 1.
     */
    private int num = 1;
    private String money = "0";
    private String redBi = "0";

    public SkuDialog(Context context) {
        super(context, 1f, 1.5f, Gravity.BOTTOM);
        this.context = context;
    }

    public void setSkuBeans(List<SkuBean> skuBeans) {
        this.skuBeans = skuBeans;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRedBi(String redBi) {
        this.redBi = redBi;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sku;
    }

    @Override
    protected void onBindView() {
        ivCover = getView(R.id.ivCover);
        btGg = getView(R.id.btGg);
        btMoney = getView(R.id.btMoney);
        btSkuName = getView(R.id.btSkuName);
        rvSku = getView(R.id.rvSku);
        btSkuChildName = getView(R.id.btSkuChildName);
        tvJia = getView(R.id.tvJia);
        tvJian = getView(R.id.tvJian);
        tvNum = getView(R.id.tvNum);
        btSure = getView(R.id.btSure);
        rvChildSku = getView(R.id.rvChildSku);
        ivClose = getView(R.id.ivClose);
        ivClose.setOnClickListener(v -> dismiss());
        rvChildSku.setLayoutManager(new GridLayoutManager(context, 3));
        rvSku.setLayoutManager(new GridLayoutManager(context, 4));
        // Cell width for the 4-column spec grid is the screen width minus 60dp, divided by 4. At
        // 1080px and density 3: (1080 - 180) / 4 = 225px.
        int measuredWidth = (context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(60)) / 4;
        // With a null or empty list, no adapter or listeners are set, so the minus, plus and
        // confirm buttons do nothing; only close works.
        if (skuBeans != null && skuBeans.size() > 0) {
            skuBeans.get(0).setSelect(true);
            skuAdapter = new SkuAdapter(skuBeans, measuredWidth);
            rvSku.setAdapter(skuAdapter);
            skuBean = skuBeans.get(0);

            initData();

            initListener();
        }
    }

    private void initListener() {
        skuAdapter.setItemListener(new ItemListener<SkuBean>() {
            @Override
            public void onItemClick(View view, SkuBean data, int position) {
                skuBean = data;
                // Leaves exactly one spec flagged, the tapped position, then redraws the grid.
                for (int i = 0; i < skuBeans.size(); i++) {
                    skuBeans.get(i).setSelect(position == i);
                }
                skuAdapter.notifyDataSetChanged();
                // The first child becomes childBean and all child flags are cleared. initData then
                // re-flags that first child. A spec without children sets childBean to null, so
                // onSkuClick receives a null child.
                if (data.getChild() != null && data.getChild().size() > 0) {
                    childBeans = data.getChild();
                    childBean = childBeans.get(0);
                    for (int i = 0; i < childBeans.size(); i++) {
                        ChildBean childBean = childBeans.get(i);
                        childBean.setSelect(false);
                    }
                } else {
                    childBean = null;
                }
                initData();
            }

            @Override
            public boolean onItemLongClick(View view, SkuBean data, int position) {
                return false;
            }
        });

        tvJian.setOnClickListener(v -> {
            // The replacement types allow only one item, so both buttons only show a toast and num
            // stays unchanged.
            if (type == REPLACEMENT || type == ZERO_REPLACEMENT) {
                ToastUtils.showToast("只能置换一件哦");
            } else {
                if (num == 1) {
                    ToastUtils.showToast("不能再减了");
                } else {
                    num--;
                    tvNum.setText(num + "");
                }
            }
        });

        tvJia.setOnClickListener(v -> {
            if (type == REPLACEMENT || type == ZERO_REPLACEMENT) {
                ToastUtils.showToast("只能置换一件哦");
            } else {
                // This class sets no upper limit on the quantity.
                num++;
                tvNum.setText(num + "");
            }
        });

        // Reports the current spec, child, quantity and type, then dismisses; without a listener,
        // it only dismisses.
        btSure.setOnClickListener(v -> {
            if (onSkuDialogListener != null) {
                onSkuDialogListener.onSkuClick(skuBean, childBean, num, type);
            }
            dismiss();
        });
    }

    private void initData() {
        if (skuBean == null) {
            return;
        }
        // The image is center-cropped, then its corners are rounded with a 20px radius;
        // DiskCacheStrategy.ALL caches both the source image and the transformed result.
        Glide.with(ivCover).load(skuBean.getImg()).transform(new CenterCrop(), new RoundedCorners(20)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivCover);
        btMoney.setText(money);
        btSkuName.setText(skuBean.getName());

        // A fresh child adapter is built each time, with the first child selected and its listener
        // reattached.
        if (skuBean.getChild() != null && skuBean.getChild().size() > 0) {
            childBeans = skuBean.getChild();
            childBean = childBeans.get(0);
            childBean.setSelect(true);
            childAdapter = new SkuChildAdapter(childBeans);
            rvChildSku.setAdapter(childAdapter);
            childAdapter.setItemListener(new ItemListener<ChildBean>() {
                @Override
                public void onItemClick(View view, ChildBean data, int position) {
                    childBean = data;
                    for (int i = 0; i < childBeans.size(); i++) {
                        ChildBean childBean = childBeans.get(i);
                        childBean.setSelect(i == position);
                    }
                    childAdapter.notifyDataSetChanged();
                    initChildData();
                }

                @Override
                public boolean onItemLongClick(View view, ChildBean data, int position) {
                    return false;
                }
            });
        }

        // initChildData returns early when childBean is null, so btGg keeps whatever text it
        // showed before.
        initChildData();
    }

    private void initChildData() {
        if (childBean == null) {
            return;
        }
        // For a spec "Red" with child "XL", the label reads "已选 Red XL".
        btGg.setText("已选 " + skuBean.getName() + " " + (childBean == null ? "" : childBean.getName()));
    }

    public void setOnSkuDialogListener(OnSkuDialogListener onSkuDialogListener) {
        this.onSkuDialogListener = onSkuDialogListener;
    }

    /**
     * The type is stored before show() so that the click handlers wired in onBindView see the
     * requested action.
     */
    public void showDialog(int type) {
        this.type = type;
        show();
    }

    public interface OnSkuDialogListener {
        void onSkuClick(SkuBean skuBean, ChildBean childBean, int num, int type);
    }
}
