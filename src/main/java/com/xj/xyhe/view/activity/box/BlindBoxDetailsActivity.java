/*
 * Shows one blind box's detail screen and lets the user collect it, open related screens, or
 * confirm a single or five-pull purchase. initView reads the launch extras and sizes the views,
 * and initData then calls request(), which fires several presenter calls at once. Each result
 * arrives through one of the view-interface callbacks and fills in its part of the screen. The
 * member check must finish before the price request is made, because selectBoxMoney picks its
 * label from the isMember flag. BoxDetailsEvent reruns request() to reload the whole screen.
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
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.model.event.BoxDetailsEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.jxccp.ui.view.JXInitActivity;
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

public class BlindBoxDetailsActivity extends BaseMVPActivity<MultiplePresenter> implements IBlindBoxDetailsContract.IBlindBoxDetailsView, WinningRateContract.IWinningRateView,
        BlindBoxLikeContract.IBlindBoxLikeView, CollectContract.ICollectView, BlueDiamondContract.IBlueDiamondView, MemberContract.IMemberView {

    @BindView(R.id.llCollection)
    LinearLayout llCollection;

    @BindView(R.id.boxView)
    BoxDetailsView boxView;
    @BindView(R.id.btAmount)
    TiltedTextView btAmount;
    @BindView(R.id.tvOneAmount)
    TextView tvOneAmount;
    @BindView(R.id.tvFiveAmount)
    TextView tvFiveAmount;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.rvLevel)
    RecyclerView rvLevel;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.rvLike)
    RecyclerView rvLike;
    @BindView(R.id.btOrgAmount)
    TextView btOrgAmount;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.btSureThree)
    TextView btSureThree;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvXsZc)
    TextView tvXsZc;
    @BindView(R.id.tvXsZcThree)
    TextView tvXsZcThree;
    @BindView(R.id.ivGoodsLc)
    ImageView ivGoodsLc;
    @BindView(R.id.llLabel)
    LinearLayout llLabel;
    @BindView(R.id.ivSJK)
    ImageView ivSJK;
    @BindView(R.id.ivCCK)
    ImageView ivCCK;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.btBlackBlueNum)
    TextView btBlackBlueNum;
    @BindView(R.id.ivMemberXs)
    ImageView ivMemberXs;
    @BindView(R.id.tvBlueMemberDKAmount)
    TextView tvBlueMemberDKAmount;
    @BindView(R.id.tvBlueDKAmount)
    TextView tvBlueDKAmount;

    /**
     * Presenter fields are assigned inside createPresenter() and later used by request() and the
     * click handlers.
     */
    private BlindBoxDetailsPresenter blindBoxDetailsPresenter;
    private WinningRatePresenter winningRatePresenter;
    private BlueDiamondPresenter blueDiamondPresenter;
    /**
     * Stays null until getBoxDetails answers; the collection and new-user clicks do nothing while
     * it is null.
     */
    private BlindBoxDetailsBean blindBoxDetailsBean;
    private BlueDiamondInfoBean blueDiamondInfoBean;
    private String id;
    private List<BlindBoxLikeBean> likeBeans = new ArrayList<>();

    private BlindBoxLikePresenter blindBoxLikePresenter;
    private boolean isGreatBox;
    private boolean isNewUserBox;
    private boolean isMsBox;
    private boolean isThreeBox;
    private BlindBoxLikeAdapter likeAdapter;
    private CollectPresenter collectPresenter;

    /**
     * Price data from selectBoxMoney; while it is null every purchase button returns without
     * acting.
     */
    private BlindBoxDetailsBean.InfoDTO infoDTO;
    private LoginInfoBean loginInfoBean;
    private MemberPresenter memberPresenter;

    /**
     * Screen width minus 24dp, set in initView and later divided among the level items in
     * getWinningRateInfo.
     */
    private int width;
    private LcThreeDialog lcThreeDialog;
    private BlindBoxGoodsDialog blindBoxGoodsDialog;
    /**
     * Stays false unless the member check says otherwise, so logged-out users always get the
     * non-member discount label path.
     */
    private boolean isMember = false;

    /**
     * Launches as a normal box; isMsBox and isThreeBox are not put in the intent, so initView
     * reads them as false.
     */
    public static void start(Context context, String id, boolean isGreatBox, boolean isNewUserBox) {
        Intent intent = new Intent(context, BlindBoxDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isGreatBox", isGreatBox);
        intent.putExtra("isNewUserBox", isNewUserBox);
        context.startActivity(intent);
    }

    public static void start(Context context, String id, boolean isGreatBox, boolean isNewUserBox, boolean isMsBox, boolean isThreeBox) {
        Intent intent = new Intent(context, BlindBoxDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isGreatBox", isGreatBox);
        intent.putExtra("isNewUserBox", isNewUserBox);
        intent.putExtra("isMsBox", isMsBox);
        intent.putExtra("isThreeBox", isThreeBox);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blind_box_details;
    }

    @OnClick({R.id.ivBack, R.id.tvOneAmount, R.id.tvFiveAmount,
            R.id.tvSelectAllGoods, R.id.llCustomService, R.id.llWarehouse,
            R.id.llCollection, R.id.ivNewHandle, R.id.btSureThree, R.id.tvUse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llCustomService:
                // Customer service, the warehouse, collecting and every purchase need a login;
                // without one each sends the user to LoginActivity.
                if (loginInfoBean != null) {

                    Intent intent = new Intent(this, JXInitActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.llWarehouse://我的仓库
                if (loginInfoBean != null) {
                    WarehouseManagerActivity.start(this, 0);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.llCollection://收藏
                if (loginInfoBean != null) {
                    if (blindBoxDetailsBean == null) {
                        return;
                    }
                    // Disabled until updateCollectStatus or onFail turns it back on, so repeated
                    // taps cannot send overlapping toggle requests.
                    llCollection.setClickable(false);
                    collectPresenter.updateCollectStatus(2, id, loginInfoBean.getId());
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.ivNewHandle:
                //新人
                if (blindBoxDetailsBean == null) {
                    return;
                }
                NewHandleActivity.start(BlindBoxDetailsActivity.this, 2, id, "");
                break;
            case R.id.tvOneAmount:
                //一发
                if (loginInfoBean == null) {
                    LoginActivity.start(this);
                    return;
                }
                if (infoDTO == null) {
                    return;
                }
                showSurePayDialog(1, false);
                break;
            case R.id.tvFiveAmount:
                //五连
                if (loginInfoBean == null) {
                    LoginActivity.start(this);
                    return;
                }
                if (infoDTO == null) {
                    return;
                }
                showSurePayDialog(5, false);
                break;
            case R.id.tvSelectAllGoods:
                //全部赏品
                if (blindBoxGoodsDialog != null) {
                    blindBoxGoodsDialog.show();
                }
                break;
            case R.id.btSureThree:
                if (loginInfoBean == null) {
                    LoginActivity.start(this);
                    return;
                }
                if (infoDTO == null) {
                    return;
                }
                // The three-box button skips the confirmation dialog and opens the order screen
                // directly with type 3.
                BoxSubmitOrderActivity.start(this, id, 3, false, false, 3, "");
                break;
            case R.id.tvUse:
                //使用
                if (loginInfoBean == null) {
                    LoginActivity.start(this);
                    return;
                }
                // Opens a hosted page in the in-app web view, passing the logged-in user's id as a
                // query parameter.
                ActionWebViewActivity.start(this, "https://h5.boxshop.example/h5/#pages/sale/vip1?userId=" + loginInfoBean.getId(), 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // boxView only holds data once getBoxDetails has called setData, so its teardown runs only
        // in that case.
        if (blindBoxDetailsBean != null) {
            boxView.onDestroy();
        }
        // Pairs with the register call in initView so the destroyed activity no longer receives
        // BoxDetailsEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        llTop.setPadding(0, getStatusBarHeight(), 0, 0);

        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        isGreatBox = getIntent().getBooleanExtra("isGreatBox", false);
        isNewUserBox = getIntent().getBooleanExtra("isNewUserBox", false);
        isMsBox = getIntent().getBooleanExtra("isMsBox", false);
        isThreeBox = getIntent().getBooleanExtra("isThreeBox", false);
        // Three-box mode swaps the single/five button row for one confirm button and hides the
        // goods image and label row.
        if (isThreeBox) {
            llBottom.setVisibility(View.GONE);
            btSureThree.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            btSureThree.setVisibility(View.GONE);
        }
        if (isMsBox || isThreeBox) {
            ivGoodsLc.setVisibility(View.GONE);
            llLabel.setVisibility(View.GONE);
        }
        // initBox runs before width is computed, but neither depends on the other.
        initBox();
        width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(24);
        rvLike.setLayoutManager(new LinearLayoutManager(this));
        likeAdapter = new BlindBoxLikeAdapter(likeBeans);
        rvLike.setAdapter(likeAdapter);
        likeAdapter.setItemListener(new ItemListener<BlindBoxLikeBean>() {
            @Override
            public void onItemClick(View view, BlindBoxLikeBean blindBoxLikeBean, int position) {
                // Opens the tapped box as an ordinary box and finishes this screen, so browsing
                // liked boxes does not stack detail screens.
                BlindBoxDetailsActivity.start(BlindBoxDetailsActivity.this, blindBoxLikeBean.getId(), false, false);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, BlindBoxLikeBean blindBoxLikeBean, int position) {
                return false;
            }
        });
        Glide.with(ivBg)
                .load(R.mipmap.box_details_bg)
                .into(ivBg);
        // Draws the original price with a strike-through line, setting the flag on the view's own
        // paint.
        btOrgAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        btOrgAmount.getPaint().setAntiAlias(true);

        // In three-box mode the dialog shows at most once per calendar day: today's yyyy-MM-dd
        // string is compared with the stored date and then saved. The dialog cannot be cancelled
        // by back press.
        if (isThreeBox) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String format = sdf.format(new Date());
            String activityTime = DataManager.getInstance().getActivityTime();
            if (!format.equals(activityTime)) {
                lcThreeDialog = new LcThreeDialog(this);
                lcThreeDialog.setCancelable(false);
                lcThreeDialog.show();
                DataManager.getInstance().setActivityTime(format);
            }
        }
    }

    private void initParams() {
        // Buttons share the screen width minus 100dp. On a 1080px screen at density 3 that is 1080
        // − 300 = 780. Each of the two buttons is then 780 / 2 + 45 = 435px wide; a great box gets
        // one 780px button and the five-pull button is hidden.
        int tempWidth = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(100);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvOneAmount.getLayoutParams();
        if (!isGreatBox) {
            layoutParams.width = tempWidth / 2 + DensityUtils.dip2px(15);
            tvOneAmount.setBackgroundResource(R.mipmap.yfrh_bg);
            tvOneAmount.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParamsFive = (RelativeLayout.LayoutParams) tvFiveAmount.getLayoutParams();
            layoutParamsFive.width = tempWidth / 2 + DensityUtils.dip2px(15);
            tvFiveAmount.setLayoutParams(layoutParamsFive);
            tvFiveAmount.setBackgroundResource(R.mipmap.ohwl_bg);
        } else {
            layoutParams.width = tempWidth;
            tvOneAmount.setLayoutParams(layoutParams);
            tvOneAmount.setGravity(Gravity.CENTER);
            tvFiveAmount.setVisibility(View.GONE);
            tvOneAmount.setBackgroundColor(ContextCompat.getColor(this, R.color.color_333333));

        }
    }

    private void initBox() {
        int tempWidth = getResources().getDisplayMetrics().widthPixels;
        // Box height is derived from screen width. For 1080px: 1080 / 0.738189 ≈ 1463, times
        // 0.5577428 ≈ 815 after int truncation. The width is 1080 × 0.8 = 864.
        int height = (int) (tempWidth / 0.738189f);
        int boxHeight = (int) (height * 0.5577428f);
        boxView.getLayoutParams().height = boxHeight;
        boxView.getLayoutParams().width = (int) (tempWidth * 0.8f);
        initParams();
    }

    @Override
    protected void initData() {
        super.initData();
        request();
    }

    /**
     * Reloads from the current login state. Details, winning rates, the recommended list (args 1
     * and 3 plus the device brand) and the like list are requested in parallel. Prices are
     * requested here only when logged out; when logged in, the isMember callback requests them
     * instead, once the member flag is known.
     */
    private void request() {
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfoBean != null) {
            blindBoxDetailsPresenter.getBoxDetails(id, loginInfoBean.getId());
        } else {
            blindBoxDetailsPresenter.getBoxDetails(id, "");
        }
        winningRatePresenter.getWinningRateInfo(id);
        blindBoxDetailsPresenter.getRecommendedBoxList(id, 1, 3, Build.BRAND);
        blindBoxLikePresenter.getBlindBoxLikeList("");
        if (loginInfoBean != null) {
            memberPresenter.isMember(loginInfoBean.getId());
        } else {
            blindBoxDetailsPresenter.selectBoxMoney(id, false, false);
        }
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // All six presenters are grouped in one MultiplePresenter, and each is also kept in its
        // own field for direct calls.
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(blindBoxDetailsPresenter = new BlindBoxDetailsPresenter());
        multiplePresenter.addPresenter(winningRatePresenter = new WinningRatePresenter());
        multiplePresenter.addPresenter(blindBoxLikePresenter = new BlindBoxLikePresenter());
        multiplePresenter.addPresenter(collectPresenter = new CollectPresenter());
        multiplePresenter.addPresenter(blueDiamondPresenter = new BlueDiamondPresenter());
        multiplePresenter.addPresenter(memberPresenter = new MemberPresenter());
        return multiplePresenter;
    }

    @Override
    public void getGoodsBlueDiamondInfo(BlueDiamondInfoBean blueDiamondInfoBean) {

    }

    @Override
    public void getBoxDetails(BlindBoxDetailsBean bean) {
        this.blindBoxDetailsBean = bean;
        if (isThreeBox) {
            tvXsZcThree.setVisibility(View.VISIBLE);
        } else {
            tvXsZcThree.setVisibility(View.GONE);
        }
        // Dereferences bean.getInfo(), getReopenCard() and getUpgradeCard() without checks, so a
        // non-null response must carry them.
        if (blindBoxDetailsBean != null) {
            boxView.setData(bean.getList(), bean.getInfo().getImg());
            // isCollect 1 means collected, shown with the filled icon; updateCollectStatus flips
            // it between 1 and 2.
            ivCollection.setImageResource(bean.getInfo().getIsCollect() == 1 ? R.mipmap.icon_zan : R.mipmap.icon_zan_un);
            if (blindBoxDetailsBean.getReopenCard().equals("on")) {
                ivCCK.setVisibility(View.VISIBLE);
            }
            if (blindBoxDetailsBean.getUpgradeCard().equals("on")) {
                ivSJK.setVisibility(View.VISIBLE);
            }
            // Blue diamonds returned equal the unit price rounded half-up: money "9.9" shows x10,
            // while "0.4" rounds to 0 and hides the label.
            int toNum = toNum(bean.getInfo().getMoney());
            if (isMsBox || isThreeBox) {
                btBlackBlueNum.setVisibility(View.GONE);
            } else {
                if (toNum > 0) {
                    btBlackBlueNum.setVisibility(View.VISIBLE);
                    btBlackBlueNum.setText("返蓝钻x" + toNum);
                } else {
                    btBlackBlueNum.setVisibility(View.GONE);
                }
            }
            // Great boxes skip these price texts; selectBoxMoney writes their prices from the
            // discount price instead.
            if (!isGreatBox) {
                // The original price shows only when it parses above zero. A positive coupon price
                // replaces the per-unit price in the tilted label.
                if (Double.parseDouble(blindBoxDetailsBean.getInfo().getOriginalPrice()) > 0) {
                    btOrgAmount.setText(getString(R.string.bi) + blindBoxDetailsBean.getInfo().getOriginalPrice());
                } else {
                    btOrgAmount.setVisibility(View.GONE);
                }
                if (Double.parseDouble(blindBoxDetailsBean.getCouponPrice()) > 0) {
                    btAmount.setText("券后价:" + getString(R.string.bi) + blindBoxDetailsBean.getCouponPrice());
                } else {
                    btAmount.setText(getString(R.string.bi) + bean.getInfo().getMoney() + "/个");
                }
                tvOneAmount.setText("一发入魂 " + getString(R.string.bi) + blindBoxDetailsBean.getInfo().getMoney());
                tvFiveAmount.setText("欧皇五连 " + getString(R.string.bi) + blindBoxDetailsBean.getInfo().getFiveMoney());
            }
        }
    }

    @Override
    public void getRecommendedBoxList(List<RecommendedBoxBean> recommendedBoxBeans) {
        if (recommendedBoxBeans != null && recommendedBoxBeans.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvGoods.setLayoutManager(manager);
            int mWidth = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(40)) / 3;
            BlindBoxRecommendedAdapter adapter = new BlindBoxRecommendedAdapter(recommendedBoxBeans, mWidth);
            rvGoods.setAdapter(adapter);
        }
    }

    @Override
    public void selectBoxMoney(BlindBoxDetailsBean.InfoDTO bean, boolean isNewPerson, boolean isSendCoupon) {
        // Stored before the null check, so a null response also blocks purchases again.
        this.infoDTO = bean;
        if (infoDTO == null) {
            return;
        }
        if (isGreatBox) {
            btOrgAmount.setText(getString(R.string.bi) + bean.getMoney());
            btAmount.setText("优惠价：" + getString(R.string.bi) + bean.getDiscountPrice() + "/个");
            tvOneAmount.setText("一发入魂 " + getString(R.string.bi) + bean.getDiscountPrice());
        }
        // Non-members get a limited-time discount label when the discount is non-empty and not "0"
        // (e.g. "8" becomes 限时8折). Members get the member badge instead, and three-box mode shows
        // neither.
        if (!isMember) {
            if (!isThreeBox) {
                if (!TextUtils.isEmpty(bean.getDiscount()) && !bean.getDiscount().equals("0")) {
                    tvXsZc.setVisibility(View.VISIBLE);
                    tvXsZc.setText("限时" + bean.getDiscount() + "折");
                }
            }
        } else {
            if (!isThreeBox) {
                ivMemberXs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFail(int code, String msg) {
        // Any presenter failure lands here and re-enables the collection button that the click
        // handler disabled.
        hideProgressDialog();
        llCollection.setClickable(true);
    }

    @Override
    public void getWinningRateInfo(WinningRateBean bean) {
        if (bean != null && bean.getLevelVos() != null && bean.getLevelVos().size() > 0) {
            List<LevelVosBean> levelVos = bean.getLevelVos();
            int mItemWidth;
            // Fewer than five levels share the full width; five or more each get a quarter so four
            // are visible and the rest scroll. With width 1008: 3 levels → 336px, 6 levels →
            // 252px.
            if (levelVos.size() < 5) {
                mItemWidth = width / levelVos.size();
            } else {
                mItemWidth = width / 4;
            }
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvLevel.setLayoutManager(manager);
            LevelVosAdapter adapter = new LevelVosAdapter(levelVos, mItemWidth);
            rvLevel.setAdapter(adapter);
        }
        // The dialog is built even when bean is null, so the all-goods button works after any
        // reply; before the first reply it does nothing.
        blindBoxGoodsDialog = new BlindBoxGoodsDialog(this, id, bean);
    }

    /**
     * A non-empty result replaces the contents of likeBeans, so each refresh shows only the
     * latest items.
     */
    @Override
    public void getBlindBoxLikeList(List<BlindBoxLikeBean> beans) {
        if (beans != null && beans.size() > 0) {
            List<BlindBoxLikeBean> blindBoxLikeBeans = splitLabels(beans);
            likeBeans.clear();
            likeBeans.addAll(blindBoxLikeBeans);
            // likeBeans is the same list the adapter was given in initView, so clearing and
            // refilling it in place updates the adapter's data.
            likeAdapter.notifyData(likeBeans.size());
        }
    }

    /**
     * Splits each labels string on single spaces and mutates the beans in place, returning the
     * same list. "a b" sets label1 "a" and label2 "b". Three or more tokens, including those from
     * a double space, set nothing.
     */
    private List<BlindBoxLikeBean> splitLabels(List<BlindBoxLikeBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            BlindBoxLikeBean blindBoxLikeBean = beans.get(i);
            if (!TextUtils.isEmpty(blindBoxLikeBean.getLabels())) {
                String[] splitLabels = blindBoxLikeBean.getLabels().split(" ");
                if (splitLabels.length == 1) {
                    blindBoxLikeBean.setLabel1(splitLabels[0]);
                } else if (splitLabels.length == 2) {
                    blindBoxLikeBean.setLabel1(splitLabels[0]);
                    blindBoxLikeBean.setLabel2(splitLabels[1]);
                }
            }
        }
        return beans;
    }

    @Override
    public void updateCollectStatus(String blindBoxId) {
        llCollection.setClickable(true);
        if (blindBoxDetailsBean.getInfo().getIsCollect() == 1) {//已经收藏
            blindBoxDetailsBean.getInfo().setIsCollect(2);
            ivCollection.setImageResource(R.mipmap.icon_zan_un);
        } else {//没收藏
            blindBoxDetailsBean.getInfo().setIsCollect(1);
            ivCollection.setImageResource(R.mipmap.icon_zan);
        }
    }

    /**
     * Delivered on the main thread, so request() and the UI updates it triggers run there;
     * re-reading the login lets a fresh login or logout refresh every section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(BoxDetailsEvent boxDetailsEvent) {
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        request();
    }

    /**
     * Builds a bottom-sheet confirmation for type 1, 3 or 5; the flag argument is not read.
     */
    private void showSurePayDialog(int type, boolean flag) {
        if (infoDTO == null) {
            return;
        }
        new CustomDialog(this, 1, 0, Gravity.BOTTOM) {
            @Override
            protected void onBindView() {
                ImageView ivDetails = (ImageView) getView(R.id.ivDetails);
                TextView tvName = (TextView) getView(R.id.tvName);
                TextView btAmount = (TextView) getView(R.id.btAmout);
                TextView tvOrgPrice = (TextView) getView(R.id.tvOrgPrice);
                ImageView ivClose = (ImageView) getView(R.id.ivClose);
                TextView btOrgPrice = (TextView) getView(R.id.btOrgPrice);
                TextView btSurePay = (TextView) getView(R.id.btSurePay);
                TextView tvPayDes = (TextView) getView(R.id.tvPayDes);
                Glide.with(ivDetails)
                        .load(infoDTO.getImg())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivDetails);
                tvName.setText(infoDTO.getName());
                // Five-pull uses the five-pull price. Types 1 and 3 use the discount price for
                // great boxes, else the unit price.
                if (type == 5) {
                    btAmount.setText(infoDTO.getFiveMoney());
                    btOrgPrice.setText(getString(R.string.bi) + infoDTO.getFiveMoney());
                    btSurePay.setText("确认支付：" + getString(R.string.bi) + infoDTO.getFiveMoney());
                } else if (type == 1) {
                    btAmount.setText(isGreatBox ? infoDTO.getDiscountPrice() : infoDTO.getMoney() + "");
                    btOrgPrice.setText(getString(R.string.bi) + (isGreatBox ? infoDTO.getDiscountPrice() : infoDTO.getMoney()));
                    btSurePay.setText("确认支付：" + getString(R.string.bi) + (isGreatBox ? infoDTO.getDiscountPrice() : infoDTO.getMoney()));
                } else if (type == 3) {
                    btAmount.setText(isGreatBox ? infoDTO.getDiscountPrice() : infoDTO.getMoney() + "");
                    btOrgPrice.setText(getString(R.string.bi) + (isGreatBox ? infoDTO.getDiscountPrice() : infoDTO.getMoney()));
                    btSurePay.setText("确认支付：" + getString(R.string.bi) + (isGreatBox ? infoDTO.getDiscountPrice() : infoDTO.getMoney()));
                }
                // For great boxes the struck-through price is the normal price; otherwise it is
                // the original price.
                if (!TextUtils.isEmpty(infoDTO.getOriginalPrice())) {
                    tvOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOrgPrice.getPaint().setAntiAlias(true);
                    tvOrgPrice.setText(getString(R.string.bi) + (isGreatBox ? infoDTO.getMoney(): infoDTO.getOriginalPrice() + ""));
                }
                ivClose.setOnClickListener(v -> {
                    dismiss();
                });
                // Dismisses first, then surePay re-checks login before opening the order screen.
                btSurePay.setOnClickListener(v -> {
                    dismiss();
                    surePay(type);
                });
                textClick(tvPayDes, getString(R.string.pay_des));
            }

            @Override
            protected int getLayoutId() {
                return R.layout.dialog_box_sure_pay;
            }
        }.show();
    }

    /**
     * Makes the span from des.length() − 7 up to des.length() − 1 clickable and colored, so the
     * final character stays plain. For a 20-character string that is characters 13–18. The string
     * must hold at least 7 characters.
     */
    private void textClick(TextView textView, String des) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(des);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity.start(BlindBoxDetailsActivity.this, 4);
            }
        }, des.length() - 7, des.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Text is set once, then set again after the color span and movement method are added, so
        // the view shows both the link color and clickable behavior.
        textView.setText(spannableString);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff33b5e5")), des.length() - 7, des.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    private void surePay(int type) {
        if (LoginInfoManager.getInstance().getLoginInfo() != null) {
            // Passes the price response's own id rather than the launch id, plus the great-box and
            // new-user flags.
            BoxSubmitOrderActivity.start(this, infoDTO.getId(), type, isGreatBox, isNewUserBox);
        } else {
            LoginActivity.start(this);
        }
    }

    /**
     * Only logged-in users get the blue-diamond lookup; the result arrives in
     * getBoxBlueDiamondInfo.
     */
    private void getBlueDiamondInfo() {
        LoginInfoBean loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfoBean != null) {
            blueDiamondPresenter.getBoxBlueDiamondInfo(loginInfoBean.getId(), id, false, 1);
        }
    }

    /**
     * Each deduction label shows only when its amount string is non-empty, so either, both or
     * neither can appear.
     */
    private void setBlueDiamondData() {
        if (blueDiamondInfoBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(blueDiamondInfoBean.getMemberNum())) {
            tvBlueMemberDKAmount.setVisibility(View.VISIBLE);
            tvBlueMemberDKAmount.setText("会员可抵" + getString(R.string.bi) + blueDiamondInfoBean.getMemberNum());
        } else {
            tvBlueMemberDKAmount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(blueDiamondInfoBean.getNonMemberNum())) {
            tvBlueDKAmount.setVisibility(View.VISIBLE);
            tvBlueDKAmount.setText("蓝钻可抵" + getString(R.string.bi) + blueDiamondInfoBean.getNonMemberNum());
        } else {
            tvBlueDKAmount.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBoxBlueDiamondInfo(BlueDiamondInfoBean blueDiamondInfoBean) {
        this.blueDiamondInfoBean = blueDiamondInfoBean;
        setBlueDiamondData();
    }

    @Override
    public void getCollectList(List<CollectInfoBean> list) {

    }

    @Override
    public void isMember(MemberInfoBean bean) {
        isMember = bean.isIsMember();
        getBlueDiamondInfo();
        blindBoxDetailsPresenter.selectBoxMoney(id, false, false);
    }

    /**
     * Parses the string as a double and rounds half-up to a whole number: "12.5" → 13 and "12.49"
     * → 12. A non-numeric string makes parseDouble throw NumberFormatException.
     */
    private int toNum(String num) {
        double yValue = Double.parseDouble(num);
        BigDecimal bigDecimal = new BigDecimal(yValue);
        double f = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        return (int) f;
    }
}
