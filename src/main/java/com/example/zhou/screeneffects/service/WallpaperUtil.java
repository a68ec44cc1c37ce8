package com.example.zhou.screeneffects.service;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

/**
 * Wallpaper helpers.
 */
public class WallpaperUtil {

    /**
     * The class name of the live wallpaper in use, or "" when the wallpaper is not a live one.
     */
    public static String getCurrentService(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info == null ? "" : info.getServiceName();
    }
}
