/*
 * Shows one static wallpaper full screen, with the current time, date and lunar date drawn over
 * it, and offers three ButterKnife-bound actions: save, set as wallpaper and close. Setting
 * fetches the full-size bitmap through Glide on a worker thread and hands it to WallpaperManager.
 * Saving first asks for storage permission, then downloads the image file with OkGo, decodes it,
 * writes it as a PNG under DCIM/Camera and registers it with the media store. Both actions open a
 * WaitDialog, and the success and failure paths shown here each dismiss it and show a Toast.
 */
package com.example.zhou.screeneffects.activity;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.zhou.screeneffects.R;
import com.example.zhou.screeneffects.base.BaseActivity;
import com.example.zhou.screeneffects.util.StatusBarUtils;
import com.example.zhou.screeneffects.util.date.DateUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class WallpaperDetailActivity extends BaseActivity {

    /**
     * Last decoded download, set in downloadImage and passed to saveBmp2Gallery.
     */
    Bitmap bitmap;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;
    @BindView(R.id.tv_lunar)
    TextView tvLunar;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.btn_set_wallpaper)
    TextView btnSetWallpaper;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.photo_viewpager)
    ImageView photo_viewpager;
    /**
     * Image URL from the Intent extra "wallpaperdata"; the same URL is used for display, for
     * setting the wallpaper and for saving.
     */
    public String dataUrl;
    public String dataName;

    @Override
    protected void initView() {
        StatusBarUtils.setImmersiveStatusBar(this, true);
        // getExtras is null without extras, so this screen expects to be launched with
        // wallpaperdata and wallpapername.
        Bundle extras = getIntent().getExtras();
        dataUrl = extras.getString("wallpaperdata");
        dataName = extras.getString("wallpapername");
        tvTime.setText(DateUtils.getCurrentHourAndMinute());
        tvCurrentDate.setText(DateUtils.getCurrentMonthDayWeek());
        tvLunar.setText(DateUtils.getLunarYearMonthDay());
        // DiskCacheStrategy.ALL caches both the source data and the decoded result, so the later
        // Glide load in setWallPaper can reuse the cached source.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.more2)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(dataUrl)
                .apply(requestOptions)
                .into(photo_viewpager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallpaper_detail;
    }


    @OnClick({R.id.btn_save, R.id.btn_set_wallpaper, R.id.iv_close})
    public void onClick(View view) {
        // These three ids are the ones the view binding routes to this method.
        switch (view.getId()) {
            case R.id.btn_save: //保存图片
                saveImage();
                break;
            case R.id.btn_set_wallpaper: //设置壁纸
                setWallPaper();
                break;
            case R.id.iv_close: //关闭
                finish();
                break;

            default:
                break;
        }
    }

    private void setWallPaper() {
        WaitDialog.show(this, "正在设置壁纸", TipDialog.TYPE.SUCCESS);
        // Glide's FutureTarget.get blocks until the bitmap is loaded, so the whole job runs on a
        // new thread and posts dialog and Toast work back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WallpaperManager manager = (WallpaperManager) getSystemService(Context.WALLPAPER_SERVICE);
                try {
                    // SIZE_ORIGINAL keeps the source resolution instead of scaling to a view. The
                    // causes caught below are an interrupted wait, a failed load and a
                    // WallpaperManager write error.
                    manager.setBitmap(Glide.with(WallpaperDetailActivity.this)
                            .asBitmap()
                            .load(dataUrl)
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WaitDialog.dismiss();
                            Toast.makeText(WallpaperDetailActivity.this, "设置壁纸成功！", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (InterruptedException | ExecutionException | IOException e) {
                    e.printStackTrace();
                    // Toast 只能在主线程显示
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WaitDialog.dismiss();
                            Toast.makeText(WallpaperDetailActivity.this, "设置壁纸失败...", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    //保存图片
    private void saveImage() {
        // This wait dialog is dismissed at the end of saveBmp2Gallery, or when the save fails.
        WaitDialog.show(this, "请稍后...", TipDialog.TYPE.SUCCESS);
        //授权相册读写权限
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // downloadImage runs from hasPermission whatever isAll says, so a partial grant still
        // starts the download.
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        downloadImage();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        WaitDialog.dismiss();
                        Toast.makeText(WallpaperDetailActivity.this, "获取权限失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    //下载图片
    private void downloadImage() {
        // Uses FileCallback's default folder and file name; tagged so onDestroy can cancel it.
        OkGo.<File>get(dataUrl)
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        File file = response.body();
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        // decodeFile returns null when the file is not a decodable image, and that
                        // case is reported as a failed save.
                        if (bitmap == null) {
                            saveFailed();
                            return;
                        }
                        Log.e("zjl", file.getAbsolutePath());
                        Log.e("zjl", bitmap.toString());
                        saveBmp2Gallery(WallpaperDetailActivity.this, bitmap);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        saveFailed();
                    }
                });
    }

    /**
     * 保存图片到相册
     */
    public void saveBmp2Gallery(final Context context, Bitmap bmp) {
        // The wall-clock time in milliseconds names the file, for example "1797000000000.png".
        final String picName = System.currentTimeMillis() + "";
        // The target is DCIM/Camera under the primary external storage. The folder is not created
        // here, so if it is absent FileOutputStream throws and the catch reports a failed save.
        String galleryPath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;

        // 声明文件对象
        File file = null;
        // 声明输出流
        FileOutputStream outStream = null;
        String savePath = null;
        try {
            // 创建目标文件对象
            file = new File(galleryPath, picName + ".png");
            // 获得文件路径
            savePath = file.toString();
            // 获得输出流
            outStream = new FileOutputStream(savePath);
            // PNG is lossless, so compress ignores the quality argument 90.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, outStream);// 设置图片 图像质量
        } catch (Exception e) {
            e.getStackTrace();
            saveFailed();
            return;
        } finally {
            // The stream is closed on both the success and the failure path; a close error is only
            // printed.
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        ContentResolver cr = context.getContentResolver();
        // insertImage stores the bitmap in the media store with savePath as its title, separately
        // from the file written above.
        MediaStore.Images.Media.insertImage(cr, bmp, savePath,
                null);
        //利用系统的广播刷新相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast points at the written file so the gallery indexes it; it is sent
        // after the Toast is posted.
        intent.setData(Uri.fromFile(file));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WaitDialog.dismiss();
                Toast.makeText(context, "图片已保存到:" + galleryPath + picName, Toast.LENGTH_SHORT).show();
            }
        });
        Log.e("zjl", "图片已保存到:" + galleryPath + picName);
        context.sendBroadcast(intent);
    }

    /**
     * Shared failure exit for the save path; it closes the WaitDialog opened in saveImage.
     */
    private void saveFailed() {
        WaitDialog.dismiss();
        Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Cancels any image download still running from downloadImage, which tagged its request
        // with this activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
