/*
 * Connects BlindBoxDetailsActivity's view fields and click handling to the views found under one
 * root view, and later undoes that link. The constructor looks up each required view by id and
 * stores it in the activity's field. For the ten clickable views it also keeps its own reference
 * and installs a debouncing listener that forwards to target.onClick. unbind clears the activity's
 * fields and removes those listeners. It may run only once per instance, after the constructor has
 * finished.
 */
package com.xj.xyhe.view.activity.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.view.widget.BoxDetailsView;
import com.xj.xyhe.view.widget.TiltedTextView;

public class BlindBoxDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect that it already ran.
     */
    private BlindBoxDetailsActivity target;

    /**
     * Each of these holds one view that got a click listener, so unbind can remove it. The views
     * for tvSelectAllGoods, ivBack, llWarehouse, ivNewHandle, llCustomService and tvUse have no
     * activity field, so these references are the only ones kept here.
     */
    private View view7f090114;
    private View view7f090110;
    private View view7f090190;
    private View view7f090815;
    private View view7f0902da;
    private View view7f0901d1;
    private View view7f0902a1;
    private View view7f0902c1;
    private View view7f0902c0;
    private View view7f0902e9;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set.
     * Otherwise the required lookups find nothing and throw.
     */
    public BlindBoxDetailsActivity_ViewBinding(BlindBoxDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BlindBoxDetailsActivity_ViewBinding(final BlindBoxDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not a
        // TiltedTextView. The quoted text names the field in that error message.
        target.btAmount = Utils.findRequiredViewAsType(source, R.id.btAmount, "field 'btAmount'", TiltedTextView.class);
        // Views that are both a field and a click target are looked up once with findRequiredView
        // and then cast. The same object is stored in the activity, kept in view7f090114 and given
        // the listener.
        view = Utils.findRequiredView(source, R.id.tvFiveAmount, "field 'tvFiveAmount' and method 'onClick'");
        target.tvFiveAmount = Utils.castView(view, R.id.tvFiveAmount, "field 'tvFiveAmount'", TextView.class);
        view7f090114 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another
        // one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same target.onClick, so that method has to
                // tell views apart by the id of p0.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOneAmount, "field 'tvOneAmount' and method 'onClick'");
        target.tvOneAmount = Utils.castView(view, R.id.tvOneAmount, "field 'tvOneAmount'", TextView.class);
        view7f090110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three lists, the app bar and the images are only looked up and stored; they get no
        // listener here.
        target.rvLevel = Utils.findRequiredViewAsType(source, R.id.rvLevel, "field 'rvLevel'", RecyclerView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
        target.rvLike = Utils.findRequiredViewAsType(source, R.id.rvLike, "field 'rvLike'", RecyclerView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
        target.boxView = Utils.findRequiredViewAsType(source, R.id.boxView, "field 'boxView'", BoxDetailsView.class);
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llCollection, "field 'llCollection' and method 'onClick'");
        target.llCollection = Utils.castView(view, R.id.llCollection, "field 'llCollection'", LinearLayout.class);
        view7f090190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCCK = Utils.findRequiredViewAsType(source, R.id.ivCCK, "field 'ivCCK'", ImageView.class);
        target.ivSJK = Utils.findRequiredViewAsType(source, R.id.ivSJK, "field 'ivSJK'", ImageView.class);
        target.btOrgAmount = Utils.findRequiredViewAsType(source, R.id.btOrgAmount, "field 'btOrgAmount'", TextView.class);
        target.btBlackBlueNum = Utils.findRequiredViewAsType(source, R.id.btBlackBlueNum, "field 'btBlackBlueNum'", TextView.class);
        target.tvBlueDKAmount = Utils.findRequiredViewAsType(source, R.id.tvBlueDKAmount, "field 'tvBlueDKAmount'", TextView.class);
        target.tvBlueMemberDKAmount = Utils.findRequiredViewAsType(source, R.id.tvBlueMemberDKAmount, "field 'tvBlueMemberDKAmount'", TextView.class);
        target.tvXsZc = Utils.findRequiredViewAsType(source, R.id.tvXsZc, "field 'tvXsZc'", TextView.class);
        target.ivMemberXs = Utils.findRequiredViewAsType(source, R.id.ivMemberXs, "field 'ivMemberXs'", ImageView.class);
        target.ivGoodsLc = Utils.findRequiredViewAsType(source, R.id.ivGoodsLc, "field 'ivGoodsLc'", ImageView.class);
        target.llLabel = Utils.findRequiredViewAsType(source, R.id.llLabel, "field 'llLabel'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btSureThree, "field 'btSureThree' and method 'onClick'");
        target.btSureThree = Utils.castView(view, R.id.btSureThree, "field 'btSureThree'", TextView.class);
        view7f090815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvXsZcThree = Utils.findRequiredViewAsType(source, R.id.tvXsZcThree, "field 'tvXsZcThree'", TextView.class);
        // tvSelectAllGoods is bound for its click only, so the activity gets no field for it. The
        // view stays reachable only through view7f0902da until unbind.
        view = Utils.findRequiredView(source, R.id.tvSelectAllGoods, "method 'onClick'");
        view7f0902da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        view7f0901d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llWarehouse, "method 'onClick'");
        view7f0902a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNewHandle, "method 'onClick'");
        view7f0902c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCustomService, "method 'onClick'");
        view7f0902c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUse, "method 'onClick'");
        view7f0902e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reads target, fails if it is already null, and then nulls it before clearing anything. A
     * second unbind therefore throws at once instead of clearing twice.
     */
    @Override
    public void unbind() {
        BlindBoxDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer holds these views, and any later use of these fields
        // in the activity meets null.
        target.btAmount = null;
        target.tvFiveAmount = null;
        target.tvOneAmount = null;
        target.rvLevel = null;
        target.rvGoods = null;
        target.rvLike = null;
        target.llTop = null;
        target.appBar = null;
        target.ivBg = null;
        target.boxView = null;
        target.ivCollection = null;
        target.llCollection = null;
        target.ivCCK = null;
        target.ivSJK = null;
        target.btOrgAmount = null;
        target.btBlackBlueNum = null;
        target.tvBlueDKAmount = null;
        target.tvBlueMemberDKAmount = null;
        target.tvXsZc = null;
        target.ivMemberXs = null;
        target.ivGoodsLc = null;
        target.llLabel = null;
        target.llBottom = null;
        target.btSureThree = null;
        target.tvXsZcThree = null;

        // Removing each listener drops the view's hold on the anonymous listener, which captures
        // target. Each reference is then nulled so this binding keeps no views either.
        view7f090114.setOnClickListener(null);
        view7f090114 = null;
        view7f090110.setOnClickListener(null);
        view7f090110 = null;
        view7f090190.setOnClickListener(null);
        view7f090190 = null;
        view7f090815.setOnClickListener(null);
        view7f090815 = null;
        view7f0902da.setOnClickListener(null);
        view7f0902da = null;
        view7f0901d1.setOnClickListener(null);
        view7f0901d1 = null;
        view7f0902a1.setOnClickListener(null);
        view7f0902a1 = null;
        view7f0902c1.setOnClickListener(null);
        view7f0902c1 = null;
        view7f0902c0.setOnClickListener(null);
        view7f0902c0 = null;
        view7f0902e9.setOnClickListener(null);
        view7f0902e9 = null;
    }
}
