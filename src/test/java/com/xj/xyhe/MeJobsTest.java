/*
 * Robolectric tests that drive the coupon, card, favourites, diamond, VIP, phone top-up, feedback,
 * agreement and wallet screens through an AppDriver against the BackendServer from TestSupport.
 * Each test starts an activity, taps views by id name or by shown text, and then checks the
 * activity on top, its intent extras, the latest toast, web view loads or the rows in the server's
 * store. setUp accepts the agreement and logs in first, so every screen opens as user "1". Where a
 * test changes user "1" mid-way, it starts the screen again with a new AppDriver so the screen
 * loads the changed row.
 */
package com.xj.xyhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jxccp.ui.view.JXInitActivity;
import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.server.BackendServer;
import com.xj.xyhe.view.activity.box.CouponBoxListActivity;
import com.xj.xyhe.view.activity.mall.GoodsDetailsActivity;
import com.xj.xyhe.view.activity.me.AboutActivity;
import com.xj.xyhe.view.activity.action.ActionWebViewActivity;
import com.xj.xyhe.view.activity.me.AgreementActivity;
import com.xj.xyhe.view.activity.me.BlueDiamondActivity;
import com.xj.xyhe.view.activity.me.CardGzctivity;
import com.xj.xyhe.view.activity.me.CollectionActivity;
import com.xj.xyhe.view.activity.me.CustomerServiceActivity;
import com.xj.xyhe.view.activity.me.FeedbackActivity;
import com.xj.xyhe.view.activity.me.FeedbackDetailsActivity;
import com.xj.xyhe.view.activity.me.MeCardActivity;
import com.xj.xyhe.view.activity.me.MeCouponActivity;
import com.xj.xyhe.view.activity.me.RedDiamondActivity;
import com.xj.xyhe.view.activity.me.VipInfoActivity;
import com.xj.xyhe.view.activity.me.VipRecordActivity;
import com.xj.xyhe.view.activity.telephone.TelephoneRechargeActivity;
import com.xj.xyhe.view.activity.telephone.TelephoneRecordActivity;
import com.xj.xyhe.view.adapter.FragmentAdapter;
import com.xj.xyhe.view.adapter.me.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Issue "coupons, cards, favourites, diamonds, VIP, phone top-up, feedback, agreements": J69-J81,
 * the wallet, about and customer-service screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own driver and
     * its own activity stack.
     */
    private final AppDriver app = new AppDriver();
    private BackendServer server;

    @Before
    public void setUp() {
        // The server is taken again before each test, so rows added by one test are not relied on
        // by another.
        server = TestSupport.server();
        // With the agreement stored as accepted, screens open without the agreement prompt.
        DataManager.getInstance().setAgreeProtocol(true);
        TestSupport.loggedIn();
    }

    @Test
    public void j69_j72_couponWallet_useGoesToItsBoxes_andCustomerService() {
        app.start(MeCouponActivity.class);
        app.waitFor(() -> app.findText("满29减5") != null);
        // The first coupon row's "use" must open that coupon's boxes, which are identified by the
        // extra "id" "uc1".
        app.tap("ivGoUse");
        assertTrue(app.top() instanceof CouponBoxListActivity);
        assertEquals("uc1", app.top().getIntent().getStringExtra("id"));
        // The box list is closed and the main thread is settled so that the coupon screen is on
        // top again before the action bar is tapped.
        app.top().finish();
        app.settle();
        app.tap("ivActionBarRight");
        assertTrue(app.top() instanceof JXInitActivity);
        // start returns the created activity, so this checks only that the customer-service screen
        // can be built on its own.
        assertTrue(new AppDriver().start(CustomerServiceActivity.class) instanceof CustomerServiceActivity);

        // A member's phone top-up coupons: one row each; "use" goes on to the top-up.
        server.store().find("users", "id", "1").put("memberExpire", System.currentTimeMillis() + 86_400_000L);
        // The count of 2 is what the row check further down expects from the phone-coupon tab.
        server.store().find("users", "id", "1").put("phoneCoupons", 2);
        // A new driver starts the screen afresh, so it fetches the user row as changed above.
        AppDriver phone = new AppDriver();
        phone.start(MeCouponActivity.class);
        phone.tap(phone.findText("话费券"));
        // The condition holds once the list shows exactly as many rows as phoneCoupons, here 2.
        phone.waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) phone.find("rvCoupon")).getChildCount() == 2);
        phone.tapRow("rvCoupon", 0);
        assertTrue(phone.top() instanceof TelephoneRechargeActivity);
    }

    @Test
    public void j70_cardWallet_rulesAndUse() {
        app.start(MeCardActivity.class);
        app.waitFor(() -> app.find("tvGo") != null);
        app.tap("tvGo");
        assertTrue(app.top() instanceof CouponBoxListActivity);
        // getIntExtra falls back to 0, so a missing "type" extra fails this check just as a wrong
        // one would.
        assertEquals(1, app.top().getIntent().getIntExtra("type", 0));
        app.top().finish();
        app.settle();
        app.tap(app.findText("使用规则"));
        assertTrue(app.top() instanceof CardGzctivity);
    }

    @Test
    public void j71_favourites_goodsOpenTheirDetail() {
        // A favourite of type "1" points at goods "p2"; the name waited for below has to come from
        // that goods row, because this row holds only the id.
        server.store().table("collections").add(TestSupport.row("userid", "1", "type", "1", "otherid", "p2"));
        app.start(CollectionActivity.class);
        app.waitFor(() -> app.findText("智能手表") != null);
        app.tap(app.findText("智能手表"));
        assertTrue(app.top() instanceof GoodsDetailsActivity);
        assertEquals("p2", app.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void j73_j74_diamondBalancesAndHistories() {
        app.start(BlueDiamondActivity.class);
        // Both the entry label and its amount must be shown, so the history rows have loaded and
        // not just the balance.
        app.waitFor(() -> app.findText("新人专享") != null && app.findText("+30") != null);
        app.start(RedDiamondActivity.class);
        app.waitFor(() -> app.findText("回收商品") != null && app.findText("500") != null);
    }

    @Test
    public void j75_vipPageByMembership_retentionDialogForNonMembers() {
        // The url extra is empty, and with type 1 the activity builds the VIP page address itself
        // from the membership state.
        app.start(new Intent(RuntimeEnvironment.getApplication(), ActionWebViewActivity.class)
                .putExtra("url", "").putExtra("type", 1));
        WebView web = app.webView();
        // Without a membership the page loaded is vip2 for user 1.
        app.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("#pages/sale/vip2?userId=1"));
        // Pressing back on vip2 opens a retention dialog instead of closing; ivNo then leaves with
        // nothing on the stack.
        app.top().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.settle();
        assertTrue(app.find("ivYes") != null);
        app.tap("ivNo");
        assertEquals(0, app.stackSize());

        // A member with top-up coupons gets vip1, and back just closes it.
        server.store().find("users", "id", "1").put("memberExpire", System.currentTimeMillis() + 86_400_000L);
        // With a membership that ends a day from now (86,400,000 ms) and one top-up coupon, the
        // same start must load vip1 instead.
        server.store().find("users", "id", "1").put("phoneCoupons", 1);
        AppDriver member = new AppDriver();
        member.start(new Intent(RuntimeEnvironment.getApplication(), ActionWebViewActivity.class)
                .putExtra("url", "").putExtra("type", 1));
        WebView vip1 = member.webView();
        member.waitFor(() -> String.valueOf(shadowOf(vip1).getLastLoadedUrl()).endsWith("#pages/sale/vip1?userId=1"));
        member.tap("ivActionBarBack");
        assertEquals(0, member.stackSize());
    }

    @Test
    public void j76_vipPaidStandInUnpaid() {
        app.start(VipInfoActivity.class);
        // Without the PaidPayTask shadow, payment ends with the "支付取消" toast and no VIP record is
        // written.
        app.tap("btSure");
        app.waitFor(() -> "支付取消".equals(AppDriver.latestToast()));
        assertTrue(server.store().table("vipRecords").isEmpty());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void j76_j77_buyVip_thenItsRecord() {
        app.start(VipInfoActivity.class);
        app.tap("btSure");
        // After a paid order, both the record row and the move to the VIP web page must happen,
        // and the user gets a memberExpire.
        app.waitFor(() -> !server.store().table("vipRecords").isEmpty() && app.top() instanceof ActionWebViewActivity);
        assertTrue(server.store().find("users", "id", "1").get("memberExpire") != null);
        app.start(VipRecordActivity.class);
        // Either form of the price is accepted, with or without the currency sign.
        app.waitFor(() -> app.findText("19.9") != null || app.findText("¥19.9") != null);
    }

    @Test
    public void j78_j79_phoneTopUp_checks_payAndRecords() {
        app.start(TelephoneRechargeActivity.class);
        // The checks run in order: an empty number, a 7-digit number that fails the format, then
        // 11 digits that pass.
        app.tap("ivRecharge");
        assertEquals("请输入手机号", AppDriver.latestToast());
        app.type("etPhone", "1380000");
        app.tap("ivRecharge");
        assertEquals("手机格式不正确", AppDriver.latestToast());
        app.type("etPhone", "13800000009");
        app.tap("ivRecharge");
        // A valid number shows the coupon deduction "-5.00元" before payment is confirmed.
        assertEquals("-5.00元", ((TextView) app.find("tvCouponAmount")).getText().toString());
        app.tap("btSure");
        app.waitFor(() -> "支付取消".equals(AppDriver.latestToast()));
        // The recharge record is stored with the number as param even though the payment was
        // cancelled, so it exists before payment.
        assertEquals("13800000009", server.store().table("rechargeRecords").get(0).get("param"));

        app.start(TelephoneRecordActivity.class);
        app.waitFor(() -> app.findText("充值号码：13800000009") != null);
    }

    @Test
    public void j80_feedback_emptyRefused_sentListedAndShown() {
        app.start(FeedbackActivity.class);
        // An empty question is refused locally with a toast, and nothing is sent.
        app.tap("btSure");
        assertEquals("问题不能为空", AppDriver.latestToast());
        app.type("etContent", "开盒动画太慢");
        app.tap("btSure");
        app.waitFor(() -> "提交成功".equals(AppDriver.latestToast()));
        assertEquals("开盒动画太慢", server.store().table("feedback").get(0).get("content"));
        app.start(com.xj.xyhe.view.activity.me.FeedbackListActivity.class);
        app.waitFor(() -> app.findText("开盒动画太慢") != null);
        app.tap(app.findText("开盒动画太慢"));
        assertTrue(app.top() instanceof FeedbackDetailsActivity);
    }

    @Test
    public void j81_agreements_fromTheReplacementOrTheAssets_andAbout() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("type", 3));
        WebView web = app.webView();
        // Type 3 loads HTML data instead of a URL; that data must contain the aboutUs text of the
        // first agreement row.
        app.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(
                String.valueOf(server.store().table("agreement").get(0).get("aboutUs"))));
        AppDriver member = new AppDriver();
        member.start(new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("type", 6));
        // The asset loads once the replacement has answered.
        member.waitFor(() -> "file:///android_asset/member_xy.html".equals(shadowOf(member.webView()).getLastLoadedUrl()));
        assertTrue(new AppDriver().start(AboutActivity.class) instanceof AboutActivity);
    }

    @Test
    public void wallet_listsTheUsersInvited() {
        // pid links each user to its inviter: user 2 was invited by user 1, and users 3 and 4 by
        // user 2.
        server.store().table("users").add(TestSupport.row("id", "2", "pid", "1", "nickname", "小李", "ctime", "2026-12-02"));
        server.store().table("users").add(TestSupport.row("id", "3", "pid", "2", "nickname", "小王", "ctime", "2026-12-03"));
        server.store().table("users").add(TestSupport.row("id", "4", "pid", "2", "nickname", "小张", "ctime", "2026-12-04"));
        app.start(WalletActivity.class);
        app.waitFor(() -> "你的钱包".contentEquals(((TextView) app.find("tvTitle")).getText()));
        // 直推 lists the one user invited; 间推 the two that user invited.
        FragmentAdapter pages = (FragmentAdapter) ((ViewPager) app.find("viewPager")).getAdapter();
        // records gives -1 until a page's fragment has a view, so the condition waits for both
        // pages to be built and loaded.
        app.waitFor(() -> records(pages, 0) == 1 && records(pages, 1) == 2);
        // The balance, the total earned and the amount withdrawn come from the user's info.
        assertEquals("12.5", ((TextView) app.find("btYue")).getText().toString());
        assertEquals("20", ((TextView) app.find("btTotalAmount")).getText().toString());
        assertEquals("7.5", ((TextView) app.find("btTixianAmount")).getText().toString());
    }

    private static int records(FragmentAdapter pages, int page) {
        // getItem is called on the adapter; its fragment's view is null until that page has been
        // created.
        View view = pages.getItem(page).getView();
        return view == null ? -1 : ((RecyclerView) view.findViewById(R.id.rvRecord)).getAdapter().getItemCount();
    }
}
