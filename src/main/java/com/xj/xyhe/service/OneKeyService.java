/*
 * Empty started service; onBind returns null, so clients cannot bind to it.
 */
package com.xj.xyhe.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OneKeyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
