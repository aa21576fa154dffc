/*
 * Covers the mall through its screens and the in-process backend's store: the home page,
 * classification, search history, goods details with favourites and SKU choice, the cart, and
 * goods orders paid by Alipay or exchanged for red diamonds. Each test starts logged in as user 1
 * on a fresh seed, and user() reads that user's live store row so that balances can be checked or
 * changed mid-test. The helpers inCart and buyNow build cart rows and direct-buy intents for goods
 * p4 and p6.
 */
package com.xj.xyhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;


import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.db.SearchLabelManager;
import com.xj.xyhe.server.BackendServer;
import com.xj.xyhe.view.activity.mall.GoodsClassifyActivity;
import com.xj.xyhe.view.activity.mall.GoodsClassifyListActivity;
import com.xj.xyhe.view.activity.mall.GoodsDetailsActivity;
import com.xj.xyhe.view.activity.mall.MallActivity;
import com.xj.xyhe.view.activity.mall.SearchActivity;
import com.xj.xyhe.view.activity.me.MallOrderActivity;
import com.xj.xyhe.view.activity.me.OrderDetailsActivity;
import com.xj.xyhe.view.activity.me.PaySuccessCallbackActivity;
import com.xj.xyhe.view.activity.me.ShoppingCartActivity;
import com.xj.xyhe.view.activity.me.SubmitOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

