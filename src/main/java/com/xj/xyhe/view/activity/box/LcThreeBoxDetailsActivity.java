/*
 * Shows the details page of one blind box, chosen by the "id" intent extra, by starting several
 * requests through six presenters grouped under one MultiplePresenter and filling views as each
 * callback comes back. request() asks for box details, winning rate, recommended boxes and liked
 * boxes together. When logged in, the member check runs first, and its callback then asks for blue
 * diamond info and the box price; when logged out, the price is asked for directly. The price
 * callback sets infoDTO, which the buy button needs before it opens the order screen. A
 * BoxDetailsEvent on the EventBus reruns the whole request, and a dialog that cannot be cancelled
 * appears at most once per calendar day.
 */
package com.xj.xyhe.view.activity.box;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cjj.commonlibrary.model.event.BoxDetailsEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.google.android.material.appbar.AppBarLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.box.BlindBoxLikeContract;
import com.xj.xyhe.model.box.IBlindBoxDetailsContract;
import com.xj.xyhe.model.box.WinningRateContract;
import com.xj.xyhe.model.entity.BlindBoxDetailsBean;
import com.xj.xyhe.model.entity.BlindBoxLikeBean;
import com.xj.xyhe.model.entity.BlueDiamondInfoBean;
import com.xj.xyhe.model.entity.CollectInfoBean;
import com.xj.xyhe.model.entity.LevelVosBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.MemberInfoBean;
import com.xj.xyhe.model.entity.WinningRateBean;
import com.xj.xyhe.model.mall.BlueDiamondContract;
import com.xj.xyhe.model.me.CollectContract;
import com.xj.xyhe.model.me.MemberContract;
import com.xj.xyhe.presenter.CollectPresenter;
import com.xj.xyhe.presenter.box.BlindBoxDetailsPresenter;
import com.xj.xyhe.presenter.box.BlindBoxLikePresenter;
import com.xj.xyhe.presenter.box.RecommendedBoxBean;
import com.xj.xyhe.presenter.box.WinningRatePresenter;
import com.xj.xyhe.presenter.mall.BlueDiamondPresenter;
import com.xj.xyhe.presenter.me.MemberPresenter;
import com.xj.xyhe.view.activity.LoginActivity;
import com.xj.xyhe.view.activity.action.ActionWebViewActivity;
import com.xj.xyhe.view.activity.me.AgreementActivity;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;
import com.xj.xyhe.view.adapter.box.BlindBoxLikeAdapter;
import com.xj.xyhe.view.adapter.box.BlindBoxRecommendedAdapter;
import com.xj.xyhe.view.adapter.box.LevelVosAdapter;
import com.xj.xyhe.view.dialog.BlindBoxGoodsDialog;
import com.xj.xyhe.view.dialog.LcThreeDialog;
import com.xj.xyhe.view.widget.BoxDetailsView;
import com.xj.xyhe.view.widget.TiltedTextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing six view contracts lets each presenter deliver its results straight to this
 * activity; nothing here orders those callbacks, so a field set by one callback can still be null
 * when another runs.
 */
