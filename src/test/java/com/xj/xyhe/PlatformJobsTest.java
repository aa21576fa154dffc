/*
 * Robolectric tests for app-wide behaviour: the update download and install hand-off, analytics
 * events, the crash handler, and local state kept across a restart. setUp only takes the server,
 * so each test decides for itself whether the agreement is accepted and who is logged in. The
 * update tests turn on real service binding through a system property, and tearDown clears it
 * again after every test.
 */
package com.xj.xyhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.db.SearchLabelManager;
import com.xj.xyhe.server.BackendServer;
import com.xj.xyhe.utils.CrashHandler;
import com.xj.xyhe.view.MainActivity;
import com.xj.xyhe.view.StartActivity;
import com.xj.xyhe.view.activity.mall.SearchActivity;
import com.xj.xyhe.view.activity.mall.SecondsKillActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Issue "update download and install, notifications, analytics log, crash log, local state":
 * J05 (update) with J82, J83, J84, J85.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    private final AppDriver app = new AppDriver();
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        // The property is process-wide, so without clearing it later tests would also bind real
        // services.
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void j05_j82_updateDownloadsThePackageAndHandsItToTheInstaller() throws Exception {
        // Binding creates the real service, as the system would.
        System.setProperty("robolectric.bindRealServices", "true");
        DataManager.getInstance().setAgreeProtocol(true);
        // Raising the version row to 1.1 is what makes MainActivity show ivUpdate.
        server.store().table("version").get(0).put("appVersion", "1.1");
        TestSupport.guideSeenToday();
        app.start(MainActivity.class);
        app.waitFor(() -> app.find("ivUpdate") != null);
        app.tap("ivUpdate");
        // The download is finished once an ACTION_VIEW intent appears among the intents sent
        // outside the app.
        app.waitFor(() -> app.external.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())));
        // The progress dialog showed and closed at 100%.
        assertNull(app.find("tvProgress"));
        Intent install = app.external.stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction())).findFirst().get();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over through the app's FileProvider authority, not as a file path.
        assertEquals("com.xj.xyhe.fileprovider", install.getData().getAuthority());
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(
                RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData()))) {
            // Opening the Uri and reading a first zip entry shows that the content provider serves
            // the downloaded archive.
            assertEquals("META-INF/MANIFEST.MF", zip.getNextEntry().getName());
        }
    }

    @Test
    public void j05_aFailedDownloadIsReported() {
        System.setProperty("robolectric.bindRealServices", "true");
        DataManager.getInstance().setAgreeProtocol(true);
        server.store().table("version").get(0).put("appVersion", "1.1");
        // A download path that does not exist must end with the "下载失败" toast and no install
        // intent.
        server.store().table("version").get(0).put("downloadUrl", "missing/app.apk");
        TestSupport.guideSeenToday();
        app.start(MainActivity.class);
        app.waitFor(() -> app.find("ivUpdate") != null);
        app.tap("ivUpdate");
        app.waitFor(() -> "下载失败".equals(AppDriver.latestToast()));
        assertTrue(app.external.isEmpty());
    }

    @Test
    public void j83_eventsCarryTheUserTypeSetAtStart() {
        DataManager.getInstance().setAgreeProtocol(true);
        TestSupport.loggedIn();
        app.start(StartActivity.class);
        // The ad comes once the new-user check has set the user type.
        app.waitForView("tvCountdown");
        app.start(SecondsKillActivity.class);
        Log shown = null;
        for (Log log : LogProducerClient.getLogs()) {
            // The loop keeps the last log whose name is "显示次数", which is the event logged by the
            // screen just opened.
            shown = "显示次数".equals(log.getContent().get("name")) ? log : shown;
        }
        assertEquals("tab3-秒杀", shown.getContent().get("pageName"));
        // The seeded user has bought no new-user box yet.
        assertTrue(shown.getContent().get("params").contains("\"isNewUser\":\"是\""));
    }

    @Test
    public void j84_crashLogWrittenThenHandedOn() throws Exception {
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertSame(CrashHandler.getInstance(), installed);
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        // The handler chained after CrashHandler is swapped, by reflection, for one that records
        // the throwable, so the test process is not ended.
        java.lang.reflect.Field next = CrashHandler.class.getDeclaredField("mDefalutCrashHandler");
        next.setAccessible(true);
        next.set(null, (Thread.UncaughtExceptionHandler) (t, e) -> handedOn.set(e));

        RuntimeException crash = new IllegalStateException("boom");
        installed.uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, handedOn.get());
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "crash_info");
        // The trace is read from the first file in crash_info that ends with CrashHandler's
        // suffix, and it must hold the message and the device model.
        File[] traces = dir.listFiles((d, name) -> name.endsWith(CrashHandler.FILE_NAME_SUFFIX));
        String trace = new String(Files.readAllBytes(traces[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(trace, trace.contains("boom") && trace.contains(android.os.Build.MODEL));
    }

    @Test
    public void j85_localStateSurvivesARestart() throws Exception {
        app.start(StartActivity.class);
        // Tapping tvAgreement accepts the agreement; setUp here does not preset it.
        app.tap("tvAgreement");
        TestSupport.loggedIn();
        app.start(SearchActivity.class);
        app.type("etSearch", "香水");
        app.tap("tvSearch");
        app.start(SecondsKillActivity.class);

        // A restart starts a new process: the singletons are gone, the stored state stays.
        for (Class<?> manager : new Class<?>[]{LoginInfoManager.class, DataManager.class}) {
            java.lang.reflect.Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        assertEquals("1", LoginInfoManager.getInstance().getLoginInfo().getId());
        assertTrue(DataManager.getInstance().isAgreeProtocol());
        assertEquals(Arrays.asList("香水"), SearchLabelManager.newInstance().getSearchLabels().getLabels());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), DataManager.getInstance().getActivityTime());
        // Opening SecondsKillActivity earlier in this test means "seconds_kill" no longer counts
        // as a first visit.
        assertFalse(DataManager.getInstance().isFirstLog("seconds_kill"));

        AppDriver again = new AppDriver();
        again.start(StartActivity.class);
        // The stored agreement means a new start screen no longer shows tvAgreement.
        assertNull(again.find("tvAgreement"));
    }
}
