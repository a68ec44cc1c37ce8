package com.example.zhou.screeneffects.util.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.zhou.screeneffects.base.BaseActivity;

/**
 * Hands each connectivity change on to the newest activity as a network state: -1 none, else the
 * active network's ConnectivityManager type (0 mobile, 1 wifi, ...).
 */
public class NetWorkBroadcastReceiver extends BroadcastReceiver {

    public interface NetEvent {
        void onNetChange(int netMobile);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        int state = info != null && info.isConnected() ? info.getType() : -1;
        if (BaseActivity.netEvent != null) {
            BaseActivity.netEvent.onNetChange(state);
        }
    }
}
