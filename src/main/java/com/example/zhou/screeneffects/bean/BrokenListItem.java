/*
 * Immutable pair of a drawable resource id and label text for one broken-screen grid row.
 */
package com.example.zhou.screeneffects.bean;

import android.support.annotation.DrawableRes;

public class BrokenListItem {
    @DrawableRes
    public final int  imgRes;
    public final String  text;

    public BrokenListItem(@DrawableRes int imgRes, String text) {
        this.imgRes = imgRes;
        this.text = text;
    }
}
