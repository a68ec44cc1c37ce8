// Plain stand-in for the GDT ad SDK (com.qq.e), an ad service that is not rebuilt: a grey "广告" placeholder view
// that reports onRenderSuccess after render() and onADClicked when it is clicked, both on the main thread.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    public NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(context);
        text.setText("广告");
        text.setTextColor(Color.WHITE);
        text.setPadding(24, 24, 24, 24);
        addView(text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                NativeExpressADView.this.listener.onADClicked(NativeExpressADView.this);
            }
        });
    }

    /** A picture ad, never a NATIVE_VIDEO one, and so with no video player. */
    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getAdPatternType() {
                return 0;
            }

            @Override
            public <T> T getProperty(Class<T> type) {
                return null;
            }
        };
    }

    /** The stand-in has no video ads, so this listener is never called. */
    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    /** The stand-in starts no download, so it never asks this listener. */
    public void setDownloadConfirmListener(DownloadConfirmListener downloadConfirmListener) {
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(NativeExpressADView.this);
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
