/*
 * Drives SMS-code login through the presenter alone, with a recording view in place of a screen,
 * over HTTP to the in-process backend. Each test first requests a code and waits for the view's
 * SMS callback, then logs in with a right or wrong code and checks the view's callbacks together
 * with the users table.
 */
package com.xj.xyhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xj.xyhe.model.LoginContract;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.presenter.LoginPresenter;
import com.xj.xyhe.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J10: SMS-code login (which registers a new phone) through LoginPresenter over real HTTP.
 */
@RunWith(RobolectricTestRunner.class)
public class J10CodeLoginTest {

    private static final String PHONE = "13912345678";

    private BackendServer server;
    /**
     * The view must be attached in setUp, before any presenter call, so that the callbacks have
     * somewhere to land.
     */
    private final RecordingView view = new RecordingView();
    private final LoginPresenter presenter = new LoginPresenter();

    @Before
    public void setUp() {
        server = TestSupport.server();
        presenter.attachView(view);
    }

    @Test
    public void sentCodeLogsInAndRegistersThePhone() {
        presenter.sendSmsCode(PHONE);
        TestSupport.waitFor(() -> view.smsResult != null);
        // The real code is read from the server's store, so the test never has to know how codes
        // are generated.
        String code = server.store().smsCode(PHONE);

        // The empty strings and the device name are passed as given; with the right code, a login
        // for an unknown phone also creates its user row.
        presenter.loginAndRegister(PHONE, code, "", "VIVO", "");
        TestSupport.waitFor(() -> view.login != null);

        assertEquals(PHONE, view.login.getUserphone());
        assertEquals(view.login.getId(), server.store().find("users", "userphone", PHONE).get("id"));
    }

    @Test
    public void wrongCodeIsRefused() {
        presenter.sendSmsCode(PHONE);
        TestSupport.waitFor(() -> view.smsResult != null);
        // Picks a code that is surely wrong: 111111 when the real code happens to be 000000,
        // otherwise 000000.
        String wrong = server.store().smsCode(PHONE).equals("000000") ? "111111" : "000000";

        presenter.loginAndRegister(PHONE, wrong, "", "VIVO", "");
        TestSupport.waitFor(() -> view.failure != null);

        assertEquals("验证码错误", view.failure);
        assertNull(view.login);
        assertNull(server.store().find("users", "userphone", PHONE));
    }

    /**
     * Keeps only the last value of each callback, and null means that callback has not yet been
     * called. The tests wait on exactly these fields. The callbacks with empty bodies are ignored
     * on purpose, since these tests never reach them.
     */
    private static class RecordingView implements LoginContract.ILoginView {
        String smsResult;
        LoginInfoBean login;
        String failure;

        @Override
        public void sendSmsCode(String result) {
            smsResult = result;
        }

        @Override
        public void loginAndRegister(LoginInfoBean loginInfo) {
            login = loginInfo;
        }

        @Override
        public void onFail(int code, String msg) {
            failure = msg;
        }

        @Override
        public void oneKeyLogin(LoginInfoBean loginInfo) {
        }

        @Override
        public void codeLogin(LoginInfoBean loginInfo) {
        }

        @Override
        public void forgetPwd(String result) {
        }

        @Override
        public void pwdLogin(LoginInfoBean loginResult) {
        }
    }
}
