/*
 * Adds an address for a logged-in user through AddressActivity and AddAddressActivity, checking
 * each form rule by the toast it shows, then deletes the address and confirms the server store no
 * longer holds it.
 */
package com.xj.xyhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xj.xyhe.db.DataManager;
import com.xj.xyhe.server.BackendServer;
import com.xj.xyhe.view.activity.me.AddAddressActivity;
import com.xj.xyhe.view.activity.me.AddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Issue "addresses, orders, after-sale and logistics": J60 and J61.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    private final AppDriver app = new AppDriver();
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        DataManager.getInstance().setAgreeProtocol(true);
        TestSupport.loggedIn();
    }

    @Test
    public void j60_j61_addAnAddressWithTheRegionPicker_thenDeleteIt() {
        app.start(AddressActivity.class);
        // On the list screen btSure opens the add screen; on the add screen btSure submits the
        // form.
        app.tap("btSure");
        assertTrue(app.top() instanceof AddAddressActivity);

        // Submitting with no region chosen is the first check refused.
        app.tap("btSure");
        assertEquals("请选择城市", AppDriver.latestToast());
        // The region picker offers province.json: 北京市 / 北京市 / 东城区 first.
        app.tap("reCity");
        // Confirming the picker unchanged takes its first entries, which tvCity shows joined with
        // no separator.
        app.tap(app.findText("确定"));
        assertEquals("北京市北京市东城区", ((TextView) app.find("tvCity")).getText().toString());
        app.type("etDetailsAddress", "长安街1号");
        // A one-character name is refused, while the two-character name below passes.
        app.type("etName", "张");
        app.type("etPhone", "13800000009");
        app.tap("btSure");
        assertEquals("收货人姓名，至少输入两个字符", AppDriver.latestToast());

        app.type("etName", "张三");
        app.tap("btSure");
        // Waits for the return to the list and for the new row to show.
        app.waitFor(() -> app.top() instanceof AddressActivity && app.findText("张三") != null);
        Map<String, Object> stored = server.store().find("addresses", "name", "张三");
        // The joined region text is stored as one field, exactly as tvCity shows it.
        assertEquals("北京市北京市东城区", stored.get("pro_city_area"));
        assertEquals("13800000009", stored.get("phone"));

        app.tap("tvDelete");
        app.tap("tvSure");
        app.waitFor(() -> server.store().find("addresses", "name", "张三") == null);
        // Also looks up by userid 1 to check that no address is left.
        assertNull(server.store().find("addresses", "userid", "1"));
    }
}
