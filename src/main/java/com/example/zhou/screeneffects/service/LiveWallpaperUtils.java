package com.example.zhou.screeneffects.service;

import com.blankj.utilcode.util.SPUtils;

/**
 * Keeps what the live wallpaper services play: the video path, the service last chosen and
 * whether the sound is kept.
 */
public class LiveWallpaperUtils {
    private static LiveWallpaperUtils instance;
    private SPUtils sp = SPUtils.getInstance("live_wallpaper");

    public static LiveWallpaperUtils getInstance() {
        if (instance == null) {
            instance = new LiveWallpaperUtils();
        }
        return instance;
    }

    public void setWallpaperPath(String path) {
        sp.put("wallpaper_path", path);
    }

    public String getWallpaperPath() {
        return sp.getString("wallpaper_path");
    }

    public void setCurrentService(String serviceName) {
        sp.put("current_service", serviceName);
    }

    public void setWallpaperVoice(boolean voice) {
        sp.put("wallpaper_voice", voice);
    }

    public boolean getWallpaperVoice() {
        return sp.getBoolean("wallpaper_voice");
    }
}
