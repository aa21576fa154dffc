/*
 * Tests the blind-box catalogue and box detail pages against the in-process backend from
 * TestSupport.server(), driving the app through AppDriver by id names, texts and tab indexes. Each
 * test seeds or edits the server store's tables (boxes, boxOrders, collections), may delay
 * endpoints to force a reply order, then acts on the screen. It checks list item counts, the top
 * activity and its extras, the latest toast, the number of window roots (a dialog adds one) or
 * rows the server stored. The helpers read views by id name, open a detail page by box id and
 * repeat a code login from 我的.
 */
package com.xj.xyhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cjj.commonlibrary.model.event.BoxDetailsEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.server.BackendServer;
import com.xj.xyhe.view.MainActivity;
import com.xj.xyhe.view.activity.box.BlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.box.BoxSubmitOrderActivity;
import com.xj.xyhe.view.activity.box.LcThreeBoxDetailsActivity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetails02Activity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetails03Activity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Issue "blind box catalogue and details": J22-J28.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class BoxJobsTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts with its own driver;
     * tests that must reopen a page with a clean screen build a further AppDriver.
     */
    private final AppDriver app = new AppDriver();
    private BackendServer server;

    @Before
    public void setUp() {
        // Taken before each test because the tests add rows to the store's tables and set endpoint
        // delays.
        server = TestSupport.server();
        DataManager.getInstance().setAgreeProtocol(true);
    }

    /**
     * Throws if the id name has no shown view or names a view that is not a TextView.
     */
    private String text(String idName) {
        return ((TextView) app.find(idName)).getText().toString();
    }

    /**
     * Counts adapter items, not laid-out rows, so rows scrolled off screen count too; it gives 0
     * while no adapter is set, so wait conditions can call it before the list has loaded.
     */
    private int count(String idName) {
        RecyclerView list = (RecyclerView) app.find(idName);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Opens the page directly with the box id in the "id" extra, skipping the catalogue.
     */
    private Activity detail(Class<? extends Activity> page, String boxId) {
        return app.start(new Intent(RuntimeEnvironment.getApplication(), page).putExtra("id", boxId));
    }

    @Test
    public void j22_catalogueByCategory_pagesAndLoadsMore() {
        for (int i = 0; i < 20; i++) {
            // A copy, so the puts below leave the stored b3 row as it was.
            Map<String, Object> box = new LinkedHashMap<>(server.store().find("boxes", "id", "b3"));
            box.put("id", "x" + i);
            box.put("name", "加量盒" + i);
            server.store().table("boxes").add(box);
        }
        app.startMain();
        app.tab(1);
        assertNotNull(app.findText("潮玩手办"));
        // One three-draw box, then the first page of 20 regular boxes (the list may go on to the
        // next page by itself once its end shows).
        app.waitFor(() -> count("rvItem") >= 21);
        ((SmartRefreshLayout) app.find("refreshLayout")).autoLoadMore();
        // The three-draw row plus 23 regular boxes: the 20 copies added above and the others
        // seeded, more than the first page of 20.
        app.waitFor(() -> count("rvItem") == 1 + 23);

        // A category tab lists only its boxes: 潮玩手办 holds b1.
        app.tap(app.findText("潮玩手办"));
        app.waitFor(() -> count("rvItem") == 1 + 1);
    }

    @Test
    public void j22_loginWithTypeTabsOpen_threeDrawReplyBeforeTheList() {
        app.startMain();
        app.tab(1);
        for (String type : new String[] {"潮玩手办", "数码电子", "美妆个护"}) {
            // The lambda can use the loop variable because each iteration's type is effectively
            // final.
            app.waitFor(() -> app.findText(type) != null);
            app.tap(app.findText(type));
            app.pause(500);
        }
        // Taken after the last type tab, so it is that tab's list before the login.
        int before = count("rvItem");
        // The main lists answer after the three-draw list, an order the network may give.
        server.delay("app/box/list", 1500);
        server.delay("app/box/listByType", 1500);
        logInFromMe();
        app.tab(1);
        // The three new-user boxes come first; the three-draw box and the type's boxes stay once each.
        app.waitFor(() -> count("rvItem") == before + 3);
        app.pause(2000);
        assertEquals(before + 3, count("rvItem"));
    }

    @Test
    public void j22_loginRefresh_threeDrawReplyAfterTheList_showsItOnce() {
        app.startMain();
        app.tab(1);
        // Waits until exactly one three-draw row shows before the login.
        app.waitFor(() -> rowsSaying("三抽盒") == 1);
        int before = count("rvItem");
        // The reverse of the test above: the three-draw list now answers last.
        server.delay("app/box/threeDrawList", 1500);
        logInFromMe();
        app.tab(1);
        app.waitFor(() -> count("rvItem") == before + 3);
        app.pause(2000);
        assertEquals(1, rowsSaying("三抽盒"));
    }

    /** A code login from 我的, which sends the app's own login event. */
    private void logInFromMe() {
        app.tab(4);
        app.tap("btUseName");
        app.type("etPhone", "13800000001");
        app.tap("tvGetCode");
        // The SMS code exists only once the server has handled the tvGetCode tap, so it is read
        // after this wait.
        app.waitFor(() -> server.store().smsCode("13800000001") != null);
        app.type("etCode", server.store().smsCode("13800000001"));
        app.tap("llAgreement");
        app.tap("btnLogin");
        // The login has finished once MainActivity is on top again; the pause and closeDialogs
        // then clear what shows on return.
        app.waitFor(() -> app.top() instanceof MainActivity);
        app.pause(500);
        app.closeDialogs();
    }

    /** Rows of the shown box list holding the text, each scrolled into view as a user reads it. */
    private int rowsSaying(String text) {
        RecyclerView list = (RecyclerView) app.find("rvItem");
        int found = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewByPosition returns null for a position that is not laid out, so each row is
            // scrolled to and the layout settled first; a row still null is not counted.
            list.scrollToPosition(i);
            app.settle();
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null && AppDriver.findText(row, text) != null) {
                found++;
            }
        }
        return found;
    }

    @Test
    public void j23_bannerByNewUserState_andNewUserEntry() {
        // A new user's banner leads to the new-user box page.
        TestSupport.loggedIn();
        app.startMain();
        app.tab(1);
        // The new-user entry showing means the catalogue has loaded for this user.
        app.waitFor(() -> app.find("ivZeroBox") != null);
        app.tap("ivBanner");
        assertTrue(app.top() instanceof NewUserBlindBoxDetailsActivity);
        assertEquals("b4", app.top().getIntent().getStringExtra("id"));
        // Finishing and settling brings MainActivity back on top before the next tap.
        app.top().finish();
        app.settle();
        app.tap("ivZeroBox");
        assertTrue(app.top().getIntent().getStringExtra("url").contains("newWelfare?boxid=b4"));
    }

    @Test
    public void j23_bannerForEveryUser_opensItsBox() {
        app.startMain();
        app.tab(1);
        // The tap sits inside the condition, so it repeats on each check until a tap opens the
        // details page.
        app.waitFor(() -> {
            app.tap("ivBanner");
            return app.top() instanceof BlindBoxDetailsActivity;
        });
        assertEquals("b2", app.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void j24_to_j26_detailOddsFavouriteAndAllPrizes() {
        TestSupport.loggedIn();
        detail(BlindBoxDetailsActivity.class, "b1");
        // The usable 5-off coupon lowers the price; three levels with their odds; three goods.
        app.waitFor(() -> text("btAmount").equals("券后价:¥24.9"));
        app.waitFor(() -> count("rvLevel") == 3 && count("rvGoods") == 3 && count("rvLike") == 4);
        // The refresh a login sends shows the new list of boxes to like in place of the old one.
        Map<String, Object> another = new LinkedHashMap<>(server.store().find("boxes", "id", "b2"));
        another.put("id", "b9");
        server.store().table("boxes").add(another);
        // Posts the same event a login sends; the b9 copy should take the like list from 4 to 5.
        EventBus.getDefault().post(new BoxDetailsEvent());
        app.waitFor(() -> count("rvLike") == 5);
        // Labels one by one.
        assertTrue(app.findText("手办") != null && app.findText("潮玩") != null);

        app.tap("llCollection");
        app.waitFor(() -> server.store().find("collections", "otherid", "b1") != null);
        // A box favourite is stored with type "2" and the box id as otherid.
        assertEquals("2", server.store().find("collections", "otherid", "b1").get("type"));
        // A second driver reopens b1, so the icon shown comes from what the server now holds and
        // is compared pixel by pixel with icon_zan.
        AppDriver again = new AppDriver();
        again.start(new Intent(RuntimeEnvironment.getApplication(), BlindBoxDetailsActivity.class).putExtra("id", "b1"));
        android.graphics.Bitmap zan = android.graphics.BitmapFactory.decodeResource(
                RuntimeEnvironment.getApplication().getResources(), R.mipmap.icon_zan);
        again.waitFor(() -> {
            android.graphics.drawable.Drawable icon = ((android.widget.ImageView) again.find("ivCollection")).getDrawable();
            return icon instanceof android.graphics.drawable.BitmapDrawable
                    && ((android.graphics.drawable.BitmapDrawable) icon).getBitmap().sameAs(zan);
        });

        // J26: every prize of a level, from the level menu.
        app.tap("tvSelectAllGoods");
        // "全部" and the three levels; the grid shows the box's four prizes.
        app.waitFor(() -> app.find("rvMenu") != null && count("rvMenu") == 4 && count("rvGoods") == 4);
    }

    @Test
    public void j27_newUserBoxOnlyOnce() {
        TestSupport.loggedIn();
        detail(NewUserBlindBoxDetailsActivity.class, "b4");
        app.waitFor(() -> app.find("llBottom") != null);
        // With no paid order yet, the bottom bar leads to the order page.
        app.tap("llBottom");
        app.waitFor(() -> app.top() instanceof BoxSubmitOrderActivity);
        app.top().finish();
        app.settle();

        Map<String, Object> order = new LinkedHashMap<>();
        order.put("userid", "1");
        order.put("boxid", "b4");
        order.put("num", 1);
        order.put("paid", true);
        // A paid b4 order for user "1" makes the next tap refuse, leaving the details page on top.
        server.store().table("boxOrders").add(order);
        app.tap("llBottom");
        app.waitFor(() -> "您已购买过新人盲盒".equals(AppDriver.latestToast()));
        assertTrue(app.top() instanceof NewUserBlindBoxDetailsActivity);
    }

    @Test
    public void j27_pages02And03_retainOnBack_refuseASecondBuy() {
        TestSupport.loggedIn();
        detail(NewUserBlindBoxDetails02Activity.class, "b5");
        app.waitFor(() -> count("rvGoods") > 0);
        app.tap("ivBack");
        // Two roots: the activity's window and the retention dialog.
        assertEquals("the retention dialog", 2, app.roots().size());
        assertTrue(app.top() instanceof NewUserBlindBoxDetails02Activity);
        // Its close button lets the user go.
        app.tap("ivClose");
        // Closing the dialog also ends the page, leaving no activity.
        assertEquals(0, app.stackSize());

        AppDriver page03 = new AppDriver();
        page03.start(new Intent(RuntimeEnvironment.getApplication(), NewUserBlindBoxDetails03Activity.class).putExtra("id", "b6"));
        // Its retention dialog is made once the zero-price goods have come.
        page03.pause(1000);
        // Its zero-price goods open their details.
        page03.tap(((RecyclerView) page03.find("rvGoods")).getChildAt(0));
        assertTrue(page03.top() instanceof com.xj.xyhe.view.activity.mall.ZeroGoodsDetailsActivity);
        page03.top().finish();
        page03.settle();
        // Counted after the goods page closes, so the back tap must add exactly one root.
        int shown = page03.roots().size();
        page03.tap("ivBack");
        assertEquals("the 03 retention dialog", shown + 1, page03.roots().size());

        Map<String, Object> order = new LinkedHashMap<>();
        order.put("userid", "1");
        order.put("boxid", "b5");
        order.put("num", 1);
        order.put("paid", true);
        server.store().table("boxOrders").add(order);
        // A fresh driver opens b5 again after its paid order exists; this page's refusal toast
        // differs from the one on the first new-user page.
        AppDriver bought = new AppDriver();
        bought.start(new Intent(RuntimeEnvironment.getApplication(), NewUserBlindBoxDetails02Activity.class).putExtra("id", "b5"));
        bought.pause(1000);
        bought.tap("llBottom");
        bought.waitFor(() -> "已经购买过盲盒".equals(AppDriver.latestToast()));
    }

    @Test
    public void j28_threeDrawPage_dialogOnceADay() {
        detail(LcThreeBoxDetailsActivity.class, "b7");
        // Two roots means the once-a-day dialog is shown, and showing it stores the activity time.
        app.waitFor(() -> app.roots().size() == 2);
        assertTrue(!DataManager.getInstance().getActivityTime().isEmpty());
        app.top().finish();
        app.settle();
        // Clears Robolectric's record of dialogs, so the second visit counts only what it shows
        // itself.
        org.robolectric.shadows.ShadowDialog.reset();

        AppDriver again = new AppDriver();
        again.start(new Intent(RuntimeEnvironment.getApplication(), LcThreeBoxDetailsActivity.class).putExtra("id", "b7"));
        again.settle();
        // Same day, so only the activity's own window: no dialog.
        assertEquals(1, again.roots().size());
    }
}
