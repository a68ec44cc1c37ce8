/*
 * Immutable pair of a drawable resource id and label text for one lightning grid row.
 */
package com.example.zhou.screeneffects.bean;

import android.support.annotation.DrawableRes;

public class ElectricListItem {
    @DrawableRes
    public final int  imgRes;
    public final String  text;

    public ElectricListItem(@DrawableRes int imgRes, String text) {
        this.imgRes = imgRes;
        this.text = text;
    }
}
