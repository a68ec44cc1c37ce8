/*
 * Shows one live-wallpaper item passed in the launching Intent. A Glide preview image stays on
 * screen until the streamed video draws its first frame, and the video then loops in a
 * CustomVideoView. A tap on download saves the video through OkGo into getFilePath's "sflivevideo"
 * folder as <id>.mp4 and records the id in SPUtils. On later visits onCreate checks that record to
 * show the set button instead of the download button. The set button stores the file path in
 * LiveWallpaperUtils, and a bottom menu then picks the sound mode and starts one of the two
 * wallpaper services. Lifecycle callbacks keep the playback position in mCurrentPosition so a
 * paused preview resumes where it stopped.
 */
package com.example.zhou.screeneffects.activity;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.example.zhou.screeneffects.R;
import com.example.zhou.screeneffects.service.DynamicWallpaper1;
import com.example.zhou.screeneffects.service.DynamicWallpaper2;
import com.example.zhou.screeneffects.service.LiveWallpaperUtils;
import com.example.zhou.screeneffects.service.WallpaperUtil;
import com.example.zhou.screeneffects.widget.CustomImageView;
import com.example.zhou.screeneffects.widget.CustomVideoView;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.Locale;

/**
 * @Description 动态壁纸界面
 */

public class LiveWallpaperActivity extends AppCompatActivity {
    private CustomImageView imageView;
    private Button btnDownload;
    /**
     * Stream URL used both for preview playback and as the download source.
     */
    String videoUrl;
    private AppCompatButton btnSet;
    private ProgressBar progressBar;
    private TextView txtDownloadProgress;
    private CustomVideoView mVideoView;
    String imageUrl;
    /**
     * Preference store whose keys are wallpaper ids in string form; this class writes a key only
     * after a successful download.
     */
    SPUtils sp = SPUtils.getInstance();
    private TitleBar titleBar;
    /**
     * Id from the Intent extra "_id"; it names both the preference key and the downloaded file, so
     * id 42 gives key "42" and file "42.mp4". Bundle.getInt yields 0 when the extra is absent.
     */
    int idName;
    /**
     * Playback position in milliseconds saved by onPause and onStop; onPrepared and onResume treat
     * 0 as nothing to restore.
     */
    private int mCurrentPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_wallpaper);


        //设置弹出框全局样式以及主题
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;//设置弹出框的样式
        DialogSettings.theme = DialogSettings.THEME.LIGHT;//设置主题

        imageView = findViewById(R.id.placeholder);
        titleBar = findViewById(R.id.titleBarTest);
        btnDownload = findViewById(R.id.btn_Download);
        btnSet = findViewById(R.id.btn_Set);
        progressBar = findViewById(R.id.btn_DownloadProgressbar);
        txtDownloadProgress = findViewById(R.id.Detail_DownloadTexts);
        mVideoView = findViewById(R.id.view_video);
        // initData must run before the check below, because idName is set only there.
        initData();
        // A stored key means this id was downloaded on an earlier visit, so only the set button is
        // shown; otherwise only the download button is shown, with the progress views hidden until
        // a download starts.
        if (sp.contains(String.valueOf(idName))) {
            btnSet.setVisibility(View.VISIBLE);
            btnDownload.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            txtDownloadProgress.setVisibility(View.GONE);
        } else {
            btnDownload.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            txtDownloadProgress.setVisibility(View.GONE);
            btnSet.setVisibility(View.GONE);
        }


        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download button is hidden as soon as it is tapped, and comes back only if
                // the download fails.
                btnDownload.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                txtDownloadProgress.setVisibility(View.VISIBLE);
                downloadVideo();
            }
        });
        btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveWallpaperUtils spUtil = LiveWallpaperUtils.getInstance();
                // The downloaded file's path is stored before the menu opens, so it stays stored
                // even if no menu item is picked.
                spUtil.setWallpaperPath(getFilePath(LiveWallpaperActivity.this, "sflivevideo") + "/" + idName + ".mp4");//设置视频地址
                // The service to start is the opposite of the one reported now: when
                // DynamicWallpaper2 is current the menu starts DynamicWallpaper1, and for any
                // other returned name it starts DynamicWallpaper2.
                String currentService = WallpaperUtil.getCurrentService(LiveWallpaperActivity.this);
                if (currentService.equals("com.example.zhou.screeneffects.service.DynamicWallpaper2")) {
                    BottomMenu.show(LiveWallpaperActivity.this, new String[]{"保留背景音", "消除背景音"}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // Both items record and start the same service and differ only in the
                            // voice flag, true to keep sound (index 0) and false to mute (index
                            // 1); any other index does nothing.
                            switch (index) {
                                case 0:
                                    spUtil.setCurrentService("com.example.zhou.screeneffects.service.DynamicWallpaper1");
                                    DynamicWallpaper1.setToWallPaper(LiveWallpaperActivity.this, DynamicWallpaper1.class);
                                    spUtil.setWallpaperVoice(true);
                                    break;
                                case 1:
                                    spUtil.setCurrentService("com.example.zhou.screeneffects.service.DynamicWallpaper1");
                                    DynamicWallpaper1.setToWallPaper(LiveWallpaperActivity.this, DynamicWallpaper1.class);
                                    spUtil.setWallpaperVoice(false);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).setTitle("请选择背景音模式！");
                } else {
                    BottomMenu.show(LiveWallpaperActivity.this, new String[]{"保留背景音", "消除背景音"}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // Mirrors the branch above with DynamicWallpaper2 as the target
                            // service.
                            switch (index) {
                                case 0:
                                    spUtil.setCurrentService("com.example.zhou.screeneffects.service.DynamicWallpaper2");
                                    DynamicWallpaper2.setToWallPaper(LiveWallpaperActivity.this, DynamicWallpaper2.class);
                                    spUtil.setWallpaperVoice(true);
                                    break;
                                case 1:
                                    spUtil.setCurrentService("com.example.zhou.screeneffects.service.DynamicWallpaper2");
                                    DynamicWallpaper2.setToWallPaper(LiveWallpaperActivity.this, DynamicWallpaper2.class);
                                    spUtil.setWallpaperVoice(false);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).setTitle("请选择背景音模式！");
                }

            }
        });
    }

    /**
     * 初始化及加载数据
     */
    private void initData() {
        // getExtras is null when the Intent carries no extras, so this screen expects to be
        // launched with image_url, video_url and _id.
        Bundle extras = getIntent().getExtras();
        imageUrl = extras.getString("image_url");
        videoUrl = extras.getString("video_url");
        idName = extras.getInt("_id");
        // The still image covers the video area until the first video frame renders; see the info
        // listener in startPlay.
        Glide.with(this).load(imageUrl).into(imageView);
        startPlay();
    }

    private void startPlay() {
        // Plays straight from the network URL, not from the downloaded file.
        mVideoView.setVideoPath(videoUrl);
        mVideoView.start();
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Full volume on both channels for the preview.
                mp.setVolume(1, 1);
                mp.setLooping(true);
                // Restores the position saved by onPause or onStop whenever the player is prepared
                // again.
                if (mCurrentPosition != 0) mVideoView.seekTo(mCurrentPosition);
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) { // 开始播放时回调
                        // MEDIA_INFO_VIDEO_RENDERING_START arrives once the first frame is drawn,
                        // so the background is cleared and the placeholder hidden only when there
                        // is a picture to show. Returning true marks this event as handled; every
                        // other event returns false.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            mVideoView.setBackgroundColor(Color.TRANSPARENT);
                            imageView.setVisibility(View.GONE);  //照片隐藏
                            return true;
                        }
                        return false;
                    }
                });
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) { //循环播放
                // Restarts playback by reloading the same URL whenever a completion event is
                // delivered.
                mVideoView.setVideoPath(videoUrl);
                mVideoView.start();
            }
        });
    }

    private void downloadVideo() {
        // Tagged with this activity so onDestroy can cancel it through cancelTag.
        OkGo.<File>get(videoUrl)
                .tag(this)
                .execute(new FileCallback(getFilePath(this, "sflivevideo"), "/" + idName + ".mp4") {
                    @Override
                    public void onSuccess(Response<File> response) {
                        Log.e("zjl", "key下载成功为：" + idName + "value为：" + "已下载");
                        Log.e("zjl", "路径为：" + getFilePath(LiveWallpaperActivity.this, "sflivevideo") + "/" + idName + ".mp4");
                        // This write is what marks the id as downloaded for later visits; onCreate
                        // checks only that the key exists, not its value.
                        sp.put(String.valueOf(idName), "已下载");
                        progressBar.setVisibility(View.GONE);
                        txtDownloadProgress.setVisibility(View.GONE);
                        btnSet.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        progressBar.setVisibility(View.GONE);
                        txtDownloadProgress.setVisibility(View.GONE);
                        // Restoring the download button allows a retry; no preference key is
                        // written on failure.
                        btnDownload.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Sizes are in bytes and are cast to int for the ProgressBar, whose max is
                        // reset on every progress callback.
                        long totalSize = progress.totalSize;
                        long currentSize = progress.currentSize;
                        progressBar.setMax((int) totalSize);
                        progressBar.setProgress((int) currentSize);
                        // fraction runs from 0 to 1, and the text after the last '.' is cut off.
                        // For example, 0.375f * 100 becomes "37.500000", which is shown as "37%".
                        String s = String.format(Locale.US, "%f", progress.fraction * 100);
                        int i = s.lastIndexOf(".");
                        txtDownloadProgress.setText("已下载：" + s.substring(0, i) + "%");
                    }
                });
    }

    /**
     * 获取下载的路径
     */
    public static String getFilePath(Context context, String dir) {
        String directoryPath = "";
        //判断外部存储是否已挂载
        String storageState = Environment.getExternalStorageState();
        // With external storage mounted, the app-specific external folder named by dir is used;
        // otherwise the internal files directory plus dir is used.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            directoryPath = context.getExternalFilesDir(dir).getAbsolutePath();
        } else {//若外部存储不可用，则使用应用的内部文件目录
            directoryPath = context.getFilesDir() + File.separator + dir;
        }

        // The returned path has no trailing separator, so callers append "/" plus the file name.
        File file = new File(directoryPath);
        //判断文件目录是否存在
        if (!file.exists()) {
            file.mkdirs();
        }
        Log.e("TestAct", "路径为：" + directoryPath);
        return directoryPath;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and saves the position before the screen is hidden, and shows the placeholder
        // image again over the video area.
        mVideoView.pause();
        mCurrentPosition = mVideoView.getCurrentPosition();
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a nonzero saved position restarts playback here; the first start comes from
        // startPlay in onCreate.
        if (mCurrentPosition != 0) {
            mVideoView.seekTo(mCurrentPosition);
            mVideoView.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the capture done in onPause; when both run, the second call reads the same
        // paused position.
        mVideoView.pause();
        mCurrentPosition = mVideoView.getCurrentPosition();
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any download started by downloadVideo, which was tagged with this activity.
        OkGo.getInstance().cancelTag(this);
        // stopPlayback is called only while the video is playing.
        if (mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
        }
    }
}
