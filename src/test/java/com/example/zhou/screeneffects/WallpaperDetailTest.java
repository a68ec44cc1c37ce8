/*
 * Tests the wallpaper detail screen, which loads the image URL from the wallpaperdata extra, shows
 * the clock, date and lunar date over it, and offers set, save and close buttons. Every test opens
 * the screen through open, which either serves the heads2 drawable from a local server reached as
 * a proxy or serves nothing. The server is kept in a field and shut down after each test. Results
 * are checked through toasts, the shadow WallpaperManager, the saved file and the media scanner
 * broadcast.
 */
package com.example.zhou.screeneffects;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.example.zhou.screeneffects.activity.WallpaperDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperDetailTest {
    /**
     * Prefix of the save toast; the text after it is the saved file's path without ".png".
     */
    private static final String SAVED = "图片已保存到:";
    private MockWebServer server;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Opens the screen on an image that the server has, heads2 (a 96 px yellow square), or lacks.
     * Each test names its own, as Glide caches them.
     */
    private WallpaperDetailActivity open(String image, boolean served) throws Exception {
        // Reads the app's own drawable from the source tree, so the tests must run from the module
        // folder.
        MockResponse heads2 = new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("src/main/res/drawable/heads2.png"))));
        // When the image is not served, every path gets a 404.
        server = TestSupport.proxy(served ? Collections.singletonMap("/" + image, heads2) : Collections.emptyMap());
        Intent intent = new Intent().putExtra("wallpaperdata", "http://wallpaper-api.example/" + image).putExtra("wallpapername", "海");
        return Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
    }

    private static String text(WallpaperDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTimeDateAndLunarDateOverTheImageAndCloses() throws Exception {
        WallpaperDetailActivity activity = open("sea.png", true);
        // The patterns check only the form of the clock and date texts, since their values depend
        // on when the test runs.
        assertTrue(text(activity, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        assertTrue(text(activity, R.id.tv_current_date).matches("\\d{1,2}月\\d{1,2}日 星期[一二三四五六日]"));
        assertTrue(text(activity, R.id.tv_lunar).matches(
                "农历闰?[正二三四五六七八九十冬腊]月(初[一二三四五六七八九十]|十[一二三四五六七八九]|二十|廿[一二三四五六七八九]|三十)"));
        // The request line holds the full URL because the app reaches the server through the
        // proxy.
        assertEquals("GET http://wallpaper-api.example/sea.png HTTP/1.1", server.takeRequest(10, TimeUnit.SECONDS).getRequestLine());

        activity.findViewById(R.id.iv_close).performClick();
        // The close takes effect only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setHandsTheDownloadedImageToTheWallpaperManager() throws Exception {
        WallpaperDetailActivity activity = open("hill.png", true);
        activity.findViewById(R.id.btn_set_wallpaper).performClick();
        // The set completes asynchronously, so the test waits for the success toast.
        TestSupport.waitFor(() -> "设置壁纸成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The shadow keeps the bitmap handed over for the system flag; a width of 96 and yellow at
        // the centre (48, 48) show that the served image itself was set.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(96, wallpaper.getWidth());
        assertEquals(Color.YELLOW, wallpaper.getPixel(48, 48));
    }

    @Test
    public void setToastsTheFailureWhenTheImageCantLoad() throws Exception {
        // Nothing is served, so the load fails and the screen must toast the failure.
        WallpaperDetailActivity activity = open("gone.png", false);
        activity.findViewById(R.id.btn_set_wallpaper).performClick();
        TestSupport.waitFor(() -> "设置壁纸失败...".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void saveWithPermissionWritesThePngToTheGalleryAndToastsItsPath() throws Exception {
        // Both storage permissions are granted up front, so the save proceeds without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A phone's camera folder; the screen saves into it.
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        WallpaperDetailActivity activity = open("lake.png", true);
        activity.findViewById(R.id.btn_save).performClick();
        TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(SAVED));

        // The path taken from the toast, plus ".png", names the written file.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring(SAVED.length()) + ".png");
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(Color.YELLOW, png.getPixel(48, 48));
        // The first broadcast must be a media scan of exactly the saved file.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
    }

    @Test
    public void saveWithoutPermissionToastsTheRefusal() throws Exception {
        WallpaperDetailActivity activity = open("sky.png", true);
        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both results are denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
        // The wait dialog must be closed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void saveOfAMissingOrUnreadableImageToastsTheFailureAndClosesTheWait() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first round gets a 404 for the image. The second round replaces the server with one
        // that answers HTML for the same path, which can't be decoded. Both rounds must toast the
        // save failure and close the wait dialog.
        WallpaperDetailActivity activity = open("lost.png", false);
        for (int i = 0; i < 2; i++) {
            // Resetting the toasts makes each round's wait see only that round's toast.
            ShadowToast.reset();
            activity.findViewById(R.id.btn_save).performClick();
            TestSupport.waitFor(() -> "保存图片失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // The server swapped in on the last round is shut down by the @After hook.
            server.shutdown();
            server = TestSupport.proxy(Collections.singletonMap("/lost.png", new MockResponse().setBody("<html>")));
        }
    }
}
