// Stand-in for the JXCCP customer-service SDK's entry screen (not served by the registry): a plain
// screen that says customer service is not available here.
package com.jxccp.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class JXInitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("此处暂不提供在线客服");
        setContentView(message);
    }
}
