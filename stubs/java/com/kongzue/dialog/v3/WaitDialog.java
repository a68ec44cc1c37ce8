// Stand-in for Kongzue's WaitDialog (com.kongzue.dialog, not served): one modal message dialog at a time,
// shown until dismiss() or Back. The tip type is taken but not drawn.
package com.kongzue.dialog.v3;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

public class WaitDialog {
    private static AlertDialog dialog;

    public static void show(AppCompatActivity activity, String message, TipDialog.TYPE type) {
        dismiss();
        dialog = new AlertDialog.Builder(activity).setMessage(message).show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