/**
 * Issue "mall, goods, cart and goods orders": J49-J56.
 */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    private final AppDriver app = new AppDriver();
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        DataManager.getInstance().setAgreeProtocol(true);
        TestSupport.loggedIn();
    }

    private Map<String, Object> user() {
        return server.store().find("users", "id", "1");
    }

    @Test
    public void j49_mallHome_typesGoodsAndRedDiamonds() {
        app.start(MallActivity.class);
        app.waitFor(() -> app.findText("无线蓝牙耳机") != null && app.findText("潮玩") != null);
        // The seeded user has 500 red diamonds, the same balance the exchange test spends from.
        app.waitFor(() -> ((TextView) app.find("btHzNum")).getText().toString().contains("500"));
    }

    @Test
    public void j50_classify_childTypeSortedByPrice_emptyToast() {
        app.start(GoodsClassifyActivity.class);
        app.waitFor(() -> app.findText("耳机") != null);
        app.tap(app.findText("耳机"));
        assertTrue(app.top() instanceof GoodsClassifyListActivity);
        app.waitFor(() -> app.findText("无线蓝牙耳机") != null && app.findText("充电宝") != null);
        // Each tap on the price header flips the sort order, so the two goods swap places in the
        // first row.
        app.tap("llPrice");
        app.waitFor(() -> app.firstRowShows("rvGoods", "充电宝"));
        app.tap("llPrice");
        app.waitFor(() -> app.firstRowShows("rvGoods", "无线蓝牙耳机"));

        // Clearing the types table makes a newly started classify screen get an empty list. That
        // list gives the 暂无分类信息 toast, which the static toast reader sees whichever driver started
        // the screen.
        server.store().table("goodsTypes").clear();
        new AppDriver().start(GoodsClassifyActivity.class);
        app.waitFor(() -> "暂无分类信息".equals(AppDriver.latestToast()));
    }

    @Test
    public void j51_search_historyNewestFirst_deleteOneAndAll() {
        app.start(SearchActivity.class);
        // Three searches, the last one empty. The expected history is 香水, 手办, so the newest comes
        // first and the empty key is not stored.
        for (String key : new String[]{"手办", "香水", ""}) {
            app.type("etSearch", key);
            app.tap("tvSearch");
        }
        app.waitFor(() -> app.findText("经典香水") != null);
        assertEquals(Arrays.asList("香水", "手办"), SearchLabelManager.newInstance().getSearchLabels().getLabels());

        app.type("etSearch", "");
        app.waitFor(() -> app.findText("手办") != null);
        // A long press on a history label deletes just that label. The clear icon inside flContent
        // then removes all labels, leaving either no stored object or an empty list.
        app.hold(app.findText("手办"));
        app.settle();
        assertEquals(Arrays.asList("香水"), SearchLabelManager.newInstance().getSearchLabels().getLabels());
        app.tap(app.find("flContent").findViewById(R.id.ivClear));
        assertTrue(SearchLabelManager.newInstance().getSearchLabels() == null
                || SearchLabelManager.newInstance().getSearchLabels().getLabels().isEmpty());
    }

    @Test
    public void j51_searchSortsByPrice_historyKeepsTwenty() {
        java.util.List<String> old = new java.util.ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            old.add("旧" + i);
        }
        com.xj.xyhe.model.entity.SearchLabelBean stored = new com.xj.xyhe.model.entity.SearchLabelBean();
        stored.setLabels(old);
        SearchLabelManager.newInstance().putSearchLabels(stored);
        app.start(SearchActivity.class);
        app.type("etSearch", "手办");
        app.tap("tvSearch");
        app.waitFor(() -> app.firstRowShows("rvGoods", "迷你手办"));
        app.tap("llPrice");
        app.waitFor(() -> app.firstRowShows("rvGoods", "限定手办"));

        java.util.List<String> labels = SearchLabelManager.newInstance().getSearchLabels().getLabels();
        assertEquals(20, labels.size());
        assertEquals("手办", labels.get(0));
        assertTrue(!labels.contains("旧20"));
    }

    @Test
    public void j52_to_j54_detail_favourite_skuLimits_addToCart() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("id", "p1").putExtra("type", 1));
        app.waitFor(() -> app.findText("无线蓝牙耳机") != null && app.find("llCollection") != null);
        app.tap("llCollection");
        app.waitFor(() -> "收藏成功".equals(AppDriver.latestToast()));
        assertNotNull(server.store().find("collections", "otherid", "p1"));

        // The SKU sheet starts at quantity 1, so minus is refused. Plus raises the quantity to 2,
        // and picking 黑色 gives the cart row size p1-b.
        app.tap("llPlusCard");
        app.tap("tvJian");
        assertEquals("不能再减了", AppDriver.latestToast());
        app.tap("tvJia");
        app.tap(app.findText("黑色"));
        app.tap("btSure");
        app.waitFor(() -> "添加购物车成功".equals(AppDriver.latestToast()));
        Map<String, Object> row = server.store().find("cart", "shopid", "p1");
        assertEquals("p1-b", row.get("sizeid"));
        assertEquals(2, ((Number) row.get("num")).intValue());
    }

    /**
     * Writes a cart row for user 1 directly into the store. Its size id is the goods id plus -a,
     * matching the SKU the detail sheet would pick.
     */
    private void inCart(String id, String goods, int num) {
        server.store().table("cart").add(TestSupport.row("id", id, "userid", "1",
                "shopid", goods, "colorid", "c1", "sizeid", goods + "-a", "num", num));
    }

    @Test
    public void j55_cart_quantityTotalsDeleteAndPayWay() {
        inCart("k1", "p4", 1);
        inCart("k2", "p6", 2);
        app.start(ShoppingCartActivity.class);
        app.waitFor(() -> app.findText("迷你手办") != null);
        // With nothing selected, the action button refuses with 请选择删除商品 before any quantity
        // change.
        app.tap("tvSure");
        assertEquals("请选择删除商品", AppDriver.latestToast());
        app.tap("tvJian");
        assertEquals("不能再减了", AppDriver.latestToast());
        app.tap("tvJia");
        app.waitFor(() -> ((Number) server.store().find("cart", "id", "k1").get("num")).intValue() == 2);
        app.tap("llAllSelect");
        // The shown total is reduced to digits and a trailing .0 is removed, for example ¥236.00
        // becomes 236. That is the sum over both rows after k1 rose from 1 to 2.
        assertEquals("236", ((TextView) app.find("tvMoney")).getText().toString().replaceAll("[^0-9.]", "").replaceAll("\\.0+$", ""));
        app.tap("tvSure");
        app.tap("llAmountPay");
        assertTrue(app.top() instanceof SubmitOrderActivity);
        app.waitFor(() -> app.findText("充电宝") != null);

        app.top().finish();
        app.settle();
        // 管理 switches the cart to edit mode; select-all then delete empties the stored cart table.
        app.tap(app.findText("管理"));
        app.tap("tvDelete");
        app.tap("tvSure");
        app.waitFor(() -> server.store().table("cart").isEmpty());
    }

    /**
     * Builds a direct purchase of one p4 (迷你手办) in colour c1 and size p4-a. The type chooses money
     * payment or a red-diamond exchange.
     */
    private Intent buyNow(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class).putExtra("ids", "p4")
                .putExtra("colorId", "c1").putExtra("sizeId", "p4-a").putExtra("num", 1).putExtra("type", type);
    }

    @Test
    public void j56_orders_noAddressPrompt_payThroughAlipay_redDiamondExchange() {
        app.start(buyNow(SubmitOrderActivity.NOW_BUY));
        app.waitFor(() -> app.find("tvContent") != null);
        assertEquals("您还未添加收货地址，是否添加？", ((TextView) app.find("tvContent")).getText().toString());
        app.tap("tvCancel");
        // Unpriced without an address, 去支付 takes no tap.
        app.tap("btPay");
        assertTrue(app.top() instanceof SubmitOrderActivity);
        assertNull(AppDriver.latestToast());

        // Adds an address, shown as 王五. No payment shadow is installed here, so Alipay ends with
        // the 支付取消 toast.
        TestSupport.address();
        AppDriver pay = new AppDriver();
        pay.start(buyNow(SubmitOrderActivity.NOW_BUY));
        pay.waitFor(() -> pay.findText("王五") != null && pay.find("btPay").isClickable());
        pay.tap("btPay");
        pay.waitFor(() -> "支付取消".equals(AppDriver.latestToast()));

        // Red diamonds: 500 are enough for 迷你手办 (39); the exchange completes on the replacement.
        AppDriver exchange = new AppDriver();
        exchange.start(buyNow(SubmitOrderActivity.RED_ZUAN));
        exchange.waitFor(() -> "去兑换".contentEquals(((TextView) exchange.find("btPay")).getText()) && exchange.find("btPay").isClickable());
        exchange.tap("btPay");
        exchange.waitFor(() -> exchange.top() instanceof PaySuccessCallbackActivity);
        // 500 − 39 = 461 red diamonds remain after the exchange.
        assertEquals(461.0, ((Number) user().get("fuNum")).doubleValue(), 0);
        // The exchanged order's detail opens; its row shows the red diamonds it cost, no money.
        Object exchanged = server.store().find("shopOrders", "pay_type", "红钻兑换").get("id");
        exchange.start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", String.valueOf(exchanged)));
        exchange.waitFor(() -> exchange.findText("迷你手办") != null);
        exchange.start(new Intent(RuntimeEnvironment.getApplication(), MallOrderActivity.class).putExtra("index", 2));
        exchange.waitFor(() -> exchange.findText("39枚红钻") != null);
        assertNull(exchange.findText("¥39.00"));

        // With the balance cut to 10, below the 39 needed, the button reads 红钻不足 and cannot be
        // tapped.
        user().put("fuNum", 10);
        AppDriver poor = new AppDriver();
        poor.start(buyNow(SubmitOrderActivity.RED_ZUAN));
        poor.waitFor(() -> "红钻不足".contentEquals(((TextView) poor.find("btPay")).getText()));
        assertTrue(!poor.find("btPay").isClickable());
    }
}
