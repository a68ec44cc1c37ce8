// Plain stand-in for the GDT ad SDK (com.qq.e), an ad service that is not rebuilt: an interstitial whose load
// always succeeds (onADReceive on the main thread) and whose show() opens a plain "广告" placeholder dialog.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmListener;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onADReceive();
            }
        });
    }

    public void show() {
        TextView text = new TextView(activity);
        text.setText("广告");
        text.setGravity(Gravity.CENTER);
        text.setMinHeight(400);
        dialog = new Dialog(activity);
        dialog.setContentView(text);
        dialog.show();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        close();
    }

    /** The stand-in starts no download, so it never asks this listener. */
    public void setDownloadConfirmListener(DownloadConfirmListener downloadConfirmListener) {
    }
}
