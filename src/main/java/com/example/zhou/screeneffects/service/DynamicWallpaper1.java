package com.example.zhou.screeneffects.service;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Live wallpaper that plays the video stored in LiveWallpaperUtils, looped, with or without its
 * sound. DynamicWallpaper2 is the same wallpaper under a second name: choosing the service that is
 * not in use makes the system start a new engine, which reads the new video.
 */
public class DynamicWallpaper1 extends WallpaperService {

    /**
     * Opens the system live-wallpaper picker on the given service.
     */
    public static void setToWallPaper(Context context, Class<? extends WallpaperService> service) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, service));
        context.startActivity(intent);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        private MediaPlayer mediaPlayer;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            LiveWallpaperUtils liveWallpaperUtils = LiveWallpaperUtils.getInstance();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(holder.getSurface());
            try {
                mediaPlayer.setDataSource(liveWallpaperUtils.getWallpaperPath());
                mediaPlayer.setLooping(true);
                float volume = liveWallpaperUtils.getWallpaperVoice() ? 1 : 0;
                mediaPlayer.setVolume(volume, volume);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                // A video that can't be read leaves the wallpaper blank.
                e.printStackTrace();
                releasePlayer();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Paused while the wallpaper is hidden.
            if (mediaPlayer != null) {
                if (visible) {
                    mediaPlayer.start();
                } else {
                    mediaPlayer.pause();
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            releasePlayer();
        }

        private void releasePlayer() {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
