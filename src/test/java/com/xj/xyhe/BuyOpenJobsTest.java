/*
 * Drives the box purchase and opening screens end to end against the in-process backend and checks
 * both what each screen shows and the rows the backend stores. Every test starts from the same
 * seeded store with a logged-in user who has accepted the protocol, so the prices, coupons, cards
 * and boxes it names (b1, ub1, uc1, uk1, uk2) refer to that seed. The helpers read text by view
 * id, place a one-box order for b1, and expose the stored box orders. Tests that need a successful
 * payment swap in a shadow for the payment task; without it, payment ends cancelled.
 */
package com.xj.xyhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xj.xyhe.R;
import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.server.BackendServer;
import com.xj.xyhe.view.activity.ImgDisplayActivity;
import com.xj.xyhe.view.activity.box.BoxRefundActivity;
import com.xj.xyhe.view.activity.box.BoxShareRecordActivity;
import com.xj.xyhe.view.activity.box.BoxSubmitOrderActivity;
import com.xj.xyhe.view.activity.box.HistoryWinningRecordActivity;
import com.xj.xyhe.view.activity.box.NewHandleActivity;
import com.xj.xyhe.view.activity.box.RefundSuccessActivity;
import com.xj.xyhe.view.activity.me.PaySuccessCallbackActivity;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/**
 * Issue "buying and paying for boxes, opening them, refund, share and winning records": J29-J34.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyOpenJobsTest {

    /**
     * One driver per test. Tests that open a second screen in parallel create another driver
     * rather than reusing this one.
     */
    private final AppDriver app = new AppDriver();
    private BackendServer server;

    @Before
    public void setUp() {
        // The server must be fetched before any screen starts, because the assertions read its
        // store directly and rely on the seeded rows.
        server = TestSupport.server();
        DataManager.getInstance().setAgreeProtocol(true);
        TestSupport.loggedIn();
    }

    /**
     * Returns null when the view is not found, so the wait conditions below can be checked safely
     * before the screen has laid the view out.
     */
    private String text(String idName) {
        TextView view = (TextView) app.find(idName);
        return view == null ? null : view.getText().toString();
    }

    /**
     * Starts the order screen for one b1 box and confirms only once the discounted price is shown,
     * so the order is placed at the final amount rather than the list price. The price works out
     * as 29.90 − 5.00 − 2.00 = 22.90.
     */
    private void orderB1() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), BoxSubmitOrderActivity.class)
                .putExtra("boxId", "b1").putExtra("num", 1));
        // 29.9, less the 5-off coupon and 2 blue diamonds (a non-member's 10%).
        app.waitFor(() -> "¥22.90".equals(text("tvAmount")));
        app.tap("btSure");
    }

    /**
     * This is the live table from the server's store, so get(0) is the order just placed in a
     * fresh store.
     */
    private List<Map<String, Object>> orders() {
        return server.store().table("boxOrders");
    }

    /**
     * Uses no payment shadow, so the payment step ends with the 支付取消 toast. The order is still
     * stored, but unpaid.
     */
    @Test
    public void j29_unpaidOrderIsCancelled() {
        orderB1();
        app.waitFor(() -> "支付取消".equals(AppDriver.latestToast()));
        // The store keeps the total as the string "22.9", while the screen shows it formatted as
        // ¥22.90.
        assertEquals("22.9", orders().get(0).get("total"));
        assertEquals(false, orders().get(0).get("paid"));
        assertTrue(app.top() instanceof BoxSubmitOrderActivity);
    }

    /**
     * The first line is the saving already on the order: the 5-off coupon plus 2 diamonds gives
     * 7.00. Adding the recommended box raises the saving by 11.80 to 18.80 (59 − 47.20) and the
     * amount by 47.20 to 70.10 (22.90 + 47.20).
     */
    @Test
    public void j29_addOnBoxSavesItsOwnDiscount_multiDrawDiscountInMoney() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), BoxSubmitOrderActivity.class)
                .putExtra("boxId", "b1").putExtra("num", 1));
        app.waitFor(() -> "¥22.90".equals(text("tvAmount")) && app.firstRowShows("rvRecommended", "¥47.2"));
        assertEquals("已优惠：¥7.00", text("tvCouponAmount"));
        // The add-on 数码惊喜盒 is 59 at 8折: added at 47.20, it saves 11.80.
        assertEquals("11.80元", text("btRecommendedCoupon"));
        app.tapRow("rvRecommended", 0);
        assertEquals("已优惠：¥18.80", text("tvCouponAmount"));
        assertEquals("¥70.10", text("tvAmount"));

        // A second driver opens a five-box order for b2 alongside the first. The test then checks
        // that the multi-draw discount is shown as a money amount rather than as a rate.
        AppDriver five = new AppDriver();
        five.start(new Intent(RuntimeEnvironment.getApplication(), BoxSubmitOrderActivity.class)
                .putExtra("boxId", "b2").putExtra("num", 5));
        five.waitFor(() -> "-¥59".equals(((TextView) five.top().findViewById(R.id.tvLcCouponMoney)).getText().toString()));
    }

    /**
     * The shadowed pay task reports success, and the Alipay package is instrumented so that the
     * shadow can apply. Payment therefore reaches the success screen.
     */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void j29_j30_paidOrderFillsTheWarehouse_andOpensNow() {
        orderB1();
        app.waitFor(() -> app.top() instanceof PaySuccessCallbackActivity);
        assertEquals(true, orders().get(0).get("paid"));
        assertEquals("used", server.store().find("userCoupons", "id", "uc1").get("status"));
        // After payment the user's balance stands at 28 blue diamonds once the 2 used in the price
        // have been taken off.
        assertEquals(28.0, ((Number) server.store().find("users", "id", "1").get("blueDiamond")).doubleValue(), 0);
        assertNotNull(server.store().find("userBoxes", "orderId", orders().get(0).get("id")));

        // From the success screen, opening at once leads to the handling screen with type 3, the
        // post-payment mode. Types 1 and 2 are used below for a warehouse box and a trial.
        app.tap("btSelectOrder");
        assertTrue(app.top() instanceof NewHandleActivity);
        assertEquals(3, app.top().getIntent().getIntExtra("type", 0));
    }

    /**
     * Type 1 opens the user's own box ub1, a box of kind b1. Opening it marks the box as opened,
     * stores a won goods row, and shows that goods' name.
     */
    @Test
    public void j31_openingDrawsAPrizeIntoTheWarehouse() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), NewHandleActivity.class)
                .putExtra("type", 1).putExtra("boxId", "ub1").putExtra("id", "b1"));
        app.tap("ivBox");
        app.waitFor(() -> text("btRealSku") != null && !text("btRealSku").isEmpty());

        assertEquals(1.0, ((Number) server.store().find("userBoxes", "id", "ub1").get("is_open")).doubleValue(), 0);
        Map<String, Object> won = server.store().find("userGoods", "userBoxId", "ub1");
        String name = String.valueOf(server.store().find("goods", "id", won.get("shopid")).get("name"));
        assertEquals(name, text("btRealSku"));

        // The reopen card swaps the prize for a new draw and is used up.
        app.tap(app.waitForView("reCcCard"));
        app.tap("ivUse");
        // The != compares by reference, so the wait ends only once the store holds a different row
        // for ub1. Holding on to the same map object would never end the wait.
        app.waitFor(() -> "used".equals(server.store().find("userCards", "id", "uk1").get("status"))
                && server.store().find("userGoods", "userBoxId", "ub1") != won);
        Map<String, Object> again = server.store().find("userGoods", "userBoxId", "ub1");
        app.waitFor(() -> String.valueOf(server.store().find("goods", "id", again.get("shopid")).get("name"))
                .equals(text("btRealSku")));
        // One card is left, the upgrade card.
        app.tap(app.waitForView("reSjCard"));
        assertEquals("1", text("btCardNum"));
    }

    /**
     * Type 2 with an empty id is a trial opening of b1. The userGoods table still holds the seeded
     * two rows afterwards, so a trial draw stores nothing.
     */
    @Test
    public void j31_tryOpenKeepsNothing_upgradeCardDrawsFromTheLevelAbove() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), NewHandleActivity.class)
                .putExtra("type", 2).putExtra("boxId", "b1").putExtra("id", ""));
        app.tap("ivBox");
        app.waitFor(() -> text("btTrySku") != null && !text("btTrySku").isEmpty());
        assertEquals(2, server.store().table("userGoods").size());

        // Every draw of b1 lands on its common level; the upgrade card draws from the rare one.
        for (Map<String, Object> level : (List<Map<String, Object>>) server.store().find("boxes", "id", "b1").get("levels")) {
            level.put("probability", "普通款".equals(level.get("levelName")) ? "100" : "0");
        }
        AppDriver real = new AppDriver();
        real.start(new Intent(RuntimeEnvironment.getApplication(), NewHandleActivity.class)
                .putExtra("type", 1).putExtra("boxId", "ub1").putExtra("id", "b1"));
        real.tap("ivBox");
        real.waitFor(() -> server.store().find("userGoods", "userBoxId", "ub1") != null);
        real.tap(real.waitForView("reSjCard"));
        real.tap("ivUse");
        real.waitFor(() -> "used".equals(server.store().find("userCards", "id", "uk2").get("status")));
        // Goods p1 is 无线蓝牙耳机, the name the screen is expected to show next.
        assertEquals("p1", server.store().find("userGoods", "userBoxId", "ub1").get("shopid"));
        real.waitFor(() -> real.find("btRealSku") != null && "无线蓝牙耳机".contentEquals(((TextView) real.find("btRealSku")).getText()));
    }

    @Test
    public void j31_aReplyAfterTheFirstShakeIsStillShown() {
        // The trial reply is held back 1500 ms so that it arrives after the shake animation
        // starts. The test then checks that the result view still appears.
        server.delay("app/box/openTry", 1500);
        app.start(new Intent(RuntimeEnvironment.getApplication(), NewHandleActivity.class)
                .putExtra("type", 2).putExtra("boxId", "b1").putExtra("id", ""));
        app.tap("ivBox");
        app.waitFor(() -> app.find("reTryContent") != null);
    }

    /**
     * Position 1 selects the warehouse tab that lists unopened boxes with a refund button. The
     * first btRefund tap opens the refund form; the later taps submit it.
     */
    @Test
    public void j32_refundAnUnopenedBox() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), WarehouseManagerActivity.class).putExtra("position", 1));
        app.waitFor(() -> app.find("btRefund") != null);
        app.tap("btRefund");
        assertTrue(app.top() instanceof BoxRefundActivity);
        // A reason is chosen and confirmed, but the description is still empty, so submitting must
        // give the 退款说明不能为空 toast and stay on the form.
        app.tap("llRefundReason");
        app.tap(app.findText("确定"));
        app.tap("btRefund");
        assertEquals("退款说明不能为空", AppDriver.latestToast());

        app.type("etDes", "不想要了");
        app.tap("btRefund");
        app.waitFor(() -> app.top() instanceof RefundSuccessActivity);
        // A completed refund deletes the user box row rather than flagging it.
        assertNull(server.store().find("userBoxes", "id", "ub1"));
    }

    @Test
    public void j33_j34_shareAndWinningRecords() {
        // Box b5's share records hold two entries. Tapping an image opens the full-size image
        // screen.
        app.start(new Intent(RuntimeEnvironment.getApplication(), BoxShareRecordActivity.class).putExtra("id", "b5"));
        RecyclerView shares = (RecyclerView) app.find("rvRecord");
        app.waitFor(() -> shares.getAdapter() != null && shares.getAdapter().getItemCount() == 2);
        app.tap("ivImg");
        assertTrue(app.top() instanceof ImgDisplayActivity);

        // A separate driver opens the winning records, which hold two rows in the seed.
        AppDriver records = new AppDriver();
        records.start(HistoryWinningRecordActivity.class);
        RecyclerView list = (RecyclerView) records.find("rvRecord");
        records.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }
}
