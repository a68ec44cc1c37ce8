/*
 * Supplies one shared listener that the ad SDK calls before an app download: it shows a modal
 * dialog naming the app, and the button the user taps decides whether the SDK's callback hears
 * onConfirm or onCancel.
 */
package com.example.zhou.screeneffects;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Asks the user before an ad starts an app download, and answers the ad SDK's callback.
 */
public class DownloadConfirmHelper {
    public static final boolean USE_CUSTOM_DIALOG = true;

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, String appName, final DownloadConfirmCallBack callBack) {
            // setCancelable(false) stops back and outside taps from closing the dialog, so it can
            // only be left through a button that answers the callback.
            new AlertDialog.Builder(activity)
                    .setMessage("是否下载应用：" + appName + "？")
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callBack.onConfirm();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callBack.onCancel();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    };
}
