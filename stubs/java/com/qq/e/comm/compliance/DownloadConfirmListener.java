// Plain stand-in for the GDT ad SDK (com.qq.e), an ad service that is not rebuilt: the SDK asks this listener
// before an ad starts an app download (the stand-in starts none).
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, String appName, DownloadConfirmCallBack callBack);
}
