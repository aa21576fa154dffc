/*
 * Runs the blind-box opening screen: it shows a floating box, shakes it while an open request is
 * pending, and then slides in the prize details once the result arrives. The launch extras choose
 * the mode. A real open (or a box taken from the warehouse list) calls OpenBoxPresenter.openBox,
 * while any other type calls openTryBox. For real opens, MeCardPresenter loads the user's cards
 * for the box and splits them into reopen cards and others, and using one re-runs the
 * shake-and-reveal sequence on the box just opened. The warehouse box list fetched through
 * WarehouseModel lets the screen drop the opened box and move boxId/id to the next unopened one.
 * The presenters' callbacks share openBoxBean with the animation listeners: the shake repeats
 * until that field becomes non-null.
 */
package com.xj.xyhe.view.activity.box;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.event.DtqBoxNumEvent;
import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.model.event.WarehouseEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.R;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.box.OpenBoxContract;
import com.xj.xyhe.model.entity.CardInfoBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.OpenBoxBean;
import com.xj.xyhe.model.entity.WarehouseBlindBoxBean;
import com.xj.xyhe.model.me.MeCardContract;
import com.xj.xyhe.model.me.WarehouseModel;
import com.xj.xyhe.presenter.box.OpenBoxPresenter;
import com.xj.xyhe.utils.DecimalUtils;
import com.xj.xyhe.view.activity.LoginActivity;
import com.xj.xyhe.view.activity.mall.ZeroGoodsReplacementActivity;
import com.xj.xyhe.view.activity.me.MeCardPresenter;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;
import com.xj.xyhe.view.widget.TiltedTextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewHandleActivity extends BaseMVPActivity<MultiplePresenter> implements OpenBoxContract.IOpenBoxView, MeCardContract.IMeCardView {
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.ivTryReal)
    ImageView ivTryReal;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvTryLabel)
    TextView tvTryLabel;
    @BindView(R.id.btTrySku)
    BoldTextView btTrySku;
    @BindView(R.id.reTryContent)
    RelativeLayout reTryContent;
    @BindView(R.id.reTryBottom)
    RelativeLayout reTryBottom;

    @BindView(R.id.ivRealImg)
    ImageView ivRealImg;
    @BindView(R.id.tvRealLabel)
    TextView tvRealLabel;
    @BindView(R.id.btRealSku)
    TextView btRealSku;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvJZAmount)
    TiltedTextView tvJZAmount;
    @BindView(R.id.tvHzNum)
    TextView tvHzNum;
    @BindView(R.id.tvReOpen)
    TextView tvReOpen;
    @BindView(R.id.reRealContent)
    RelativeLayout reRealContent;
    @BindView(R.id.reRealBottom)
    RelativeLayout reRealBottom;
    @BindView(R.id.ivBox)
    ImageView ivBox;
    @BindView(R.id.ivClickTip)
    ImageView ivClickTip;
    @BindView(R.id.tvSjCardNum)
    TextView tvSjCardNum;
    @BindView(R.id.tvCcCardNum)
    TextView tvCcCardNum;
    @BindView(R.id.reCcCard)
    RelativeLayout reCcCard;
    @BindView(R.id.reSjCard)
    RelativeLayout reSjCard;
    @BindView(R.id.tvNoOpen)
    TextView tvNoOpen;
    @BindView(R.id.tvOpenBdGoods)
    TextView tvOpenBdGoods;
    @BindView(R.id.tvGoBaby)
    TextView tvGoBaby;

    /**
     * Mode codes carried in the "type" extra. Only TRY_OPEN_BOX shows the try views, and any value
     * other than OPEN_BOX or JUST_OPEN opens through the trial request.
     */
    public static final int OPEN_BOX = 1;
    public static final int TRY_OPEN_BOX = 2;
    public static final int JUST_OPEN = 3;
    private int type;//1= "开启盲盒"，2 试开

    private LoginInfoBean loginInfoBean;
    private MeCardPresenter meCardPresenter;
    private OpenBoxPresenter openBoxPresenter;
    /**
     * boxId is what gets opened (openBox, openTryBox, ZeroGoodsReplacementActivity), and id is
     * what the card list is requested for. Both may be replaced after launch by getBoxList or
     * removeBoxData.
     */
    private String boxId, id;
    /**
     * cardInfoBeans holds every card from getUserBoxCardList. ccCardInfoBeans holds those of type
     * "reopen" and sjCardInfoBeans holds the rest. The two sublists stay null until a non-empty
     * list arrives, which keeps both card buttons inert.
     */
    private List<CardInfoBean> cardInfoBeans, sjCardInfoBeans, ccCardInfoBeans;

    private OpenBoxBean openBoxBean;
    /**
     * Half the float range in pixels: the box moves between orgY - 50 and orgY + 50.
     */
    private final int FLOAT_COUNT = 50;
    /**
     * Unopened boxes from the warehouse. It is used to pick a box in JUST_OPEN mode and to advance
     * to the next box after an open.
     */
    private List<WarehouseBlindBoxBean> warehouseBlindBoxBeans;

    /**
     * The extras written here are read back in initView. The "type" value should be one of the
     * constants above.
     */
    public static void start(Context context, int type, String boxId, String id) {
        Intent intent = new Intent(context, NewHandleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        intent.putExtra("boxId", boxId);
        intent.putExtra("id", id);
        context.startActivity(intent);

    }

    /**
     * Self-rescheduling loop: each message moves the box one step and queues the next one 12 ms
     * later, until isCancelAnim is set. It is created while the activity is constructed, so it is
     * bound to that thread's looper.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (isCancelAnim) {
                return;
            }
            NewHandleActivity.this.setViewOffset();
            this.sendEmptyMessageDelayed(1, 12);
        }
    };
    /**
     * currentBoxId is the box that card use applies to. openBox pins it to the box just opened
     * before removeBoxData can move boxId on to the next one.
     */
    private String currentBoxId, currentId;
    /**
     * Set by endAnim and checked on each handler tick. Nothing in this class sets it back to
     * false, so floating stops for good once an open starts.
     */
    private boolean isCancelAnim = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_handle;
    }

    @Override
    protected void initView() {
        // A missing extra falls back to a real open.
        type = getIntent().getIntExtra("type", OPEN_BOX);
        boxId = getIntent().getStringExtra("boxId");
        id = getIntent().getStringExtra("id");
        this.currentBoxId = boxId;
        this.currentId = id;
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
    }


    /**
     * Resting top of the box, captured after layout, which the float offsets are measured from.
     */
    private int orgY = 0;

    @Override
    protected void initData() {
        super.initData();
        // Posted so that it runs after layout, when getTop() is real. The tag starts as true, so
        // the first steps move the box upward.
        ivBox.post(() -> {
            ivBox.setTag(R.string.isUp, true);
            orgY = ivBox.getTop();
            floatAnim();
        });
        request();
    }

    /**
     * TRY_OPEN_BOX requests nothing here. OPEN_BOX loads cards for the launch id plus the
     * warehouse list, but only when logged in. JUST_OPEN loads only the list, and getBoxList then
     * chooses the box and requests its cards.
     */
    private void request() {
        if (type == OPEN_BOX) {
            LoginInfoBean loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
            if (loginInfoBean != null) {
                meCardPresenter.getUserBoxCardList(loginInfoBean.getId(), id);
                getBoxList();
            }
        } else if (type == JUST_OPEN) {
            getBoxList();
        }
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // Both presenters are kept in fields because request, startOpenBox and the card methods
        // call them directly. They are registered in one MultiplePresenter so that they share this
        // view.
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        openBoxPresenter = new OpenBoxPresenter();
        multiplePresenter.addPresenter(openBoxPresenter);
        meCardPresenter = new MeCardPresenter();
        multiplePresenter.addPresenter(meCardPresenter);
        return multiplePresenter;
    }

    /**
     * Starts the shake and a 1000 ms vibration. Each time a shake ends, the listener either
     * reveals the result or starts the same animation again, so shaking lasts until openBoxBean is
     * set by openBox, openTryBox or useCard.
     */
    protected void goAnim() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        ivBox.startAnimation(shake);
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(1000);
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A result has arrived: the box and tap hint go away and the staged reveal begins.
                if (openBoxBean != null) {
                    hideBox();
                    showBoxInfo();
                    return;
                }
                // keep shaking until the open result arrives
                if (!isFinishing()) {
                    ivBox.startAnimation(shake);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Fills the try views from the trial result. Those views stay hidden until rightToIn and
     * bottomToIn show them after the shake ends.
     */
    private void openTryBoxData() {
        if (openBoxBean == null) {
            return;
        }
        Glide.with(ivImg)
                .load(openBoxBean.getImg())
                .into(ivImg);
        tvTryLabel.setText(openBoxBean.getLevelName());
        btTrySku.setText(openBoxBean.getName());
    }

    /**
     * Fills the real-result views and posts DtqBoxNumEvent. It expects openBoxBean to be non-null,
     * which both of its callers ensure.
     */
    private void openBoxData() {
        EventBus.getDefault().post(new DtqBoxNumEvent());
        Glide.with(ivRealImg)
                .load(openBoxBean.getImg())
                .into(ivRealImg);
        btRealSku.setText(openBoxBean.getName());
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when
        // there is no level name.
        if (!TextUtils.isEmpty(openBoxBean.getLevelName())) {
            tvRealLabel.setText(openBoxBean.getLevelName());
            tvRealLabel.setVisibility(View.VISIBLE);
        } else {
            tvRealLabel.setVisibility(View.INVISIBLE);
        }
        tvJZAmount.setText(getString(R.string.bi) + openBoxBean.getSpread());
        tvHzNum.setText("红钻：" + openBoxBean.getFuNum());
        tvAmount.setText("价值：" + getString(R.string.bi) + openBoxBean.getMoney());

        // The price shown on the reopen button comes from DecimalUtils.moneySub applied to the
        // prize's money and spread.
        String moneySub = DecimalUtils.moneySub(openBoxBean.getMoney(), openBoxBean.getSpread());
        tvReOpen.setText("再开一个 " + getString(R.string.bi) + moneySub);
    }

    private void floatAnim() {
        // Queues the first tick. After that, the handler keeps rescheduling itself.
        handler.sendEmptyMessageDelayed(1, 12);
    }

    // moves the box up or down by 1.5px, reversing direction at FLOAT_COUNT from its original top
    private void setViewOffset() {
        // Example: orgY = 200, y = 149.0, moving up, gives offY = 147.5. Since 147.5 - 200 = -52.5
        // < -50, the box is clamped to 150 and turns downward. Each tick moves 1.5 px every 12 ms,
        // so one 100 px sweep takes about 67 ticks.
        float offY = (boolean) ivBox.getTag(R.string.isUp) ? ivBox.getY() - 1.5f : ivBox.getY() + 1.5f;
        if (offY - orgY > FLOAT_COUNT) {
            offY = orgY + FLOAT_COUNT;
            ivBox.setTag(R.string.isUp, true);
        } else if (offY - orgY < -FLOAT_COUNT) {
            offY = orgY - FLOAT_COUNT;
            ivBox.setTag(R.string.isUp, false);
        }
        ivBox.setY(offY);
    }

    private void startOpenBox() {
        // Clearing the previous result first makes the shake loop wait for this request's answer
        // instead of revealing immediately.
        openBoxBean = null;
        endAnim();
        goAnim();
        // Real opens send the logged-in user's id. This path assumes loginInfoBean, read once in
        // initView, is not null.
        if (type != OPEN_BOX && type != JUST_OPEN) {
            openBoxPresenter.openTryBox(boxId);
        } else {
            openBoxPresenter.openBox(loginInfoBean.getId(), boxId);
        }
    }

    @OnClick({R.id.ivBack, R.id.ivTryReal, R.id.ivBox, R.id.reCcCard, R.id.reSjCard, R.id.tvGoBaby, R.id.tvNoOpen, R.id.tvOpenBdGoods, R.id.tvReOpen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.ivTryReal:
                finish();
                break;
            case R.id.ivBox:
                // In JUST_OPEN mode boxId is only set once getBoxList finds a warehouse box, so
                // taps before that, or with an empty warehouse, do nothing.
                if (type == JUST_OPEN && TextUtils.isEmpty(boxId)) {
                    return;
                }
                startOpenBox();
                break;
            case R.id.reCcCard:
                // Card buttons open the dialog only when that kind of card exists.
                if (ccCardInfoBeans != null && ccCardInfoBeans.size() > 0) {
                    showCardNum(true);
                }
                break;
            case R.id.reSjCard:
                if (sjCardInfoBeans != null && sjCardInfoBeans.size() > 0) {
                    showCardNum(false);
                }
                break;
            case R.id.tvGoBaby:
                if (LoginInfoManager.getInstance().getLoginInfo() == null) {
                    LoginActivity.start(this);
                    return;
                }
                // Going to the warehouse requires login. Without it, the user is sent to login and
                // this screen stays open.
                WarehouseManagerActivity.start(this, 0);
                finish();
                break;
            case R.id.tvNoOpen:
                // Resets the screen to the box state and opens again. By now removeBoxData has
                // moved boxId to the next unopened box.
                llTitle.setVisibility(View.GONE);
                reRealContent.setVisibility(View.GONE);
                reRealBottom.setVisibility(View.GONE);
                ivBox.setVisibility(View.VISIBLE);
                reCcCard.setVisibility(View.GONE);// 超产卡
                reSjCard.setVisibility(View.GONE);//升级卡
                startOpenBox();
                break;
            case R.id.tvOpenBdGoods:
                if(openBoxBean==null){
                    return;
                }
                // Reached only after a result. In the activity_four case, removeBoxData is
                // skipped, so boxId is still the box just opened.
                ZeroGoodsReplacementActivity.start(this,boxId);
                break;
            case R.id.tvReOpen:
                if(openBoxBean==null){
                    return;
                }
                // Opens the details of the prize's box, which is how "open another" works, and
                // then closes this screen.
                BlindBoxDetailsActivity.start(this,openBoxBean.getBoxId(),false,false);
                finish();
                break;
            default:
                break;
        }
    }

    private void hideBox() {
        ivBox.setVisibility(View.GONE);
        ivClickTip.setVisibility(View.GONE);
    }

    /**
     * First step of a chained reveal: the title slides in from the top, then rightToIn brings in
     * the content, then bottomToIn brings in the bottom bar, then the card buttons appear. Each
     * step starts from the previous animation's end.
     */
    private void showBoxInfo() {
        llTitle.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_enter_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rightToIn();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llTitle.startAnimation(animation);
    }

    private void rightToIn() {
        if (type == TRY_OPEN_BOX) {
            reTryContent.setVisibility(View.VISIBLE);
        } else {
            reRealContent.setVisibility(View.VISIBLE);
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_enter_right);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomToIn();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (type == TRY_OPEN_BOX) {
            reTryContent.startAnimation(animation);
        } else {
            reRealContent.startAnimation(animation);
        }
    }

    private void bottomToIn() {
        if (type == TRY_OPEN_BOX) {
            reTryBottom.setVisibility(View.VISIBLE);
        } else {
            reRealBottom.setVisibility(View.VISIBLE);
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_enter_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Card buttons appear only for real opens, and only for a card kind the user
                // actually holds.
                if (type == OPEN_BOX || type == JUST_OPEN) {
                    if (ccCardInfoBeans != null && ccCardInfoBeans.size() > 0) {
                        reCcCard.setVisibility(View.VISIBLE);
                    }
                    if (sjCardInfoBeans != null && sjCardInfoBeans.size() > 0) {
                        reSjCard.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (type == TRY_OPEN_BOX) {
            reTryBottom.startAnimation(animation);
        } else {
            reRealBottom.startAnimation(animation);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the float loop before teardown so that no tick touches the view after destroy.
        endAnim();
        super.onDestroy();
    }

    private void endAnim() {
        isCancelAnim = true;
        handler.removeCallbacksAndMessages(this);
    }

    @Override
    public void getMeCardInfoList(List<CardInfoBean> cardInfoBeans) {

    }

    @Override
    public void openBox(OpenBoxBean openBoxBean) {
        // Pins the opened box for later card use before removeBoxData may advance boxId.
        currentBoxId = boxId;
        this.openBoxBean = openBoxBean;
        // For "activity_four" results the replacement-goods button is shown and the box stays in
        // the warehouse list. Every other result removes it.
        if (openBoxBean.getActivityType().equals("activity_four")) {
            tvOpenBdGoods.setVisibility(View.VISIBLE);
        } else {
            tvOpenBdGoods.setVisibility(View.GONE);
            removeBoxData(boxId);
        }
        openBoxData();
        EventBus.getDefault().post(new LoginRefreshEvent(1));
        EventBus.getDefault().post(new WarehouseEvent());
    }

    /**
     * 删除盲盒
     */
    private void removeBoxData(String id) {
        // Removes the first entry whose id or boxid matches, and stops when the list is empty or
        // was never loaded. If boxes remain, it shows the open-next button and moves boxId and id
        // to the first remaining entry. Otherwise it shows the warehouse and reopen buttons.
        if (warehouseBlindBoxBeans == null || warehouseBlindBoxBeans.size() == 0) {
            return;
        }
        int index=-1;
        for (int i=0;i<warehouseBlindBoxBeans.size();i++){
            if (warehouseBlindBoxBeans.get(i).getId().equals(id)||warehouseBlindBoxBeans.get(i).getBoxid().equals(id)) {
                index=i;
                break;
            }
        }
        if(index!=-1){
            warehouseBlindBoxBeans.remove(index);
        }
        if(warehouseBlindBoxBeans.size()>0){
            tvNoOpen.setVisibility(View.VISIBLE);
            tvGoBaby.setVisibility(View.GONE);
            tvReOpen.setVisibility(View.GONE);
            // Field roles are crossed here: the entry's id becomes boxId (what gets opened) and
            // its boxid becomes id (what cards are loaded for). This matches getBoxList.
            boxId= warehouseBlindBoxBeans.get(0).getId();
            this.id= warehouseBlindBoxBeans.get(0).getBoxid();
        }else {
            tvNoOpen.setVisibility(View.GONE);
            tvGoBaby.setVisibility(View.VISIBLE);
            tvReOpen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openTryBox(OpenBoxBean openBoxBean) {
        // Only stores and fills the data. The reveal itself happens when goAnim's shake next ends.
        this.openBoxBean = openBoxBean;
        openTryBoxData();
    }

    @Override
    public void onFail(int code, String msg) {
        // Any failure is shown as a toast. The shake loop keeps running because openBoxBean stays
        // null.
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getUserBoxCardList(List<CardInfoBean> cardInfoBeans) {
        // A null or empty response replaces the full list but leaves the sublists from an earlier
        // call untouched.
        this.cardInfoBeans = cardInfoBeans;

        if (cardInfoBeans == null || cardInfoBeans.size() <= 0) {
            return;
        }
        sjCardInfoBeans = new ArrayList<>();
        ccCardInfoBeans = new ArrayList<>();
        for (int i = 0; i < this.cardInfoBeans.size(); i++) {
            // Example: types [reopen, other, reopen] give 2 reopen cards and 1 other card.
            // Anything not exactly "reopen" counts as an upgrade card.
            if (this.cardInfoBeans.get(i).getType().equals("reopen")) {
                ccCardInfoBeans.add(this.cardInfoBeans.get(i));
            } else {
                sjCardInfoBeans.add(this.cardInfoBeans.get(i));
            }
        }
        // Counts are written only when positive, so an empty kind keeps whatever text the layout
        // gives it.
        if (sjCardInfoBeans.size() > 0) {
            tvSjCardNum.setText("" + sjCardInfoBeans.size());
        }
        if (ccCardInfoBeans.size() > 0) {
            tvCcCardNum.setText("" + ccCardInfoBeans.size());
        }
    }

    @Override
    public void useCard(OpenBoxBean openBoxBean, boolean isCclCard) {
        // The card's result replaces openBoxBean, the matching count is refreshed (possibly down
        // to 0), and the reveal is run again with the new prize.
        hideProgressDialog();
        this.openBoxBean = openBoxBean;
        if (isCclCard) {
            // Drops the head of the list, which is the card useCcCard/usesSjCard sent, from both
            // lists. The head must stay the next card to use.
            cardInfoBeans.remove(ccCardInfoBeans.remove(0));
            tvCcCardNum.setText("" + ccCardInfoBeans.size());
        } else {
            cardInfoBeans.remove(sjCardInfoBeans.remove(0));
            tvSjCardNum.setText("" + sjCardInfoBeans.size());
        }
        openBoxData();
        showBoxInfo();
    }

    private void showCardNum(boolean isCCCard) {
        // The dialog shows the total of both card kinds and the picture for the chosen kind. It is
        // not cancelable, so it closes only through its buttons. "Use" hides the result, restarts
        // the shake and sends the head card of the chosen kind.
        CustomDialog customDialog = new CustomDialog(this, 1.0f, 1.8f, Gravity.CENTER) {
            @Override
            protected void onBindView() {
                getView(R.id.ivClose).setOnClickListener(v -> dismiss());
                TextView btCardNum = (TextView) getView(R.id.btCardNum);
                btCardNum.setText(cardInfoBeans == null ? "0" : "" + cardInfoBeans.size());
                ImageView ivZXX = (ImageView) getView(R.id.ivZXX);
                ImageView ivCard = (ImageView) getView(R.id.ivCard);
                if (isCCCard) {
                    ivCard.setImageResource(R.mipmap.icon_cc_card);
                } else {
                    ivCard.setImageResource(R.mipmap.icon_sj_card_01);
                }
                ivZXX.setOnClickListener(v -> {
                    dismiss();
                });
                getView(R.id.ivUse).setOnClickListener(v -> {
                    dismiss();
                    llTitle.setVisibility(View.GONE);
                    reRealContent.setVisibility(View.GONE);
                    reRealBottom.setVisibility(View.GONE);
                    ivBox.setVisibility(View.GONE);
                    reCcCard.setVisibility(View.GONE);// 超产卡
                    reSjCard.setVisibility(View.GONE);//升级卡
                    // Clearing the result makes goAnim's loop wait for useCard's answer.
                    openBoxBean = null;
                    endAnim();
                    goAnim();
                    if (isCCCard) {
                        useCcCard();
                    } else {
                        usesSjCard();
                    }
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.dialog_card_num;
            }
        };
        customDialog.setCancelable(false);
        customDialog.show();
    }

    private void useCcCard() {
        if (ccCardInfoBeans == null || ccCardInfoBeans.size() == 0) {
            return;
        }
        // The head card is the one sent, and useCard removes the head, so the two must stay in
        // step. The box is currentBoxId, the one just opened, not the advanced boxId.
        meCardPresenter.useCard(ccCardInfoBeans.get(0).getId(), currentBoxId, true);
    }

    private void usesSjCard() {
        if (sjCardInfoBeans == null || sjCardInfoBeans.size() == 0) {
            return;
        }
        meCardPresenter.useCard(sjCardInfoBeans.get(0).getId(), currentBoxId, false);
    }

    private void getBoxList() {
        // Loads the user's unopened warehouse boxes.
        WarehouseModel.newInstance().getWarehouseBlindBoxList(loginInfoBean.getId(), 2, 1, 100, new ResultCallback<HttpResult<List<WarehouseBlindBoxBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<WarehouseBlindBoxBean>> response) {
                // The response can arrive after the screen is closing, so view and field updates
                // are skipped then.
                if (isFinishing()) {
                    return;
                }
                if (response.isSuccess()) {
                    warehouseBlindBoxBeans = response.getData();
                    // In JUST_OPEN mode the first warehouse box becomes the target, and its cards
                    // are requested. An empty list leaves boxId empty, which disables tapping the
                    // box.
                    if(type==JUST_OPEN){
                        if(warehouseBlindBoxBeans!=null&&warehouseBlindBoxBeans.size()>0){
                            WarehouseBlindBoxBean warehouseBlindBoxBean = warehouseBlindBoxBeans.get(0);
                            id=warehouseBlindBoxBean.getBoxid();
                            boxId=warehouseBlindBoxBean.getId();
                            meCardPresenter.getUserBoxCardList(loginInfoBean.getId(), id);
                        }

                    }

                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                // Errors are toasted only in JUST_OPEN mode, where this list decides what gets
                // opened.
                if (!isFinishing() && type == JUST_OPEN) {
                    ToastUtils.showToast(errorMsg);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {

            }
        });
    }
}
