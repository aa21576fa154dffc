/*
 * Drives the seconds-kill, zero-price and web-page screens end to end against the local backend
 * and checks both what the screens show and the rows the backend stores. Each test first resets
 * the backend, records consent and logs the seeded user in, then launches screens through an
 * AppDriver and waits until the expected texts appear. Extra drivers open independent second
 * launches in the same test. The bridge helper makes the calls a page's script would make into the
 * app, so the web tests can check which screen each call opens without running any page script.
 */
package com.xj.xyhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.server.BackendServer;
import com.xj.xyhe.view.activity.action.ActionWebViewActivity;
import com.xj.xyhe.view.activity.box.BlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.box.BoxSecondsKillDetailsActivity;
import com.xj.xyhe.view.activity.box.BoxSubmitOrderActivity;
import com.xj.xyhe.view.activity.mall.GoodsDetailsActivity;
import com.xj.xyhe.view.activity.mall.SecondsKillActivity;
import com.xj.xyhe.view.activity.mall.WebViewActivity;
import com.xj.xyhe.view.activity.mall.ZeroGoodsDetailsActivity;
import com.xj.xyhe.view.activity.mall.ZeroGoodsReplacementActivity;
import com.xj.xyhe.view.activity.me.BlueDiamondActivity;
import com.xj.xyhe.view.activity.me.MeCouponActivity;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;
import com.xj.xyhe.view.activity.telephone.TelephoneRechargeActivity;
import com.xj.xyhe.view.activity.zero.ZeroBuyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Issue "seconds-kill, zero-price events and web pages": J42-J48.
 */
@RunWith(RobolectricTestRunner.class)
public class SeckillWebJobsTest {

    private final AppDriver app = new AppDriver();
    private BackendServer server;

    @Before
    public void setUp() {
        // server() resets the store and logs the user out, so it has to run before loggedIn(); in
        // the other order the login would be wiped.
        server = TestSupport.server();
        DataManager.getInstance().setAgreeProtocol(true);
        TestSupport.loggedIn();
    }

    /** Makes slot s1 run all day (k1 on sale) and s2 start tomorrow (k2 not started). */
    private void slots() {
        // The rows are changed through the maps that find returns, which the app's later requests
        // read, so this must run before the screen loads.
        server.store().find("snapUpSlots", "snapUpDateId", "s1").put("endTime", "23:59:59");
        server.store().find("snapUpSlots", "snapUpDateId", "s2").put("dayOffset", 1);
    }

    /** Calls the page's bridge "android" as the page's script would, then settles. */
    private Activity bridge(WebView web, String... args) throws Exception {
        // Robolectric's shadow keeps each object the page registered with addJavascriptInterface,
        // here the one under "android".
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // The overload is picked by argument count: bridge(web, "4", "b1") looks up jump(String,
        // String), and bridge(web, "10") looks up jump(String).
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method jump = bridge.getClass().getMethod("jump", types);
        // setAccessible lets invoke go through even when the bridge's class is not public.
        jump.setAccessible(true);
        // The cast spreads the array over the parameters instead of passing it as a single
        // argument.
        jump.invoke(bridge, (Object[]) args);
        app.settle();
        // This can be null, as the "11" call in j46 allows, when the call leaves no activity open.
        Activity opened = app.top();
        return opened;
    }

    @Test
    public void j42_j43_slotsAndTheirBoxes_guideOncePerDay() {
        slots();
        app.start(SecondsKillActivity.class);
        // The daily guide is still open, so its marquee is on screen; tapping ivSure closes it.
        app.waitFor(() -> app.find("rvMarquee1") != null);
        app.tap("ivSure");
        AppDriver again = new AppDriver();
        again.start(SecondsKillActivity.class);
        // A second launch on the same day finds the guide already seen and shows no marquee.
        assertNull(again.find("rvMarquee1"));
        // The second launch is closed before the checks go back to the first driver's screen.
        again.top().finish();
        again.settle();

        // On sale with 20 of 50 sold; the recommended strip holds the boxes not on sale.
        app.waitFor(() -> app.findText("1元抢购") != null && app.findText("数码惊喜盒") != null);
        // With 20 of 50 sold, the sold-out label must not appear.
        assertNull(app.findText("已抢完"));
        // Row 1 is the second slot, s2, which starts tomorrow, so its box k2 is listed at ¥59.
        app.tapRow("rvTime", 1);
        app.waitFor(() -> app.findText("¥59") != null);
        app.tap(app.findText("¥59"));
        assertTrue(app.dump(), app.top() instanceof BoxSecondsKillDetailsActivity);
        assertEquals("k2", app.top().getIntent().getStringExtra("activityId"));
    }