public class LcThreeBoxDetailsActivity extends BaseMVPActivity<MultiplePresenter> implements IBlindBoxDetailsContract.IBlindBoxDetailsView, WinningRateContract.IWinningRateView, BlindBoxLikeContract.IBlindBoxLikeView, CollectContract.ICollectView, BlueDiamondContract.IBlueDiamondView, MemberContract.IMemberView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lc_three_box_details;
    }

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.rvLevel)
    RecyclerView rvLevel;
    @BindView(R.id.btAmount)
    TiltedTextView btAmount;
    @BindView(R.id.rvLike)
    RecyclerView rvLike;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.boxView)
    BoxDetailsView boxView;
    @BindView(R.id.btOrgAmount)
    TextView btOrgAmount;
    @BindView(R.id.tvXsZc)
    TextView tvXsZc;
    @BindView(R.id.ivMemberXs)
    ImageView ivMemberXs;
    @BindView(R.id.ivGoodsLc)
    ImageView ivGoodsLc;
    @BindView(R.id.btSureThree)
    TextView btSureThree;
    @BindView(R.id.tvXsZcThree)
    TextView tvXsZcThree;

    /**
     * The id travels as the "id" extra, which initView reads back into the id field used by every
     * request.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, LcThreeBoxDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private BlindBoxDetailsPresenter blindBoxDetailsPresenter;
    private WinningRatePresenter winningRatePresenter;
    private BlindBoxLikePresenter blindBoxLikePresenter;
    private CollectPresenter collectPresenter;
    private BlueDiamondPresenter blueDiamondPresenter;
    private MemberPresenter memberPresenter;

    private BlindBoxDetailsBean blindBoxDetailsBean;
    private BlindBoxLikeAdapter likeAdapter;
    /**
     * Set only by the selectBoxMoney callback; until then it is null and the buy button does
     * nothing.
     */
    private BlindBoxDetailsBean.InfoDTO infoDTO;
    private BlindBoxGoodsDialog blindBoxGoodsDialog;
    private LcThreeDialog lcThreeDialog;
    private List<BlindBoxLikeBean> likeBeans = new ArrayList<>();
    private String id;
    private LoginInfoBean loginInfoBean;
    /**
     * Screen width minus 24dp, set in initView and divided among the level items in
     * getWinningRateInfo.
     */
    private int width;
    private BlueDiamondInfoBean blueDiamondInfoBean;
    private boolean isMember = false;

    /**
     * Handles the six clicks wired by the binding class; buy, warehouse and the web page action
     * send a user with no login info to the login screen instead.
     */
    @OnClick({R.id.tvSelectAllGoods, R.id.ivBack, R.id.llWarehouse, R.id.ivNewHandle, R.id.tvUse, R.id.btSureThree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSelectAllGoods:
                if (blindBoxGoodsDialog != null) {
                    blindBoxGoodsDialog.show();
                }
                break;
            case R.id.btSureThree:
                if (loginInfoBean == null) {
                    LoginActivity.start(this);
                    return;
                }
                if (infoDTO == null) return;
                // infoDTO is only checked for presence; the order screen gets the box id and fixed
                // arguments, not values from infoDTO.
                BoxSubmitOrderActivity.start(this, id, 3, false, false, 3, "");
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.llWarehouse:
                if (loginInfoBean != null) {
                    WarehouseManagerActivity.start(this, 0);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.ivNewHandle:
                if (blindBoxDetailsBean == null) return;
                NewHandleActivity.start(this, 2, id, "");
                break;
            case R.id.tvUse:
                if (loginInfoBean == null) {
                    LoginActivity.start(this);
                } else {
                    // The page receives the logged-in user's id as a query parameter.
                    ActionWebViewActivity.start(this, "https://h5.shop.example/h5/#pages/sale/vip1?userId=" + loginInfoBean.getId(), 1);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // boxView.onDestroy is called only once getBoxDetails has stored box data.
        if (blindBoxDetailsBean != null) {
            boxView.onDestroy();
        }
        // Matches the register call in initView so the bus stops delivering refresh events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected void initView() {
        llTop.setPadding(0, getStatusBarHeight(), 0, 0);
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        initBox();
        // For example, if the screen is 1080px and dip2px(24) returns 72, width is 1008.
        width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(24);
        rvLike.setLayoutManager(new LinearLayoutManager(this));
        likeAdapter = new BlindBoxLikeAdapter(likeBeans);
        rvLike.setAdapter(likeAdapter);
        // Tapping a liked box opens the general details screen for it and closes this one.
        likeAdapter.setItemListener(new ItemListener<BlindBoxLikeBean>() {
            @Override
            public void onItemClick(View view, BlindBoxLikeBean item, int position) {
                BlindBoxDetailsActivity.start(LcThreeBoxDetailsActivity.this, item.getId(), false, false);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, BlindBoxLikeBean item, int position) {
                return false;
            }
        });
        Glide.with(ivBg).load(R.mipmap.box_details_bg).into(ivBg);

        // Draws the original price with a strike-through line so it reads as the price before
        // reduction.
        btOrgAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        btOrgAmount.getPaint().setAntiAlias(true);

        //判断时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date uses the device's default time zone. Because the date is saved right after
        // the dialog is shown, the dialog appears only on the first visit of each day.
        String date = format.format(new Date());
        if (!date.equals(DataManager.getInstance().getActivityTime())) {
            lcThreeDialog = new LcThreeDialog(this);
            // The back key cannot dismiss the dialog.
            lcThreeDialog.setCancelable(false);
            lcThreeDialog.show();
            DataManager.getInstance().setActivityTime(date);
        }
    }

    /**
     * Sizes boxView from the screen width alone. For 1080px: height = (int)(1080 / 0.738189) =
     * 1463, frame height = (int)(1463 * 0.5577428) = 815, frame width = (int)(1080 * 0.8) = 864.
     * The casts truncate the fractions.
     */
    private void initBox() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = (int) (width / 0.738189f);

        int frameHeight = (int) (height * 0.5577428f);
        boxView.getLayoutParams().height = frameHeight;

        int frameWidth = (int) (width * 0.8f);
        boxView.getLayoutParams().width = frameWidth;
    }

    @Override
    protected void initData() {
        super.initData();
        request();
    }

    /**
     * Reads the login state again on every call, so the refresh event picks up a login that
     * happened elsewhere.
     */
    private void request() {
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfoBean != null) {
            // A logged-out user is sent as an empty user id instead of leaving the call out.
            blindBoxDetailsPresenter.getBoxDetails(id, loginInfoBean.getId());
        } else {
            blindBoxDetailsPresenter.getBoxDetails(id, "");
        }
        winningRatePresenter.getWinningRateInfo(id);
        // Asks for page 1 with 3 items and passes the device brand along.
        blindBoxDetailsPresenter.getRecommendedBoxList(id, 1, 3, Build.BRAND);
        blindBoxLikePresenter.getBlindBoxLikeList("");
        if (loginInfoBean != null) {
            memberPresenter.isMember(loginInfoBean.getId());
        } else {
            // Without login there is no member check, so the price is asked for here; otherwise
            // isMember() asks for it.
            blindBoxDetailsPresenter.selectBoxMoney(id, false, false);
        }
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // Each child presenter is kept in a field so it can be called directly, while the
        // MultiplePresenter handles their shared lifecycle.
        MultiplePresenter presenter = new MultiplePresenter(this);

        blindBoxDetailsPresenter = new BlindBoxDetailsPresenter();
        presenter.addPresenter(blindBoxDetailsPresenter);

        winningRatePresenter = new WinningRatePresenter();
        presenter.addPresenter(winningRatePresenter);

        blindBoxLikePresenter = new BlindBoxLikePresenter();
        presenter.addPresenter(blindBoxLikePresenter);

        collectPresenter = new CollectPresenter();
        presenter.addPresenter(collectPresenter);

        blueDiamondPresenter = new BlueDiamondPresenter();
        presenter.addPresenter(blueDiamondPresenter);

        memberPresenter = new MemberPresenter();
        presenter.addPresenter(memberPresenter);

        return presenter;
    }

    @Override
    public void getBoxDetails(BlindBoxDetailsBean blindBoxDetailsBean) {
        this.blindBoxDetailsBean = blindBoxDetailsBean;
        if (this.blindBoxDetailsBean != null) {
            boxView.setData(blindBoxDetailsBean.getList(), blindBoxDetailsBean.getInfo().getImg());
            // Double.parseDouble throws if the price string is null or not numeric. A price of 0
            // or less hides the struck-through original price.
            if (Double.parseDouble(this.blindBoxDetailsBean.getInfo().getOriginalPrice()) > 0) {
                btOrgAmount.setText(getString(R.string.bi) + this.blindBoxDetailsBean.getInfo().getOriginalPrice());
            } else {
                btOrgAmount.setVisibility(View.GONE);
            }
            // A positive coupon price is shown with a post-coupon label; otherwise the plain
            // per-item price is shown.
            if (Double.parseDouble(this.blindBoxDetailsBean.getCouponPrice()) > 0) {
                btAmount.setText("券后价:" + getString(R.string.bi) + this.blindBoxDetailsBean.getCouponPrice());
            } else {
                btAmount.setText(getString(R.string.bi) + blindBoxDetailsBean.getInfo().getMoney() + "/个");
            }

        }
    }

    @Override
    public void getRecommendedBoxList(List<RecommendedBoxBean> recommendedBoxBeans) {
        // An empty or null list keeps whatever adapter rvGoods already had.
        if (recommendedBoxBeans != null && recommendedBoxBeans.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvGoods.setLayoutManager(layoutManager);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // Three items share the screen width minus 40dp. With 1080px and dip2px(40) = 120,
            // each item is 320px wide.
            int width = (screenWidth - DensityUtils.dip2px(24 + 16)) / 3;
            BlindBoxRecommendedAdapter adapter = new BlindBoxRecommendedAdapter(recommendedBoxBeans, width);
            rvGoods.setAdapter(adapter);
        }
    }

    @Override
    public void selectBoxMoney(BlindBoxDetailsBean.InfoDTO infoDTO, boolean useCoupon, boolean useDiamond) {
        this.infoDTO = infoDTO;
    }

    @Override
    public void onFail(int code, String msg) {
        hideProgressDialog();
    }

    @Override
    public void getWinningRateInfo(WinningRateBean winningRateBean) {
        if (winningRateBean != null) {
            if (winningRateBean.getLevelVos() != null && winningRateBean.getLevelVos().size() > 0) {
                List<LevelVosBean> levelVos = winningRateBean.getLevelVos();
                int size;
                // Fewer than five levels fill the row evenly, so 3 levels at width 1008 get 336
                // each. With five or more, each gets width/4, so four fit and the rest scroll.
                if (levelVos.size() < 5) {
                    size = width / levelVos.size();
                } else {
                    size = width / 4;
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvLevel.setLayoutManager(layoutManager);
                LevelVosAdapter adapter = new LevelVosAdapter(levelVos, size);
                rvLevel.setAdapter(adapter);
            }
        }

        // The goods dialog is rebuilt on every result, even a null one. Until this callback runs,
        // the "select all goods" click does nothing.
        blindBoxGoodsDialog = new BlindBoxGoodsDialog(this, id, winningRateBean);
    }

    @Override
    public void getBlindBoxLikeList(List<BlindBoxLikeBean> blindBoxLikeBeans) {
        // An empty or null result keeps the items already shown.
        if (blindBoxLikeBeans != null && blindBoxLikeBeans.size() > 0) {
            List<BlindBoxLikeBean> beans = splitLabels(blindBoxLikeBeans);

            // New items replace the contents of the same list the adapter holds.
            likeBeans.clear();
            likeBeans.addAll(beans);
            likeAdapter.notifyData(likeBeans.size());
        }
    }

    /**
     * 标签分割
     */
    private List<BlindBoxLikeBean> splitLabels(List<BlindBoxLikeBean> blindBoxLikeBeans) {
        // Splits each bean's labels on single spaces, in place. One part sets label1, two parts
        // set label1 and label2, and three or more set neither. "a b" gives label1 "a" and label2
        // "b". The same list is returned.
        for (int i = 0; i < blindBoxLikeBeans.size(); i++) {
            BlindBoxLikeBean bean = blindBoxLikeBeans.get(i);
            if (!TextUtils.isEmpty(bean.getLabels())) {
                String[] splits = bean.getLabels().split(" ");
                if (splits.length == 1) {
                    bean.setLabel1(splits[0]);
                } else if (splits.length == 2) {
                    bean.setLabel1(splits[0]);
                    bean.setLabel2(splits[1]);
                }
            }
        }
        return blindBoxLikeBeans;
    }

    @Override
    public void getCollectList(List<CollectInfoBean> collectInfoBeans) {

    }

    @Override
    public void updateCollectStatus(String hint) {
        // Toggles between 1 and 2; any value other than 1 becomes 1. This needs getBoxDetails to
        // have stored a bean first.
        if (blindBoxDetailsBean.getInfo().getIsCollect() == 1) {
            blindBoxDetailsBean.getInfo().setIsCollect(2);
        } else {
            blindBoxDetailsBean.getInfo().setIsCollect(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(BoxDetailsEvent event) {
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        request();
    }

    /**
     * Makes the characters from length-7 up to, but not including, the last one clickable and
     * colored. For a 20-character text that is indices 13 to 18. The text must be at least 7
     * characters long or setSpan throws.
     */
    private void textClick(TextView tv, String txt) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(txt);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                AgreementActivity.start(LcThreeBoxDetailsActivity.this, 4);
            }
        }, txt.length() - 7, txt.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sb);
        // The color span is added after the first setText, so the text is set again for it to
        // show.
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#ff33b5e5"));
        sb.setSpan(span1, txt.length() - 7, txt.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(sb);
    }

    /**
     * Unlike the buy button, this uses infoDTO's own id, so infoDTO must already be set.
     */
    private void surePay(int type) {
        if (LoginInfoManager.getInstance().getLoginInfo() != null) {
            BoxSubmitOrderActivity.start(this, infoDTO.getId(), type, false, false, 3, "");
        } else {
            LoginActivity.start(this);
        }
    }

    @Override
    public void getGoodsBlueDiamondInfo(BlueDiamondInfoBean bean) {

    }

    /**
     * The local loginInfoBean shadows the field, so this reads the current login directly. Nothing
     * is asked for when logged out.
     */
    private void getBlueDiamondInfo() {
        LoginInfoBean loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfoBean != null) {
            blueDiamondPresenter.getBoxBlueDiamondInfo(loginInfoBean.getId(), id, false, 1);
        }
    }

    @Override
    public void getBoxBlueDiamondInfo(BlueDiamondInfoBean infoBean) {
        this.blueDiamondInfoBean = infoBean;
    }

    @Override
    public void isMember(MemberInfoBean memberInfoBean) {
        this.isMember = memberInfoBean.isIsMember();
        getBlueDiamondInfo();
        blindBoxDetailsPresenter.selectBoxMoney(id, false, false);
    }

    /**
     * Rounds half up to a whole number, so "2.5" gives 3 and "2.4" gives 2. Double.parseDouble
     * throws on a null or non-numeric string.
     */
    private int toNum(String money) {
        double aDouble = Double.parseDouble(money);
        BigDecimal bigDecimal = new BigDecimal(aDouble);
        return (int) bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
