/*
 * Robolectric tests for the order list, order detail, logistics, address change and after-sale
 * screens, run against the BackendServer's shopOrders rows. setUp logs in, adds an address and
 * seeds two orders, so2 with status 1 and goods p4, and so3 with status 2 and goods p6. Order so1,
 * which the tests also use, must already be in the server's data. Each test drives screens through
 * AppDriver and then reads the store to confirm the change made: a cancelled order is removed, a
 * received order gets status 4, an address change sets addressid, and after-sale rows gain images
 * and a return number.
 */
package com.xj.xyhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.server.BackendServer;
import com.xj.xyhe.view.activity.me.AfterSaleDetailsActivity;
import com.xj.xyhe.view.activity.me.ApplyAfterSaleActivity;
import com.xj.xyhe.view.activity.me.LogisticsDetailsActivity;
import com.xj.xyhe.view.activity.me.MallOrderActivity;
import com.xj.xyhe.view.activity.me.OrderDetailsActivity;
import com.xj.xyhe.view.activity.me.QueryLogisticsActivity;
import com.xj.xyhe.view.activity.me.SubmitOrderActivity;
import com.xj.xyhe.view.activity.me.UpdateAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Issue "addresses, orders, after-sale and logistics": J62-J68 (J60/J61 in AddressJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * JUnit creates a new instance for each test, so the driver and its activity stack are not
     * shared between tests.
     */
    private final AppDriver app = new AppDriver();
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        DataManager.getInstance().setAgreeProtocol(true);
        TestSupport.loggedIn();
        // The seeded orders below name address "a1", so it is added first.
        TestSupport.address();
        // so2 sits on tab 1 and so3 on tab 2, matching the index used by each test's orders call.
        order("so2", 1, "p4");
        order("so3", 2, "p6");
    }

    private void order(String id, int status, String goods) {
        // Each order gets one item with id "<order>-1", size "<goods>-w" and quantity 1, to
        // address a1 with postage "0". The item list is a mutable ArrayList so that code changing
        // the order can modify it.
        server.store().table("shopOrders").add(TestSupport.row("id", id, "userid", "1", "status", status,
                "addressid", "a1", "postage", "0", "items", new ArrayList<>(Collections.singletonList(
                        TestSupport.row("id", id + "-1", "shopid", goods, "sizeid", goods + "-w", "num", 1)))));
    }

    private Map<String, Object> order(String id) {
        // This returns null once an order has been removed, which is how the cancel check detects
        // deletion.
        return server.store().find("shopOrders", "id", id);
    }

    private void orders(int tab) {
        // The "index" extra picks the tab that MallOrderActivity opens on.
        app.start(new Intent(RuntimeEnvironment.getApplication(), MallOrderActivity.class).putExtra("index", tab));
    }

    @Test
    public void j62_myOrders_payCancelAndReceive() {
        orders(1);
        app.waitFor(() -> app.findText("迷你手办") != null);
        app.tap("tvGoPay");
        assertTrue(app.top() instanceof SubmitOrderActivity);
        // The submit screen must show both the goods of so2 and the name on its address before it
        // is closed.
        app.waitFor(() -> app.findText("迷你手办") != null && app.findText("王五") != null);
        app.top().finish();
        app.settle();

        // Cancelled from its detail: the other tabs hear of it before their first showing.
        app.tap(app.findText("迷你手办"));
        assertTrue(app.top() instanceof OrderDetailsActivity);
        app.waitFor(() -> app.find("tvOrderCancel") != null);
        app.tap("tvOrderCancel");
        assertEquals("确定要取消订单吗？", ((TextView) app.find("tvContent")).getText().toString());
        app.tap("tvSure");
        // Cancelling deletes so2 from the store and returns to the order list.
        app.waitFor(() -> order("so2") == null && app.top() instanceof MallOrderActivity);
        app.pause(1000);
        // The "全部" tab is shown for the first time here, after the cancel.
        app.tap(app.findText("全部"));
        app.waitFor(() -> app.findText("充电宝") != null && app.findText("经典香水") != null);

        // The rows the cancel event loaded can still lie under the loading page of the tab's first
        // showing; a user waits for it to go and taps again.
        app.waitFor(() -> {
            // tap throws AssertionError while the view cannot be tapped yet; the error is caught
            // so that waitFor retries until the tap succeeds.
            try {
                app.tap("tvSureSh");
                return true;
            } catch (AssertionError rebound) {
                return false;
            }
        });
        assertEquals("确认要收货吗？", ((TextView) app.find("tvContent")).getText().toString());
        app.tap("tvSure");
        // Confirming receipt on so1 sets its status to 4.
        app.waitFor(() -> ((Number) order("so1").get("status")).intValue() == 4);
    }

    @Test
    public void j63_j66_detailCopiesTheNumber_andTracksTheShipment() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", "so1"));
        // The address the shipped order went to.
        app.waitFor(() -> app.findText("经典香水") != null && app.findText("张三") != null);
        app.tap("ivCopyOrder");
        assertEquals("复制成功", AppDriver.latestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the order id "so1" in the clipboard's first item.
        assertEquals("so1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        app.tap("tvQueryLogistics");
        assertTrue(app.top() instanceof QueryLogisticsActivity);
        // The label has two spaces between the carrier and the number, so the text must match
        // exactly.
        app.waitFor(() -> app.findText("顺丰速运:  SF1234567890") != null);
        app.tap(app.findText("顺丰速运:  SF1234567890"));
        assertTrue(app.top() instanceof LogisticsDetailsActivity);
        app.waitFor(() -> app.findText("商家已发货") != null);
        app.tap("tvCopy");
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With every order removed, a fresh detail screen for so1 must report its absence; either
        // message is accepted.
        server.store().table("shopOrders").clear();
        new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", "so1"));
        app.waitFor(() -> "暂无数据".equals(AppDriver.latestToast()) || "订单不存在".equals(AppDriver.latestToast()));
    }

    @Test
    public void j64_j65_remindShipping_andChangeTheAddress() {
        // A second, non-default address gives the change-address screen something to choose.
        server.store().table("addresses").add(TestSupport.row("id", "a2", "userid", "1", "name", "赵六",
                "phone", "13900000002", "pro_city_area", "上海市上海市浦东新区", "address", "二号路", "is_default", 2));
        orders(2);
        app.waitFor(() -> app.findText("充电宝") != null);
        app.tap("tvTipFH");
        app.waitFor(() -> app.find("tvDate") != null);
        // The reminder dialog shows text that includes the order id so3.
        assertEquals("已提醒商家尽快为订单so3发货", ((TextView) app.find("tvDate")).getText().toString());
        app.tap("ivClose");

        app.tap("tvUpdateAddress");
        app.waitFor(() -> app.top() instanceof UpdateAddressActivity && app.findText("赵六") != null);
        app.tap("btSure");
        // Confirming with no address chosen is refused with a toast, and the order keeps a1.
        assertEquals("请选择地址", AppDriver.latestToast());
        app.tap(app.findText("赵六"));
        app.tap("btSure");
        // Choosing the address and confirming sets so3's addressid to a2.
        app.waitFor(() -> "a2".equals(order("so3").get("addressid")));
    }

    @Test
    public void j67_j68_applyForExchange_thenTheReturnNumber() throws java.io.IOException {
        app.start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", "so1"));
        app.waitFor(() -> app.find("tvApplyAfterSale") != null && app.findText("经典香水") != null);
        app.tap("tvApplyAfterSale");
        assertTrue(app.top() instanceof ApplyAfterSaleActivity);
        app.tap("btSure");
        // Submitting before any reason is chosen is refused with a toast.
        assertEquals("请选择售后原因", AppDriver.latestToast());
        app.tap("ivJia");
        // The quantity cannot go past 1, so the increase button shows a toast instead.
        assertEquals("数量不能大于1", AppDriver.latestToast());
        app.tap("reShReason");
        app.tap(app.findText("确定"));
        app.tap("reHhReason");
        app.tap(app.findText("确定"));
        // Storage permission is granted first, so tapping the item starts the picker; the picker
        // intent is the last one recorded in app.external.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap("llItem");
        Intent pick = app.external.get(app.external.size() - 1);
        // The picker result is delivered as RESULT_OK with a file Uri to the test picture, as a
        // gallery app would return it.
        org.robolectric.Shadows.shadowOf(app.top()).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(AccountJobsTest.picture())));
        app.waitFor(() -> app.find("ivDelete") != null);
        app.tap("btSure");
        app.waitFor(() -> server.store().find("afterSales", "orderShopId", "si1") != null);
        // Exactly one file was uploaded, and its URL under /files/ is saved in imageUrls.
        assertEquals(1, server.store().files.size());
        assertTrue(String.valueOf(server.store().find("afterSales", "orderShopId", "si1").get("imageUrls")).contains("/files/"));
        // The request keeps quantity 1, the most allowed.
        assertEquals(1, ((Number) server.store().find("afterSales", "orderShopId", "si1").get("shopNum")).intValue());

        app.start(new Intent(RuntimeEnvironment.getApplication(), AfterSaleDetailsActivity.class).putExtra("id", "si1"));
        app.tap("tvSendOrderNo");
        app.tap("btSure");
        // An empty return number is refused with a toast before anything is sent.
        assertEquals("请输入单号", AppDriver.latestToast());
        app.type("etOderNo", "YT100200300");
        app.tap("btSure");
        app.waitFor(() -> "YT100200300".equals(server.store().find("afterSales", "orderShopId", "si1").get("returnLogisticsNum")));
    }
}
