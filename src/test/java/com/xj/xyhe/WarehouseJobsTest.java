/*
 * Runs the warehouse flows end to end: opening an owned box, recycling and deleting items,
 * delivery with and without an address, the boxes a coupon applies to, and swapping one item for
 * another. Each test starts from a reset backend with consent recorded and the seeded user logged
 * in. Results are read from the screens and from the backend rows through goods(). openSwapList
 * and chooseSwap must be called in that order: the first reaches the swap list, and the second
 * opens an item there and its SKU dialog.
 */
package com.xj.xyhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.server.BackendServer;
import com.xj.xyhe.view.activity.box.BlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.box.BootPriceActivity;
import com.xj.xyhe.view.activity.box.CouponBoxListActivity;
import com.xj.xyhe.view.activity.box.GoodsExtractActivity;
import com.xj.xyhe.view.activity.box.GoodsReplacementActivity;
import com.xj.xyhe.view.activity.box.NewHandleActivity;
import com.xj.xyhe.view.activity.mall.GoodsDetailsActivity;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Issue "warehouse, delivery, swap, recycle": J35-J39, J41.
 */
@RunWith(RobolectricTestRunner.class)
public class WarehouseJobsTest {

    private final AppDriver app = new AppDriver();
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        DataManager.getInstance().setAgreeProtocol(true);
        TestSupport.loggedIn();
    }

    /**
     * Returns the live row, or null once the app has deleted it, which is what j38 waits for.
     */
    private Map<String, Object> goods(String id) {
        return server.store().find("userGoods", "id", id);
    }

    private void warehouse(int tab) {
        // The position extra picks the first tab shown: 0 lists the goods, 1 lists the boxes.
        app.start(new Intent(RuntimeEnvironment.getApplication(), WarehouseManagerActivity.class).putExtra("position", tab));
    }

    @Test
    public void j35_myBoxes_openTheUnopenedOne() {
        warehouse(1);
        app.waitFor(() -> app.findText("潮玩手办盒") != null && app.findText("数码惊喜盒") != null && app.find("msActivity") != null);
        app.tap(app.findText("潮玩手办盒"));
        assertTrue(app.top() instanceof NewHandleActivity);
        // The unopened box is passed on by its user-box id ub1.
        assertEquals("ub1", app.top().getIntent().getStringExtra("boxId"));
    }

    @Test
    public void j36_to_j38_selectRecycleAndDelete() {
        warehouse(0);
        app.waitFor(() -> app.findText("迷你手办") != null && app.findText("无线蓝牙耳机") != null);
        app.tap("tvHsGoods");
        // Recycling with nothing selected only shows a toast.
        assertEquals("请选择商品", AppDriver.latestToast());

        app.tap("ivAllSelect");
        app.tap("tvHsGoods");
        app.waitFor(() -> app.find("btRedNum") != null);
        // Only the digits are compared, so the label's other characters do not matter.
        assertEquals("238", ((TextView) app.find("btRedNum")).getText().toString().replaceAll("[^0-9]", ""));
        app.tap("btSure");
        app.waitFor(() -> "回收成功".equals(AppDriver.latestToast()));
        // Reading through Number works whichever numeric type the store holds; shop_status 2 marks
        // the item as recycled.
        assertEquals(2.0, ((Number) goods("ug1").get("shop_status")).doubleValue(), 0);
        // The user's fuNum is expected to be 738 once the 238 shown has been credited.
        assertEquals(738.0, ((Number) server.store().find("users", "id", "1").get("fuNum")).doubleValue(), 0);

        // J38: a recycled item can be deleted; the tab lists it on its first showing.
        app.pause(1000);
        app.tap(app.findText("已回收"));
        app.waitFor(() -> app.find("tvDelete") != null);
        app.tap("tvDelete");
        app.tap("tvSure");
        // The test does not pin which recycled row is listed first, so deleting either one passes.
        app.waitFor(() -> goods("ug1") == null || goods("ug2") == null);
    }

    @Test
    public void j39_extractNeedsAnAddress_thenDelivers() {
        // A member's delivery is post-free.
        server.store().find("users", "id", "1").put("memberExpire", System.currentTimeMillis() + 86_400_000L);
        app.start(new Intent(RuntimeEnvironment.getApplication(), GoodsExtractActivity.class).putExtra("ids", "ug1,ug2"));
        app.waitFor(() -> app.find("tvContent") != null);
        // With no address on file, the extract screen asks for one before anything else.
        assertEquals("您还未添加收货地址，是否添加？", ((TextView) app.find("tvContent")).getText().toString());
        app.tap("tvCancel");

        TestSupport.address();
        AppDriver again = new AppDriver();
        again.start(new Intent(RuntimeEnvironment.getApplication(), GoodsExtractActivity.class).putExtra("ids", "ug1,ug2"));
        // The new launch picks up the default address added just before.
        again.waitFor(() -> again.findText("王五") != null);
        again.tap("btPay");
        // Both items in the comma-separated ids list move to shop_status 1 in one payment.
        again.waitFor(() -> ((Number) goods("ug2").get("shop_status")).intValue() == 1);
        assertEquals(1, ((Number) goods("ug1").get("shop_status")).intValue());
    }

    @Test
    public void j41_boxesForACoupon() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), CouponBoxListActivity.class)
                .putExtra("id", "uc1").putExtra("type", 2));
        // Coupon uc1 applies to three boxes, and row 2, the third, is b3.
        app.waitFor(() -> ((RecyclerView) app.find("rvBox")).getAdapter().getItemCount() == 3);
        app.tapRow("rvBox", 2);
        assertTrue(app.top() instanceof BlindBoxDetailsActivity);
        assertEquals("b3", app.top().getIntent().getStringExtra("id"));
    }

    /**
     * Taps 置换 on the warehouse row of this goods item. The list reloads on the app's refresh
     * events; a row it replaces under the finger is looked for again, as a user would.
     */
    private void openSwapList(String own) {
        // The whole block is retried on each pass of waitFor and returns true only once the swap
        // list is on top.
        app.waitFor(() -> {
            // Now and then, in the full suite only, the list shows 暂无数据 after its first page
            // (cause not found); a user pulls it down again.
            if (app.findText("暂无数据") != null) {
                ((SmartRefreshLayout) app.find("refreshLayout")).autoRefresh();
            }
            View row = app.scrollToText("rvGoods", own);
            if (row == null) {
                return false;
            }
            // The found view may sit deep in the row, so the search climbs to the row's root, the
            // RecyclerView's direct child, to find that row's own tvTqStatus.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            try {
                app.tap(row.findViewById(R.id.tvTqStatus));
            } catch (AssertionError replaced) {
                // The tap fails when the row was replaced under it, and the next pass looks the
                // row up again.
                return false;
            }
            return app.top() instanceof GoodsReplacementActivity;
        });
    }

    /** Opens this goods item of the swap list and its SKU dialog. */
    private void chooseSwap(String other) {
        app.waitFor(() -> app.findText(other) != null);
        app.tap(app.findText(other));
        assertTrue(app.top() instanceof GoodsDetailsActivity);
        app.waitFor(() -> app.find("btReplacement") != null && app.findText(other) != null);
        app.tap("btReplacement");
    }

    @Test
    public void j40_swapGoods_freeWhenCheaper_paidFirstWhenDearer() {
        warehouse(0);
        openSwapList("无线蓝牙耳机");
        // Sorting by price puts the cheapest item, 迷你手办, first.
        app.tap("tvPrice");
        // Price up: the cheapest first.
        app.waitFor(() -> app.firstRowShows("rvGoods", "迷你手办"));
        chooseSwap("充电宝");
        app.tap("tvJia");
        // The quantity cannot go above one.
        assertEquals("只能置换一件哦", AppDriver.latestToast());
        // The earphones cost more than 充电宝, so the swap is sent with no payment, and ug2 now holds
        // p6.
        app.tap("btSure");
        app.waitFor(() -> "p6".equals(goods("ug2").get("shopid")));
        assertEquals(1, ((Number) goods("ug2").get("permutation_status")).intValue());

        // 迷你手办 (39) for 充电宝 (79): the difference goes through Alipay, whose stand-in leaves it unpaid.
        openSwapList("迷你手办");
        chooseSwap("充电宝");
        app.tap("btSure");
        // Going up from 39 to 79 leaves 40 to pay, so a price screen comes first.
        assertTrue(app.top() instanceof BootPriceActivity);
        app.tap("tvSure");
        app.waitFor(() -> "支付取消".equals(AppDriver.latestToast()));
        // The payment is cancelled, so ug1 keeps p4.
        assertEquals("p4", goods("ug1").get("shopid"));
    }
}
