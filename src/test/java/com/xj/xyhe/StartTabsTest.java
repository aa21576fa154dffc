/*
 * Checks the launch flow: the splash countdown and its ad, the consent prompt, and switching the
 * main tabs with the login gate on tab 3. setUp only resets the backend, which leaves the user
 * logged out, so each test sets consent and login itself where it needs them. Tab positions are
 * read from the ViewPager tabPager.
 */
package com.xj.xyhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.aliyun.sls.android.producer.LogProducerClient;
import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.view.MainActivity;
import com.xj.xyhe.view.StartActivity;
import com.xj.xyhe.view.activity.LoginActivity;
import com.xj.xyhe.view.dialog.SecondsKillGuideDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J01 splash, J02 consent, J03 switching the main tabs, from the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTabsTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // server() also clears the login, so j03's first round runs logged out.
        TestSupport.server();
    }

    private int currentTab() {
        return ((ViewPager) app.find("tabPager")).getCurrentItem();
    }

    @Test
    public void j01_splashSkipOpensHomeOnce_adOpensSecondsKill() {
        DataManager.getInstance().setAgreeProtocol(true);
        app.start(StartActivity.class);
        // waitForView blocks until the countdown exists; its text ends with the seconds left and
        // 跳过.
        assertTrue(((android.widget.TextView) app.waitForView("tvCountdown")).getText().toString().endsWith("s 跳过"));

        app.tap("tvCountdown");
        app.waitFor(() -> app.top() instanceof MainActivity);
        // Skipping opens the home screen on tab 0.
        assertEquals(0, currentTab());

        // Once the splash has handed over, nothing starts a second home screen.
        app.settle();
        // After settling, only the home screen is on the stack: the splash has closed and no
        // second home screen was started.
        assertEquals(1, app.stackSize());

        AppDriver again = new AppDriver();
        again.start(StartActivity.class);
        // Tapping the ad image instead opens the home screen on tab 2.
        again.tap(again.waitForView("ivBg"));
        again.waitFor(() -> again.top() instanceof MainActivity);
        assertEquals(2, ((ViewPager) again.find("tabPager")).getCurrentItem());
    }

    @Test
    public void j02_disagreeClosesTheApp() {
        app.start(StartActivity.class);
        app.tap("tvAgreementNo");

        // Declining consent closes every activity, and the flag stays unset.
        assertEquals(0, app.stackSize());
        assertFalse(DataManager.getInstance().isAgreeProtocol());
    }

    @Test
    public void j02_agreeIsKeptAndGoesHome() {
        app.start(StartActivity.class);
        assertNotNull(app.find("tvAgreement"));
        app.tap("tvAgreement");

        // Accepting stores the flag before the home screen opens on tab 0.
        assertTrue(DataManager.getInstance().isAgreeProtocol());
        app.waitFor(() -> app.top() instanceof MainActivity);
        assertEquals(0, currentTab());
    }

    @Test
    public void j03_tabsSwitch_warehouseAsksForLogin() {
        DataManager.getInstance().setAgreeProtocol(true);
        app.start(MainActivity.class);
        // The daily seconds-kill guide shows once, at the start, over the home tab.
        app.tap("ivSure");
        // Round 0 runs logged out and round 1 runs logged in, because loggedIn() is called at the
        // end of round 0. Each round visits tabs 0, 1 and 4, going back through 4 each time; tab 3
        // is left for the login check below.
        for (int round = 0; round < 2; round++) {
            for (int tab : new int[]{4, 0, 4, 1, 4}) {
                app.tab(tab);
                assertEquals(tab, currentTab());
                if (round == 1 && tab == 0) {
                    // A logged-in user's first home visit brings the banner pop-ups; the user closes them.
                    app.closePopUps();
                }
            }
            // Tab 4 shows tvSign both logged out and logged in.
            assertNotNull(app.find("tvSign"));
            TestSupport.loggedIn();
        }
        // In all the switching over both rounds, the guide dialog is shown only once.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SecondsKillGuideDialog).count());
        // J83: the 盲盒 tab's tap is logged as that tab's.
        assertTrue(LogProducerClient.getLogs().stream().anyMatch(log -> "点击盲盒".equals(log.getContent().get("name"))
                && "tab2-盲盒".equals(log.getContent().get("pageName"))));

        // With the login cleared, tab 3 opens the login screen instead of switching pages, so
        // after that screen closes the pager is still on tab 4.
        LoginInfoManager.getInstance().clean();
        app.tab(3);
        assertTrue(app.top() instanceof LoginActivity);
        app.top().finish();
        app.settle();
        assertEquals(4, currentTab());
    }
}
