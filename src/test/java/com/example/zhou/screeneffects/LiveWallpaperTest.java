/*
 * Covers the live wallpaper flow. List tile 2 fetches a JSON list from /themes.cc through the
 * TestSupport proxy, and a tapped row opens LiveWallpaperActivity with video_url, image_url and
 * _id extras. The preview downloads the video and remembers that it did, and the set menu stores
 * the path, the sound flag and the chosen service. A wallpaper engine then plays the stored path.
 * Steps share state through SPUtils and the LiveWallpaperUtils singleton, so the engine test sets
 * the path and voice before building the service.
 */
package com.example.zhou.screeneffects;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.zhou.screeneffects.activity.ListHostActivity;
import com.example.zhou.screeneffects.activity.LiveWallpaperActivity;
import com.example.zhou.screeneffects.service.DynamicWallpaper1;
import com.example.zhou.screeneffects.service.DynamicWallpaper2;
import com.example.zhou.screeneffects.service.LiveWallpaperUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    /**
     * Only a name: requests for it reach the local server through the proxy that TestSupport sets.
     */
    private static final String HOST = "http://wallpaper-api.example/";
    private MockWebServer server;

    @After
    public void stopServer() throws Exception {
        // Tests that never start a server leave this null.
        if (server != null) {
            server.shutdown();
        }
    }

    /**
     * Builds the preview as the list would start it, with URLs named after the id; for example, id
     * 7 gives HOST + "7.mp4" and HOST + "7.png".
     */
    private static LiveWallpaperActivity openPreview(int id) {
        Intent intent = new Intent().putExtra("video_url", HOST + id + ".mp4")
                .putExtra("image_url", HOST + id + ".png").putExtra("_id", id);
        return Robolectric.buildActivity(LiveWallpaperActivity.class, intent).setup().get();
    }

    @Test
    public void listShowsTheReplyAndATapOpensThePreview() throws Exception {
        // Two rows with ids 4 and 9; the second row's title and URLs are the ones checked after
        // the tap.
        server = TestSupport.proxy(Collections.singletonMap("/themes.cc", new MockResponse().setBody("{\"list\":["
                + "{\"id\":4,\"title\":\"海\",\"preview\":\"" + HOST + "4.png\",\"video\":\"" + HOST + "4.mp4\"},"
                + "{\"id\":9,\"title\":\"火\",\"preview\":\"" + HOST + "9.png\",\"video\":\"" + HOST + "9.mp4\"}]}")));
        ListHostActivity host = TestSupport.openList(2);
        RecyclerView list = host.findViewById(R.id.rv_live);
        // The list fills asynchronously, so the test runs the looper until both rows are laid out.
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        assertEquals("火", ((TextView) list.getChildAt(1).findViewById(R.id.item_rv_text)).getText().toString());

        list.getChildAt(1).performClick();
        Intent preview = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveWallpaperActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(HOST + "9.mp4", preview.getStringExtra("video_url"));
        assertEquals(HOST + "9.png", preview.getStringExtra("image_url"));
        // getIntExtra falls back to 0 when the extra is missing, so reading 9 proves the id was
        // passed.
        assertEquals(9, preview.getIntExtra("_id", 0));
    }

    @Test
    public void failingOrUnreadableListReplyLeavesTheListEmpty() throws Exception {
        // Each of three replies must leave the list empty: a 500 status, an empty body, and a body
        // that is not JSON.
        for (MockResponse reply : new MockResponse[]{new MockResponse().setResponseCode(500),
                new MockResponse().setBody(""), new MockResponse().setBody("<html>")}) {
            // The previous server is shut down and the logs are cleared each round, so the wait
            // below sees only the failure log for the current reply.
            stopServer();
            ShadowLog.clear();
            server = TestSupport.proxy(Collections.singletonMap("/themes.cc", reply));
            ListHostActivity host = TestSupport.openList(2);
            // A failure shows only as a log line on tag dbg, so the test waits for that message
            // before it checks the adapter.
            TestSupport.waitFor(() -> ShadowLog.getLogsForTag("dbg").stream().anyMatch(log -> log.msg.equals("请求失败111")));
            assertEquals(0, ((RecyclerView) host.findViewById(R.id.rv_live)).getAdapter().getItemCount());
        }
    }

    @Test
    public void downloadWritesTheVideoMarksItsIdAndShowsTheSetButton() throws Exception {
        // A random generator seeded with 7 gives fixed content, which is compared byte for byte
        // after the download.
        byte[] video = new byte[100_000];
        new Random(7).nextBytes(video);
        Map<String, MockResponse> replies = new HashMap<>();
        // The map starts empty, so the first download gets a 404; entries added later take effect
        // because the dispatcher reads this same map on each request.
        server = TestSupport.proxy(replies);
        LiveWallpaperActivity activity = openPreview(7);
        View set = activity.findViewById(R.id.btn_Set);
        View download = activity.findViewById(R.id.btn_Download);
        assertEquals(View.GONE, set.getVisibility());

        // A failed download gives the button back.
        download.performClick();
        TestSupport.waitFor(() -> download.getVisibility() == View.VISIBLE);
        // The progress bar must be hidden again after the failure.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_DownloadProgressbar).getVisibility());
        replies.put("/7.mp4", new MockResponse().setBody(new Buffer().write(video)));
        download.performClick();
        TestSupport.waitFor(() -> set.getVisibility() == View.VISIBLE);
        // The video is saved in the sflivevideo folder under the id plus ".mp4".
        File file = new File(LiveWallpaperActivity.getFilePath(activity, "sflivevideo"), "7.mp4");
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));
        assertEquals("已下载：100%", ((TextView) activity.findViewById(R.id.Detail_DownloadTexts)).getText().toString());

        // A fresh preview for the same id shows Set and hides Download, so the downloaded state
        // outlives the activity; the set test below reaches that state by storing a value under
        // the id's key.
        LiveWallpaperActivity later = openPreview(7);
        assertEquals(View.VISIBLE, later.findViewById(R.id.btn_Set).getVisibility());
        assertEquals(View.GONE, later.findViewById(R.id.btn_Download).getVisibility());
    }

    /**
     * Clicks Set, idles the looper so the menu dialog shows, picks row item, and returns the
     * intent the activity started; row 0 turns the sound on and row 1 turns it off, as the asserts
     * below show.
     */
    private static Intent pickSound(LiveWallpaperActivity activity, int item) {
        activity.findViewById(R.id.btn_Set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, item, item);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void setMenuStoresTheWallpaperAndOpensThePickerOnTheServiceNotInUse() throws Exception {
        // Marks id 8 as downloaded, which lets the preview offer Set without a download.
        SPUtils.getInstance().put("8", "已下载");
        LiveWallpaperActivity activity = openPreview(8);
        LiveWallpaperUtils utils = LiveWallpaperUtils.getInstance();
        SPUtils stored = SPUtils.getInstance("live_wallpaper");

        // With no live wallpaper set, row 1 stores the path, turns the sound off and targets
        // DynamicWallpaper2.
        Intent picker = pickSound(activity, 1);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(activity, DynamicWallpaper2.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals(LiveWallpaperActivity.getFilePath(activity, "sflivevideo") + "/8.mp4", utils.getWallpaperPath());
        assertEquals(DynamicWallpaper2.class.getName(), stored.getString("current_service"));
        assertFalse(utils.getWallpaperVoice());

        // Granting the permission lets the test make DynamicWallpaper2 the current wallpaper, and
        // the next pick then targets DynamicWallpaper1, the service not in use.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(activity).setWallpaperComponent(new ComponentName(activity, DynamicWallpaper2.class));
        picker = pickSound(activity, 0);
        assertEquals(new ComponentName(activity, DynamicWallpaper1.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals(DynamicWallpaper1.class.getName(), stored.getString("current_service"));
        assertTrue(utils.getWallpaperVoice());
    }

    @Test
    public void engineLoopsTheStoredVideoMutedWhileVisibleAndReleasesIt() throws Exception {
        // The file need not exist: ShadowMediaPlayer serves this path from the media info added
        // below, 1000 ms long with no preparation delay.
        String path = "/sdcard/sflivevideo/3.mp4";
        LiveWallpaperUtils.getInstance().setWallpaperPath(path);
        LiveWallpaperUtils.getInstance().setWallpaperVoice(false);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects each player as it is created so the test can inspect the one the engine makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        WallpaperService.Engine engine = Robolectric.setupService(DynamicWallpaper2.class).onCreateEngine();
        // Creating the surface starts playback: the first player is started and looping, with its
        // left volume at 0 because voice is off.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertEquals(DataSource.toDataSource(path), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(players.get(0).isLooping());
        assertEquals(0f, player.getLeftVolume(), 0f);

        // Hiding the wallpaper pauses the player, and destroying the surface releases it to END.
        engine.onVisibilityChanged(false);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        assertEquals(ShadowMediaPlayer.State.END, player.getState());

        // A video that can't be read leaves a blank wallpaper, not a crash.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/gone.mp4"), new IOException("gone"));
        LiveWallpaperUtils.getInstance().setWallpaperPath("/sdcard/gone.mp4");
        // The engine makes a second player for the new surface; its data source throws, and the
        // test expects that player to end in END.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }
}
