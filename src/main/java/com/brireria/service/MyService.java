/*
 * Service that cannot be bound and does no work of its own. START_STICKY asks the system to
 * recreate it if its process is killed while it is started.
 */
package com.brireria.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 首页在 onCreate 启动、onDestroy 停止的后台服务
 */
public class MyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
