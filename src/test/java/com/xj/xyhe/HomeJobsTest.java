/*
 * Exercises the main screen and its home tab through the UI against the seeded backend. The tests
 * cover the warehouse badge, the member strip, the version dialog, chained pop-up banners, the box
 * strip and pager, the marquee, coupons, the seconds-kill slot, music, and the shortcut entry
 * points. The opens and opensBox helpers tap a view, capture the activity brought to the top, then
 * finish it and settle, so that one test can walk several entry points from the same main screen.
 * Only some tests log in first, and the two version tests mark the guide as seen today before
 * starting.
 */
package com.xj.xyhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jxccp.ui.view.JXInitActivity;
import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.manager.AudioPlayerManager;
import com.xj.xyhe.server.BackendServer;
import com.xj.xyhe.view.MainActivity;
import com.xj.xyhe.view.activity.action.ActionWebViewActivity;
import com.xj.xyhe.view.activity.box.BlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.box.BoxSubmitOrderActivity;
import com.xj.xyhe.view.activity.box.CouponBoxListActivity;
import com.xj.xyhe.view.activity.box.NewHandleActivity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.mall.WebViewActivity;
import com.xj.xyhe.view.activity.me.AgreementActivity;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;
import com.xj.xyhe.view.activity.zero.ZeroBuyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Issue "main shell and home tab": J04-J08, J14-J21.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private final AppDriver app = new AppDriver();
    private BackendServer server;

    @Before
    public void setUp() {
        // The protocol is accepted in setup, but login is left to each test, because the music
        // test runs without it.
        server = TestSupport.server();
        DataManager.getInstance().setAgreeProtocol(true);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps the view and returns the activity it opened, which is then closed again. */
    private Activity opens(String idName) {
        // When the tap opens nothing new, before is returned unchanged and nothing is finished. A
        // caller's instanceof check then fails rather than closing the main screen.
        Activity before = app.top();
        app.tap(idName);
        Activity opened = app.top();
        if (opened != before) {
            opened.finish();
            app.settle();
        }
        return opened;
    }

    /** Picks the box in the strip, taps the box the pager then shows, and returns the page opened. */
    private Activity opensBox(RecyclerView strip, int position) {
        // Scrolling first and settling makes the row's holder bound. Without this,
        // findViewHolderForAdapterPosition can return null for a row that is off screen.
        strip.scrollToPosition(position);
        app.settle();
        app.tap(strip.findViewHolderForAdapterPosition(position).itemView);
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) app.find("viewPager");
        // The strip tap moves the pager. The wait makes sure the page at the same position is
        // current before its view is read from the adapter.
        app.waitFor(() -> pager.getCurrentItem() == position);
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        app.tap(page.findViewById(R.id.waterView));
        // Whatever is on top after the tap is finished unconditionally, so this helper assumes the
        // tap always opens a new page.
        Activity opened = app.top();
        opened.finish();
        app.settle();
        return opened;
    }

    @Test
    public void j04_j06_j08_badgeLabelAndMemberStrip() {
        TestSupport.loggedIn();
        app.start(MainActivity.class);
        // Two goods wait to be picked up in the seeded warehouse.
        app.waitFor(() -> app.find("tvNum") != null);
        assertEquals("2", text(app.find("tvNum")));
        app.waitFor(() -> app.find("tvCangkuLabel") != null);
        assertEquals("待提取", text(app.find("tvCangkuLabel")));
        app.closeDialogs();
        assertNotNull("a non-member sees the VIP strip", app.find("llVip01"));

        Map<String, Object> user = server.store().find("users", "id", "1");
        // Moving membership expiry one day ahead (86,400,000 ms) makes the user a member. A
        // freshly started main screen must then drop the VIP strip.
        user.put("memberExpire", System.currentTimeMillis() + 86_400_000L);
        AppDriver member = new AppDriver();
        member.startMain();
        member.waitFor(() -> member.find("llVip01") == null);
    }

    @Test
    public void j05_newerVersionShowsTheUpdateDialog() {
        // Setting the stored app version to 1.1 makes the server report a newer version than the
        // app's, so the update dialog shows the release notes.
        server.store().table("version").get(0).put("appVersion", "1.1");
        TestSupport.guideSeenToday();
        app.start(MainActivity.class);
        app.waitFor(() -> app.find("tvContent") != null);
        assertEquals("修复已知问题", text(app.find("tvContent")));
        app.tap("ivClose");
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void j05_closingAForcedUpdateFinishes() {
        server.store().table("version").get(0).put("appVersion", "1.1");
        TestSupport.guideSeenToday();
        server.store().table("version").get(0).put("isForceUpdate", "yes");
        app.start(MainActivity.class);
        app.waitFor(() -> app.find("tvContent") != null);
        app.tap("ivClose");
        assertEquals(0, app.stackSize());
    }

    @Test
    public void j07_popUpBannersChain_andTheirLinksOpen() {
        TestSupport.loggedIn();
        app.start(MainActivity.class);
        // Banners are shown one after another. The first links to box b1's detail page; after that
        // page is closed, the next banner appears.
        app.waitFor(() -> app.popUpBanner() != null);
        app.tap(app.popUpBanner());
        assertTrue(app.top() instanceof BlindBoxDetailsActivity);
        assertEquals("b1", app.top().getIntent().getStringExtra("id"));
        app.top().finish();
        app.settle();

        // The second banner links to a web page; closing it leads on to the member tip.
        app.waitFor(() -> app.popUpBanner() != null);
        app.tap("ivClose");
        assertNull("no pop-up banner", app.popUpBanner());
        assertNotNull("member tip", app.find("ivBg"));
    }

    @Test
    public void j14_to_j19_homeBoxesMarqueeCouponsAndSecondsKill() {
        TestSupport.loggedIn();
        app.start(MainActivity.class);
        app.closePopUps();
        // J14: the strip holds the three new-user boxes first, then the two home boxes; a tap
        // opens the page that suits the box.
        RecyclerView strip = (RecyclerView) app.find("rvListBanner");
        app.waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 5);
        assertTrue(opensBox(strip, 0) instanceof NewUserBlindBoxDetailsActivity);
        Activity detail = opensBox(strip, 3);
        assertTrue(String.valueOf(detail), detail instanceof BlindBoxDetailsActivity);
        assertEquals("b1", detail.getIntent().getStringExtra("id"));
        // J17: purchase records scroll by.
        RecyclerView marquee = (RecyclerView) app.find("rvMarquee");
        // The third marquee record's nickname field is expected to carry the whole line shown,
        // including 开出 and the prize.
        assertEquals("盒友阿杰 开出 限定手办",
                ((com.xj.xyhe.view.adapter.MarqueeAdapter) marquee.getAdapter()).getNewDataRes().get(2).getNickname());
        // J18: one usable coupon; its list opens the boxes it is good for.
        assertEquals("1", text(app.find("tvCouponNum")));
        app.tap("reCoupon");
        RecyclerView coupons = (RecyclerView) app.find("rvCoupon");
        app.waitFor(() -> coupons.getChildCount() > 0);
        app.tap(coupons.getChildAt(0));
        assertTrue(app.top() instanceof CouponBoxListActivity);
        app.top().finish();
        app.settle();
        app.tap("ivClose");
        // J19: the seconds-kill slot running now shows its boxes.
        RecyclerView seconds = (RecyclerView) app.find("rvMsBox");
        assertTrue(seconds.getAdapter().getItemCount() > 0);
        // The countdown must show as two-digit hours, minutes and seconds, for example 01:05:09.
        assertTrue(text(app.find("tvMsTime01")).matches("\\d\\d:\\d\\d:\\d\\d"));
        // Its row opens that box's seconds-kill page.
        app.tapRow("rvMsBox", 0);
        assertTrue(app.top() instanceof com.xj.xyhe.view.activity.box.BoxSecondsKillDetailsActivity);
        app.top().finish();
        app.settle();
        // J15: buy the box on show, up to the order screen.
        app.tap("btnOpen");
        app.tap("btSurePay");
        assertTrue(app.top() instanceof BoxSubmitOrderActivity);
        app.top().finish();
        app.settle();
        // J16: the free trial.
        assertEquals(2, opens("ivNewHandleTry").getIntent().getIntExtra("type", 0));
    }

    @Test
    public void j20_musicToggles() {
        // The track can't be fetched here; the player's own state tells.
        app.startMain();
        app.tap("ivMusic");
        app.waitFor(() -> AudioPlayerManager.getInstance().isPlaying());
        app.tap("ivMusic");
        assertTrue(!AudioPlayerManager.getInstance().isPlaying());
    }

    @Test
    public void j21_entryPoints() {
        TestSupport.loggedIn();
        app.start(MainActivity.class);
        app.closePopUps();
        assertTrue(opens("ivZeroBuy") instanceof ZeroBuyActivity);
        assertTrue(opens("ivKefu") instanceof JXInitActivity);
        Activity warehouse = opens("ivCangku");
        assertTrue(warehouse instanceof WarehouseManagerActivity);
        Activity rules = opens("btSelectGz");
        // The rules entry opens the agreement screen with type 5.
        assertEquals(5, rules.getIntent().getIntExtra("type", 0));
        assertTrue(rules instanceof AgreementActivity);
        assertTrue(opens("ivWFSH") instanceof WebViewActivity);
        Activity vip = opens("llVip");
        assertTrue(vip instanceof ActionWebViewActivity);
        // The VIP link carries the logged-in user's id, 1. The tip that appears afterwards links
        // to the new-user welfare page for box b4.
        assertTrue(vip.getIntent().getStringExtra("url").contains("vip1?userId=1"));
        app.waitFor(() -> app.find("ivTip") != null);
        assertTrue(opens("ivTip").getIntent().getStringExtra("url").contains("newWelfare?boxid=b4"));
    }
}
