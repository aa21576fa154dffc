/*
 * Builds the account page: a profile header, VIP status, balance counters, order badges and a set
 * of entries that open other screens. initView reads the cached login info and initData calls
 * setData, which fills the header and asks the member, new-user and user-info presenters for data.
 * Their callbacks (isMember, getUserInfo, isNewUser) then update the views. Login changes arrive
 * as a LoginRefreshEvent over EventBus; the fragment registers in initView and unregisters in
 * onDestroy. A countdown in the msActivity layout starts on every resume after the first and is
 * cancelled on each pause.
 */
package com.xj.xyhe.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.model.event.MainEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.view.BaseMVPFragment;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.manager.AliLog;
import com.xj.xyhe.manager.AliLogManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.MallBannerBean;
import com.xj.xyhe.model.entity.MemberInfoBean;
import com.xj.xyhe.model.entity.NewUserBean;
import com.xj.xyhe.model.entity.SecondsKillBean;
import com.xj.xyhe.model.entity.UserInfoBean;
import com.xj.xyhe.model.mall.MallBannerContract;
import com.xj.xyhe.model.me.MemberContract;
import com.xj.xyhe.model.me.NewUserContract;
import com.xj.xyhe.model.me.UserInfoContract;
import com.xj.xyhe.presenter.mall.MallBannerPresenter;
import com.xj.xyhe.presenter.me.MemberPresenter;
import com.xj.xyhe.presenter.me.NewUserPresenter;
import com.xj.xyhe.presenter.me.UserInfoPresenter;
import com.xj.xyhe.view.activity.LoginActivity;
import com.xj.xyhe.view.activity.action.ActionWebViewActivity;
import com.xj.xyhe.view.activity.me.AddressActivity;
import com.xj.xyhe.view.activity.me.AgreementActivity;
import com.xj.xyhe.view.activity.me.BlueDiamondActivity;
import com.xj.xyhe.view.activity.me.CollectionActivity;
import com.xj.xyhe.view.activity.me.FeedbackActivity;
import com.xj.xyhe.view.activity.me.MallOrderActivity;
import com.xj.xyhe.view.activity.me.MeCardActivity;
import com.xj.xyhe.view.activity.me.MeCouponActivity;
import com.xj.xyhe.view.activity.me.RedDiamondActivity;
import com.xj.xyhe.view.activity.me.SettingsActivity;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;
import com.xj.xyhe.view.widget.MsActivity02Layout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseMVPFragment<MultiplePresenter> implements MemberContract.IMemberView, UserInfoContract.IUserInfoView, NewUserContract.INewUserView, MallBannerContract.IMallBannerView {
    /**
     * True until the first onResume ends, so that first resume skips the reload that initData has
     * already started.
     */
    private boolean isFirst = true;
    /**
     * Whether the new-user dialog may be shown right now; setActionStatus sets it from outside,
     * and while it is false a new-user result is only stored in newUserBean.
     */
    private boolean isActionStatus = true;
    /**
     * Set once the new-user dialog has been shown and never cleared, so getMemberInfo and
     * setActionStatus stop asking for or showing it again.
     */
    private boolean isDialogShow = false;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.btUseName)
    BoldTextView btUseName;
    @BindView(R.id.btCkNum)
    BoldTextView btCkNum;
    @BindView(R.id.btHzNum)
    BoldTextView btHzNum;
    @BindView(R.id.btLzNum)
    BoldTextView btLzNum;
    @BindView(R.id.tvWaitFhNum)
    TextView tvWaitFhNum;
    @BindView(R.id.tvWaitShNum)
    TextView tvWaitShNum;
    @BindView(R.id.tvWaitPayNum)
    TextView tvWaitPayNum;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ivVipStatus)
    ImageView ivVipStatus;
    @BindView(R.id.tvVipDes)
    TextView tvVipDes;
    @BindView(R.id.msActivity)
    MsActivity02Layout msActivity;
    @BindView(R.id.ivOpenVip)
    ImageView ivOpenVip;

    /**
     * The four presenters are assigned in createPresenter and stay null before that; their results
     * come back through the IMemberView, IUserInfoView, INewUserView and IMallBannerView methods
     * below.
     */
    private MemberPresenter memberPresenter;
    private NewUserPresenter newUserPresenter;
    /**
     * Null means signed out; setData, getMemberInfo, getUserInfo and most click branches test it
     * before doing anything user-specific.
     */
    private LoginInfoBean loginInfoBean;
    private UserInfoBean userInfoBean;
    private SecondsKillBean secondsKillBean;
    private UserInfoPresenter userInfoPresenter;
    private MallBannerPresenter mallBannerPresenter;
    /**
     * Keeps a new-user result that has isNew true, so setActionStatus can show the dialog later.
     */
    private NewUserBean newUserBean;
    /**
     * Set by isMember; the only reader is the reVip click, which logs a renewal click when it is
     * true.
     */
    private boolean isVip = false;

    public static MeFragment newInstance() {
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            if (loginInfoBean != null) {
                userInfoPresenter.getUserInfo(loginInfoBean.getId());
            }
            startMsCountdown();
        }
        isFirst = false;
    }

    @Override
    protected void initView(View view) {
        // Top padding equal to the status bar height keeps the header content clear of the status
        // bar. The background starts transparent to match the scrollY == 0 state of the scroll
        // listener.
        llContent.setPadding(0, getStatusBarHeight(), 0, 0);
        llContent.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.color_00000000));
        // Alpha 0 hides the title until the user scrolls.
        tvTitle.setTextColor(Color.argb(0, 0x33, 0x33, 0x33));
        // Must stay paired with the unregister in onDestroy, or loginRefresh keeps being delivered
        // to a dead fragment.
        EventBus.getDefault().register(this);
        // setData and every click handler rely on this field, so it has to be read before initData
        // runs setData.
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        initListener();
        AliLog.setMeShowNum();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setData();
    }

    /**
     * When signed in, loads the avatar, name and sign and then fires the member and user-info
     * requests. When signed out, shows placeholder text and the default avatar and hides the order
     * badges.
     */
    private void setData() {
        if (loginInfoBean != null) {
            Glide.with(mContext)
                    .load(loginInfoBean.getHeadImg())
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivUserHead);
            // A null nickname becomes an empty string instead of the literal "null".
            btUseName.setText(loginInfoBean.getNickname() == null ? "" : loginInfoBean.getNickname());
            // Both a null and an empty title fall back to the no_sign string.
            tvSign.setText(TextUtils.isEmpty(loginInfoBean.getTitle()) ? getString(R.string.no_sign) : loginInfoBean.getTitle());
            getMemberInfo();
            getUserInfo();
        } else {
            btUseName.setText(R.string.no_login);
            tvSign.setText(R.string.no_sign);
            // INVISIBLE rather than GONE keeps the badges' space, so the layout does not shift
            // when counts appear later.
            tvWaitFhNum.setVisibility(View.INVISIBLE);
            tvWaitPayNum.setVisibility(View.INVISIBLE);
            tvWaitShNum.setVisibility(View.INVISIBLE);
            ivUserHead.setImageResource(R.mipmap.icon_default_head);
        }
    }

    private void initListener() {
        // Fade the title bar in over the first 300px of scrolling
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Title bar alpha follows scrollY. At 0 it is fully transparent. At 150 the alpha is
            // 150 / 300f * 255 = 127.5, truncated to 127, so about half-opaque white. Above 300 it
            // is opaque white with dark title text.
            if (scrollY == 0) {
                llContent.setBackgroundColor(Color.argb(0x00, 0xff, 0xff, 0xff));
                tvTitle.setTextColor(Color.argb(0, 0x33, 0x33, 0x33));
                tvTitle.setTextColor(
                        ContextCompat.getColor(mContext, R.color.color_00000000));
            } else if (Math.abs(scrollY) > 0 && Math.abs(scrollY) <= 300) {
                // The float divisor matters, since integer division would give 0 for every scrollY
                // below 300.
                int alp = (int) (Math.abs(scrollY) / 300f * 255);
                int color = Color.argb(alp, 0xff, 0xff, 0xff);
                llContent.setBackgroundColor(color);
                tvTitle.setTextColor(color);
            } else {
                llContent.setBackgroundColor(0xffffffff);
                tvTitle.setTextColor(
                        ContextCompat.getColor(mContext, R.color.color_333333));
            }
        });
    }

    @OnClick({R.id.btUseName, R.id.ivSettings, R.id.msActivity,
            R.id.tvCoupon, R.id.tvInvite, R.id.tvAddress,
            R.id.tvCard, R.id.tvFeedback, R.id.tvAbout,
            R.id.tvCollect, R.id.tvAllOrder, R.id.reWaitPay,
            R.id.reWaitFh, R.id.reWaitSh, R.id.reYWC,
            R.id.reWarehouse, R.id.reHz, R.id.reLzNum, R.id.reVip
    })
    public void onClick(View view) {
        // Most entries open LoginActivity instead of their screen when loginInfoBean is null.
        // msActivity and tvAbout work without login, and btUseName only acts when signed out.
        switch (view.getId()) {
            case R.id.reVip:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    // The user id is appended to the page address as a query parameter; the extra
                    // int 1 goes to ActionWebViewActivity unchanged.
                    ActionWebViewActivity.start(mContext, "https://h5.shop.example/h5/#pages/sale/vip1?userId=" + loginInfoBean.getId(), 1);
                    if (isVip) {
                        //续费会员
                        AliLog.setMeVipXfClick();
                    }
                }
                break;
            case R.id.btUseName:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.ivSettings:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    SettingsActivity.start(mContext);
                }
                break;
            case R.id.msActivity:
                // Posts MainEvent(2) for whichever subscriber handles it, then logs the click; no
                // login is needed.
                EventBus.getDefault().post(new MainEvent(2));
                AliLog.setMeMsTimeClick();
                break;
            case R.id.tvCoupon:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    MeCouponActivity.start(mContext);
                }
                break;
            case R.id.tvInvite:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    // Opens the same BlueDiamondActivity as the reLzNum entry.
                    BlueDiamondActivity.start(mContext);
                }
                break;
            case R.id.tvAddress:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    AddressActivity.start(mContext);
                }
                break;
            case R.id.tvCard:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    MeCardActivity.start(mContext);
                }
                break;
            case R.id.tvFeedback:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    FeedbackActivity.start(mContext);
                }
                break;
            case R.id.tvAbout:
                AgreementActivity.start(mContext, 3);
                break;
            case R.id.tvCollect:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    CollectionActivity.start(mContext);
                }
                break;
            case R.id.tvAllOrder:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    // Each order entry passes its own int to MallOrderActivity.start: all orders
                    // 0, reWaitPay 1, reWaitFh 2, reWaitSh 3, reYWC 4.
                    MallOrderActivity.start(mContext, 0);
                }
                break;
            case R.id.reYWC:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    MallOrderActivity.start(mContext, 4);
                }
                break;
            case R.id.reWaitSh:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    MallOrderActivity.start(mContext, 3);
                }
                break;
            case R.id.reWaitFh:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    MallOrderActivity.start(mContext, 2);
                }
                break;
            case R.id.reWarehouse:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    WarehouseManagerActivity.start(mContext, 0);
                    AliLog.setMeCkClick();
                }
                break;
            case R.id.reHz:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    RedDiamondActivity.start(mContext);
                    AliLog.setMeHzClick();
                }
                break;
            case R.id.reLzNum:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    BlueDiamondActivity.start(mContext);
                    AliLog.setMeLzClick();
                }
                break;
            case R.id.reWaitPay:
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                } else {
                    MallOrderActivity.start(mContext, 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginRefresh(LoginRefreshEvent event) {
        // Type 1 reloads the login info and asks for member status. Any other type clears both
        // beans and resets the counters through setUserInfoData. In both cases setData then
        // redraws the header and, if signed in, fires its own requests.
        if (event.getType() == 1) {
            loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
            memberPresenter.isMember(loginInfoBean.getId());
        } else {
            loginInfoBean = null;
            userInfoBean = null;
            setUserInfoData();
        }
        setData();
    }

    /**
     * Asks for member status on every call. The new-user check is skipped once the dialog has been
     * shown, so later refreshes do not pop it again.
     */
    private void getMemberInfo() {
        if (loginInfoBean != null) {
            memberPresenter.isMember(loginInfoBean.getId());
            if (!isDialogShow) {
                newUserPresenter.isNewUser(loginInfoBean.getId());
            }
        }
    }

    private void getUserInfo() {
        if (loginInfoBean != null) {
            userInfoPresenter.getUserInfo(loginInfoBean.getId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onFail(int i, String message) {

    }

    @Override
    protected MultiplePresenter createPresenter() {
        // Each sub-presenter is kept in a field for direct calls and also added to the
        // MultiplePresenter, which this fragment gets as its presenter.
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        memberPresenter = new MemberPresenter();
        multiplePresenter.addPresenter(memberPresenter);
        userInfoPresenter = new UserInfoPresenter();
        multiplePresenter.addPresenter(userInfoPresenter);
        newUserPresenter = new NewUserPresenter();
        multiplePresenter.addPresenter(newUserPresenter);
        mallBannerPresenter = new MallBannerPresenter();
        multiplePresenter.addPresenter(mallBannerPresenter);
        return multiplePresenter;
    }

    @Override
    public void isMember(MemberInfoBean memberInfoBean) {
        // Any member type other than "quarter" or "ordinary", including null, gets the third card
        // icon. Calling equals on the literal avoids a NullPointerException when the type is null.
        if (memberInfoBean.isIsMember()) {
            isVip = true;
            ivVipStatus.setVisibility(View.VISIBLE);
            if ("quarter".equals(memberInfoBean.getMemberType())) {
                ivVipStatus.setImageResource(R.mipmap.icon_ji_card);
            } else if ("ordinary".equals(memberInfoBean.getMemberType())) {
                ivVipStatus.setImageResource(R.mipmap.icon_month_card);
            } else {
                ivVipStatus.setImageResource(R.mipmap.icon_bn_card);
            }
            // The saved amount is shown after the currency string from R.string.bi.
            tvVipDes.setText("已为您节省 " + getString(R.string.bi) + memberInfoBean.getThriftMoney());
            ivOpenVip.setImageResource(R.mipmap.btn_vip_xf);
        } else {
            // Non-members get the promotional text and the plain open button, and the card icon is
            // removed.
            isVip = false;
            ivVipStatus.setVisibility(View.GONE);
            tvVipDes.setText("得100元红包券/享全场包邮");
            ivOpenVip.setImageResource(R.mipmap.btn_vip);
        }
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // Stores the bean so a later setUserInfoData call, for example after a logout event, works
        // from the same state.
        this.userInfoBean = userInfoBean;
        setUserInfoData();
    }

    private void setUserInfoData() {
        // A null bean resets all counters to "0" and hides the badges and card icon.
        if (userInfoBean == null) {
            btCkNum.setText("0");
            btHzNum.setText("0");
            btLzNum.setText("0");
            tvWaitFhNum.setVisibility(View.INVISIBLE);
            tvWaitShNum.setVisibility(View.INVISIBLE);
            tvWaitPayNum.setVisibility(View.INVISIBLE);
            ivVipStatus.setVisibility(View.GONE);
            return;
        }
        btCkNum.setText(userInfoBean.getBoxNum() + "");
        // Values longer than 5 characters are cut to their first 3 plus "...". For example,
        // "123456" shows as "123..." while "12345" is shown whole.
        if (userInfoBean.getFuNum().length() > 5) {
            btHzNum.setText(userInfoBean.getFuNum().substring(0, 3) + "...");
        } else {
            btHzNum.setText(userInfoBean.getFuNum() + "");
        }
        // Same truncation as above, applied to the blue diamond value.
        if (userInfoBean.getBlueDiamond().length() > 5) {
            btLzNum.setText((userInfoBean.getBlueDiamond() + "").substring(0, 3) + "...");
        } else {
            btLzNum.setText(userInfoBean.getBlueDiamond() + "");
        }
        // Each order badge is shown only for a positive count; zero or negative counts hide it.
        if (userInfoBean.getDaipayOrderNum() > 0) {
            tvWaitPayNum.setVisibility(View.VISIBLE);
            tvWaitPayNum.setText(userInfoBean.getDaipayOrderNum() + "");
        } else {
            tvWaitPayNum.setVisibility(View.INVISIBLE);
        }
        if (userInfoBean.getDaipickOrderNum() > 0) {
            tvWaitShNum.setText(userInfoBean.getDaipickOrderNum() + "");
            tvWaitShNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitShNum.setVisibility(View.INVISIBLE);
        }
        if (userInfoBean.getDaisendOrderNum() > 0) {
            tvWaitFhNum.setText(userInfoBean.getDaisendOrderNum() + "");
            tvWaitFhNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitFhNum.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void isNewUser(NewUserBean newUserBean) {
        // A null result is ignored and changes no state.
        if (newUserBean == null) {
            return;
        }
        // New users are stored and shown the dialog if allowed now, and AliLogManager gets user
        // type 2. Everyone else gets user type 3.
        if (newUserBean.isNew()) {
            this.newUserBean = newUserBean;
            if (isActionStatus) {
                showNewUserDialog(newUserBean.getBoxImage(), newUserBean.getBoxId());
            }
            AliLogManager.getInstance().setUserType(2);
        } else {
            AliLogManager.getInstance().setUserType(3);
        }
    }

    /**
     * Called by the host. When the status turns on and a stored new-user result has not yet been
     * shown, the dialog appears now.
     */
    public void setActionStatus(boolean actionStatus) {
        isActionStatus = actionStatus;
        if (isActionStatus) {
            if (newUserBean != null && !isDialogShow) {
                showNewUserDialog(newUserBean.getBoxImage(), newUserBean.getBoxId());
            }
        }
    }

    private void showNewUserDialog(String url, String boxId) {
        // The dialog sets its own views up in onBindView. Tapping the image opens the welfare page
        // and tapping close only dismisses; both log the action.
        CustomDialog customDialog = new CustomDialog(mContext, 0.9f, 0.0f, Gravity.CENTER) {
            @Override
            protected void onBindView() {
                ImageView ivImg = (ImageView) getView(R.id.ivImg);
                ImageView ivClose = (ImageView) getView(R.id.ivClose);
                ivImg.setOnClickListener((view) -> {
                    dismiss();
                    // With an empty boxId the image tap only dismisses and logs. Otherwise the URL
                    // takes the box id from the stored newUserBean and the user id from
                    // LoginInfoManager at tap time, and adds the current time as the t parameter.
                    if (!TextUtils.isEmpty(boxId)) {
                        ActionWebViewActivity.start(MeFragment.this.mContext, "https://h5.shop.example/h5/#/pages/sale/newWelfare?boxid="+newUserBean.getBoxId()+"&userId=" + LoginInfoManager.getInstance().getLoginInfo().getId() + "&t=" + System.currentTimeMillis());
                    }
                    AliLog.setMeDialogClick();
                });
                ivClose.setOnClickListener((view) -> {
                    dismiss();
                    AliLog.setMeDialogClose();
                });
                Glide.with(ivImg)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivImg);
                // Logs one dialog impression each time the view is bound.
                AliLog.setMeDialogShowNum();
            }

            @Override
            protected int getLayoutId() {
                return R.layout.dialog_new_user;
            }
        };
        // Marked as shown before show() is called. A non-cancelable dialog cannot be dismissed
        // with the back key, so only its two buttons close it.
        isDialogShow = true;
        customDialog.setCancelable(false);
        customDialog.show();
    }

    @Override
    public void getMallBanner(MallBannerBean mallBannerBean) {
        // A null banner result is ignored.
        if (mallBannerBean != null) {
            initBanner(mallBannerBean);
        }
    }

    private void initBanner(MallBannerBean mallBannerBean) {
        // Returns early for a null or empty list; otherwise collects each entry's image URL in
        // order.
        if (mallBannerBean.getShufflingList() == null || mallBannerBean.getShufflingList().size() == 0) {
            return;
        }
        List<String> bannerData = new ArrayList<>();
        for (int i = 0; i < mallBannerBean.getShufflingList().size(); i++) {
            bannerData.add(mallBannerBean.getShufflingList().get(i).getImg());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the countdown on every pause, matching the restart in onResume.
        cancelMsCountdown();
    }

    public void startMsCountdown() {
        // The null check covers calls from the host before the views are bound.
        if (msActivity != null) {
            msActivity.startCountdown();
        }
    }

    public void cancelMsCountdown() {
        if (msActivity != null) {
            msActivity.cancelCountTime();
        }
    }
}
