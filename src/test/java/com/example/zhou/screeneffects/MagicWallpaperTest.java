/*
 * Checks the camera wallpaper. List tile 3 asks for the camera permission when it opens, toasts a
 * message when that is refused, and has a button that opens the system live wallpaper picker on
 * CameraWallpaperService. The service's engine shows the camera preview on its surface only while
 * visible and releases the camera on destroy.
 */
package com.example.zhou.screeneffects;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.example.zhou.screeneffects.activity.ListHostActivity;
import com.example.zhou.screeneffects.service.CameraWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MagicWallpaperTest {

    @Test
    public void buttonOpensThePickerOnTheCameraWallpaper() {
        ListHostActivity host = TestSupport.openList(3);
        host.findViewById(R.id.btnCameraWallpaper).performClick();
        // Runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(host).getNextStartedActivity();
        // The action and extra are compared as literal strings, the values of WallpaperManager's
        // constants.
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        assertEquals(new ComponentName(host, CameraWallpaperService.class),
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
    }

    @Test
    public void refusedCameraPermissionIsReported() {
        ListHostActivity host = TestSupport.openList(3);
        // The permission is requested on open, with no click, so the last request is read right
        // after setup.
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("未获得相机权限，魔幻壁纸无法显示相机画面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void engineShowsTheCameraPreviewWhileVisibleAndReleasesTheCamera() {
        // Registers a back-facing camera at index 0 so the engine has a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        WallpaperService.Engine engine = Robolectric.setupService(CameraWallpaperService.class).onCreateEngine();

        engine.onVisibilityChanged(true);
        // The engine's camera is read by field name after the engine becomes visible.
        Camera camera = ReflectionHelpers.getField(engine, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(engine.getSurfaceHolder(), shadowOf(camera).getPreviewDisplay());
        engine.onVisibilityChanged(false);
        assertFalse(shadowOf(camera).isPreviewing());
        engine.onDestroy();
        assertTrue(shadowOf(camera).isReleased());
    }
}
