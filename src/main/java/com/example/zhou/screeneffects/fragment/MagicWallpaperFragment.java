/*
 * Asks for the camera permission when it sets up its data, and on a tap of its single button opens
 * the system live wallpaper preview preset to CameraWallpaperService. Permission results are
 * handed to PermisstionUtil, which also started the request in initData.
 */
package com.example.zhou.screeneffects.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhou.screeneffects.R;
import com.example.zhou.screeneffects.base.BaseFragment;
import com.example.zhou.screeneffects.service.CameraWallpaperService;
import com.example.zhou.screeneffects.util.PermisstionUtil;

public class MagicWallpaperFragment extends BaseFragment {
    @BindView(R.id.btnCameraWallpaper)
    TextView btnCameraWallpaper;

    public static MagicWallpaperFragment newInstance() {
        return new MagicWallpaperFragment();
    }

    @Override
    protected void initData() {
        // The camera wallpaper needs CAMERA; the answer comes back through onRequestPermissionsResult.
        PermisstionUtil.requestCameraPermission(this);
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @OnClick({R.id.btnCameraWallpaper})
    public void onClick(View view)  {
        switch (view.getId()) {
            case R.id.btnCameraWallpaper:
                // Installs a VM policy built from a fresh builder, replacing whatever VM policy
                // the process had.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                builder.detectFileUriExposure();
                // This action with the LIVE_WALLPAPER_COMPONENT extra makes the system open a
                // preview of that one wallpaper service instead of the general list.
                Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                // 设置启动动态壁纸时直接预览
                intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        new ComponentName(context, CameraWallpaperService.class));
                startActivity(intent);// Intent传递
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The default fragment handling runs first, then the utility receives the same request
        // code and arrays.
        PermisstionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_magicwall;
    }
}
