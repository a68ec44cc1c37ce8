// Stand-in for Kongzue's BottomMenu (com.kongzue.dialog, not served): a list dialog at the bottom of the screen.
// It opens on the next main-loop turn, so that a title set right after show() is in it.
package com.kongzue.dialog.v3;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;

public class BottomMenu {
    private final AlertDialog.Builder builder;

    private BottomMenu(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    public static BottomMenu show(AppCompatActivity activity, final String[] menuList, final OnMenuItemClickListener listener) {
        final BottomMenu menu = new BottomMenu(new AlertDialog.Builder(activity)
                .setItems(menuList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(menuList[which], which);
                    }
                }));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                menu.builder.show().getWindow().setGravity(Gravity.BOTTOM);
            }
        });
        return menu;
    }

    public BottomMenu setTitle(String title) {
        builder.setTitle(title);
        return this;
    }
}
