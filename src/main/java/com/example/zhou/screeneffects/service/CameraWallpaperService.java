/*
 * A wallpaper engine opens the default camera the first time the wallpaper becomes visible and
 * sends its preview to the wallpaper surface. It stops the preview while the wallpaper is hidden.
 * It releases the camera when the engine is destroyed or when opening fails, and a null camera
 * means none is open.
 */
package com.example.zhou.screeneffects.service;

import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;

import java.io.IOException;

/**
 * Live wallpaper that shows the back camera's preview while it is visible.
 */
public class CameraWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new CameraEngine();
    }

    class CameraEngine extends Engine {
        private Camera camera;

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                startPreview();
            } else if (camera != null) {
                camera.stopPreview();
            }
        }

        private void startPreview() {
            try {
                // An opened camera is reused, so showing the wallpaper again only restarts the
                // preview.
                if (camera == null) {
                    camera = Camera.open();
                    if (camera == null) {
                        // No back camera: the wallpaper stays blank.
                        return;
                    }
                    // Turns the preview 90 degrees for a portrait display.
                    camera.setDisplayOrientation(90);
                    camera.setPreviewDisplay(getSurfaceHolder());
                }
                camera.startPreview();
            } catch (IOException | RuntimeException e) {
                // No permission, or the camera is in use: the wallpaper stays blank.
                e.printStackTrace();
                // Releasing sets camera back to null, so the next time the wallpaper becomes
                // visible the engine tries to open it again.
                releaseCamera();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            releaseCamera();
        }

        private void releaseCamera() {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    }
}