    @Test
    public void j44_killDetail_buyOnlyWhileOn() {
        slots();
        app.start(new Intent(RuntimeEnvironment.getApplication(), BoxSecondsKillDetailsActivity.class)
                .putExtra("activityId", "k2").putExtra("boxId", "k2"));
        app.waitFor(() -> app.findText("即将开始") != null);
        // For k2, which has not started, tapping the buy bar opens nothing, so the detail stays on
        // top.
        app.tap("llBottom");
        assertTrue(app.top() instanceof BoxSecondsKillDetailsActivity);

        AppDriver on = new AppDriver();
        on.start(new Intent(RuntimeEnvironment.getApplication(), BoxSecondsKillDetailsActivity.class)
                .putExtra("activityId", "k1").putExtra("boxId", "k1"));
        // The seconds-kill price, on the detail and on its confirm page.
        on.waitFor(() -> on.findText("限时秒杀") != null && "1".contentEquals(((TextView) on.find("btAmount")).getText()));
        on.tap("llBottom");
        assertTrue(on.top() instanceof BoxSubmitOrderActivity);
        // The confirm page carries the same ¥1 seconds-kill price, not the box's usual price.
        on.waitFor(() -> "¥1".contentEquals(((TextView) on.find("tvAmount")).getText()));
    }

    @Test
    public void j45_zeroPricePage_urlAndBridge() throws Exception {
        app.start(ZeroBuyActivity.class);
        WebView web = app.webView();
        // The user id in the URL is that of the seeded user logged in during setUp.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/pages/freeEvents/zero?userId=1"));
        // Code "4" with an id opens a box detail, and the id is passed on as the "id" extra.
        assertTrue(bridge(web, "4", "b1") instanceof BlindBoxDetailsActivity);
        assertEquals("b1", app.top().getIntent().getStringExtra("id"));
        // Each opened screen is finished, so the next bridge call starts again from the web page.
        app.top().finish();
        assertTrue(bridge(web, "8", "p1") instanceof GoodsDetailsActivity);
        app.top().finish();
        // Code "10" takes no id.
        assertTrue(bridge(web, "10") instanceof TelephoneRechargeActivity);
    }

    @Test
    public void j46_j47_actionPageBridge_andPlainPage() throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), ActionWebViewActivity.class)
                .putExtra("url", "https://h5.shop.example/h5/#pages/guide").putExtra("type", 2));
        WebView web = app.webView();
        // The url extra is loaded exactly as given, fragment included.
        assertEquals("https://h5.shop.example/h5/#pages/guide", shadowOf(web).getLastLoadedUrl());
        assertTrue(bridge(web, "2") instanceof MeCouponActivity);
        app.top().finish();
        assertTrue(bridge(web, "7") instanceof BlueDiamondActivity);
        app.top().finish();
        // Settling lets the finish take effect before the next bridge call, so the check after
        // "11" reads the stack that call leaves.
        app.settle();
        bridge(web, "11");
        // After "11", the action page is no longer on top, or nothing is open at all.
        assertTrue(app.top() == null || !(app.top() instanceof ActionWebViewActivity));

        AppDriver plain = new AppDriver();
        plain.start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "https://h5.shop.example/notice"));
        assertEquals("https://h5.shop.example/notice", shadowOf(plain.webView()).getLastLoadedUrl());
    }

    @Test
    public void j48_swapAZeroPriceItem() {
        // Adds an item ug3 that user 1 owns: goods p4 from box b6, not shipped (shop_status 0) and
        // not yet swapped (permutation_status 0).
        server.store().table("userGoods").add(TestSupport.row("id", "ug3", "userid", "1", "shopid", "p4", "boxid", "b6",
                "userBoxId", "ub9", "shop_status", 0, "permutation_status", 0, "sku", "随机"));
        // Despite its name, the boxId extra carries the userGoods row id ug3.
        app.start(new Intent(RuntimeEnvironment.getApplication(), ZeroGoodsReplacementActivity.class).putExtra("boxId", "ug3"));
        app.waitFor(() -> app.findText("充电宝") != null);
        app.tap(app.findText("充电宝"));
        assertTrue(app.top() instanceof ZeroGoodsDetailsActivity);
        app.waitFor(() -> app.findText("充电宝") != null);
        // Three taps on btSure get through the steps the swap takes before it is sent; the outcome
        // is then checked on the stored row.
        app.tap("btSure");
        app.tap("btSure");
        app.tap("btSure");
        app.waitFor(() -> app.top() instanceof WarehouseManagerActivity);
        Map<String, Object> row = server.store().find("userGoods", "id", "ug3");
        // The swap rewrites the same row in place: shopid becomes p6, the goods picked as 充电宝, and
        // permutation_status 1 marks it as swapped.
        assertEquals("p6", row.get("shopid"));
        assertEquals(1, ((Number) row.get("permutation_status")).intValue());

        // A SKU with no choices: nothing is sent.
        java.util.List<Map<String, Object>> skus = (java.util.List<Map<String, Object>>) server.store().find("goods", "id", "p3").get("skuList");
        // An empty child list leaves p3's first SKU with nothing to choose.
        skus.get(0).put("child", new java.util.ArrayList<>());
        AppDriver noSku = new AppDriver();
        noSku.start(new Intent(RuntimeEnvironment.getApplication(), ZeroGoodsDetailsActivity.class)
                .putExtra("id", "p3").putExtra("boxId", "ug3").putExtra("type", 1));
        noSku.waitFor(() -> noSku.findText("限定手办") != null);
        noSku.tap("btSure");
        noSku.tap("btSure");
        // latestToast is static, so it reads the toast no matter which driver raised it.
        assertEquals("沒找到SKU信息", AppDriver.latestToast());
    }
}
