/*
 * Drives the account screens through AppDriver against the BackendServer from TestSupport. It
 * covers code login from the me tab, registration with a password, password reset, one-key login
 * falling back to code login, the personalised-recommendation switch, log-out and account
 * deletion, and profile editing with an avatar upload. Tests read SMS codes and stored rows from
 * server.store() and check both the screen and LoginInfoManager. setUp stores the protocol as
 * agreed before any screen starts.
 */
package com.xj.xyhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Switch;
import android.widget.TextView;

import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.server.BackendServer;
import com.xj.xyhe.view.MainActivity;
import com.xj.xyhe.view.activity.ForgetPwdActivity;
import com.xj.xyhe.view.activity.LoginActivity;
import com.xj.xyhe.view.activity.OneKeyLoginActivity;
import com.xj.xyhe.view.activity.RegisterActivity;
import com.xj.xyhe.view.activity.me.SettingsActivity;
import com.xj.xyhe.view.activity.me.UserDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Issue "login, register, one-key login, settings and profile": J09-J13, J57-J59.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /**
     * Used to log in and register; its last four digits, 5678, appear in the name the login test
     * waits for.
     */
    private static final String PHONE = "13912345678";

    private final AppDriver app = new AppDriver();
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        DataManager.getInstance().setAgreeProtocol(true);
    }

    /** The shown text of the view, or null while it does not show. */
    private String text(String idName) {
        TextView view = (TextView) app.find(idName);
        // Returns null rather than throwing, so waitFor conditions can be checked before the view
        // shows.
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void j09_j10_codeLoginFromTheMeTab_showsTheUser() {
        // J09: logged out, the main screen pre-warms one-key login; the stand-in says no.
        app.startMain();
        // Index 4 of the bottom menu is the me tab.
        app.tab(4);
        assertEquals("未登录", text("btUseName"));
        app.tap("btUseName");
        assertTrue(app.top() instanceof LoginActivity);

        // Ten digits, one short of PHONE, must be refused on the device: a toast appears and the
        // store holds no code for PHONE.
        app.type("etPhone", "1391234567");
        app.tap("tvGetCode");
        assertEquals("手机号格式错误", AppDriver.latestToast());
        assertNull(server.store().smsCode(PHONE));

        app.type("etPhone", PHONE);
        app.tap("tvGetCode");
        // Sending the code runs in the background, so the test waits for the success toast before
        // reading the code from the store.
        app.waitFor(() -> "验证码发送成功".equals(AppDriver.latestToast()));
        app.type("etCode", server.store().smsCode(PHONE));
        app.tap("llAgreement");
        app.tap("btnLogin");
        app.waitFor(() -> app.top() instanceof MainActivity);

        // The saved login info must belong to the phone that logged in.
        assertEquals(PHONE, LoginInfoManager.getInstance().getLoginInfo().getUserphone());
        app.waitFor(() -> "用户5678".equals(text("btUseName")));
    }

    @Test
    public void j11_registerWithPassword() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Opened from LoginActivity, so the register screen has an activity below it in the
        // driver's stack.
        RegisterActivity.start(app.top());
        app.settle();
        app.type("etPhone", PHONE);
        app.tap("tvGetCode");
        app.waitFor(() -> server.store().smsCode(PHONE) != null);
        app.type("etCode", server.store().smsCode(PHONE));
        app.type("etPwd", "secret1");
        // Submitting with no repeat password, then with a different one, gives two different
        // toasts before the matching pair is accepted.
        app.tap("btnRegister");
        assertEquals("请再次输入密码", AppDriver.latestToast());
        app.type("etRePwd", "secret2");
        app.tap("btnRegister");
        assertEquals("两次密码输入不一致", AppDriver.latestToast());

        app.type("etRePwd", "secret1");
        app.tap("llAgreement");
        app.tap("btnRegister");
        app.waitFor(() -> LoginInfoManager.getInstance().getLoginInfo() != null);
        // The users row found by phone must hold the password that was entered.
        assertEquals("secret1", server.store().find("users", "userphone", PHONE).get("password"));
    }

    @Test
    public void j12_forgotPasswordSetsANewOne() {
        app.start(ForgetPwdActivity.class);
        app.type("etPhone", "13800000001");
        app.tap("tvGetCode");
        app.waitFor(() -> server.store().smsCode("13800000001") != null);
        app.type("etCode", server.store().smsCode("13800000001"));
        app.type("etPwd", "newpass");
        // Here a repeat password that doesn't match gives the same toast as a missing one on the
        // register screen.
        app.type("etRePwd", "other");
        app.tap("btnSure");
        assertEquals("请再次输入密码", AppDriver.latestToast());

        app.type("etRePwd", "newpass");
        app.tap("btnSure");
        // Started alone, the screen finishes after success and leaves the driver's stack empty.
        app.waitFor(() -> app.stackSize() == 0);
        assertEquals("newpass", server.store().find("users", "userphone", "13800000001").get("password"));
    }

    @Test
    public void j13_oneKeyLoginFallsBackToCodeLogin() {
        app.start(OneKeyLoginActivity.class);
        // Opening one-key login ends with LoginActivity on top, its phone field shown.
        assertTrue(app.top() instanceof LoginActivity);
        assertTrue(app.find("etPhone") != null);
    }

    @Test
    public void j57_personalisedRecommendationIsKept() {
        TestSupport.loggedIn();
        app.start(SettingsActivity.class);
        Switch swipe = (Switch) app.find("swipe");
        assertTrue(swipe.isChecked());
        // The switch starts checked, and one tap turns it off.
        app.tap(swipe);
        app.top().finish();
        app.settle();

        // A second driver builds a new SettingsActivity, so the unchecked state must come from
        // stored settings, not from the old view.
        AppDriver again = new AppDriver();
        again.start(SettingsActivity.class);
        assertFalse(((Switch) again.find("swipe")).isChecked());
        assertFalse(DataManager.getInstance().isPersonalizedRecommendation());
    }

    @Test
    public void j58_logOutAndDeleteAccount_clearTheLogin() {
        TestSupport.loggedIn();
        app.startMain();
        app.tab(4);
        app.waitFor(() -> "盒友小王".equals(text("btUseName")));
        SettingsActivity.start(app.top());
        app.settle();
        // Log-out asks for confirmation, and tvSure gives it.
        app.tap("tvLoginOut");
        app.tap("tvSure");

        assertNull(LoginInfoManager.getInstance().getLoginInfo());
        assertTrue(app.top() instanceof MainActivity);
        // The pause and closeDialogs let the main screen's replies arrive and clear its pop-ups
        // before the tab is tapped.
        app.pause(500);
        app.closeDialogs();
        app.tab(4);
        app.waitFor(() -> "未登录".equals(text("btUseName")));

        // Logs in again to check that deleting the account through tvLogout also clears the login.
        TestSupport.loggedIn();
        SettingsActivity.start(app.top());
        app.settle();
        app.tap("tvLogout");
        app.tap("tvSure");
        assertNull(LoginInfoManager.getInstance().getLoginInfo());
    }

    @Test
    public void j59_editProfileAndAvatar() throws IOException {
        String userId = TestSupport.loggedIn();
        app.start(UserDataActivity.class);
        // An empty nickname must be refused with a toast.
        app.type("tvNickName", "");
        app.tap("btSure");
        assertEquals("昵称不能为空", AppDriver.latestToast());

        app.tap("reHead");
        // The picker belongs to another app, so the driver records its intent instead of starting
        // it; the last intent recorded is the pick.
        Intent pick = app.external.get(app.external.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returns a real PNG file as the picked picture, which the screen then uploads.
        shadowOf(app.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // The upload's progress dialog closes when its reply has arrived.
        app.waitFor(() -> !server.store().files.isEmpty() && app.roots().size() == 1);

        app.type("tvNickName", "新昵称");
        app.type("etSign", "天天开盒");
        app.tap("btSure");
        app.waitFor(() -> "提交成功".equals(AppDriver.latestToast()));

        // The user's row must hold the new nickname and the sign (in the title column), plus an
        // uploaded file path that matches the local login info.
        Map<String, Object> user = server.store().find("users", "id", userId);
        assertEquals("新昵称", user.get("nickname"));
        assertEquals("天天开盒", user.get("title"));
        assertTrue(String.valueOf(user.get("headImg")).contains("/files/"));
        assertEquals(user.get("headImg"), LoginInfoManager.getInstance().getLoginInfo().getHeadImg());
    }

    /**
     * Writes an 800x600 solid red PNG into the app's cache directory as photo.png, replacing any
     * earlier file of that name.
     */
    static File picture() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
