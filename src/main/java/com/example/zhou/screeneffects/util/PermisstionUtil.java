package com.example.zhou.screeneffects.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.example.zhou.screeneffects.base.MyApp;

/**
 * Asks for the camera permission and tells the user when it is refused.
 */
public class PermisstionUtil {
    public static final int REQUEST_CAMERA = 1;

    /**
     * Asks for CAMERA unless it is granted; the answer reaches the fragment's
     * onRequestPermissionsResult.
     */
    public static void requestCameraPermission(Fragment fragment) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(MyApp.getInstance(), "未获得相机权限，魔幻壁纸无法显示相机画面", Toast.LENGTH_SHORT).show();
        }
    }
}
