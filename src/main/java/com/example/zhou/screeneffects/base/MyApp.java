package com.example.zhou.screeneffects.base;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.example.zhou.screeneffects.util.net.NetWorkBroadcastReceiver;

/**
 * The application: reachable from anywhere through getInstance(), and the place where network
 * changes are listened to for the whole app.
 */
public class MyApp extends Application {
    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Connectivity changes reach only receivers registered at run time, not in the manifest.
        registerReceiver(new NetWorkBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
