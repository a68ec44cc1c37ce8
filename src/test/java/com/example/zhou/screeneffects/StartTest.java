/*
 * Checks the app's entry point. The launcher intent must resolve to MainActivity, whose grid shows
 * four named tiles, and each tile starts ListHostActivity with an intent that makes it host one
 * list fragment, in tile order. A second test checks that MainActivity's connectivity handling
 * logs a no-network message when there is no active network.
 */
package com.example.zhou.screeneffects;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.zhou.screeneffects.activity.ListHostActivity;
import com.example.zhou.screeneffects.fragment.BrokenListFragment;
import com.example.zhou.screeneffects.fragment.ElectricListFragment;
import com.example.zhou.screeneffects.fragment.LiveWallpaperFragment2;
import com.example.zhou.screeneffects.fragment.MagicWallpaperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsFourNamedTilesThatOpenTheirLists() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving through the package manager, as a launcher does, checks the manifest's
        // MAIN/LAUNCHER entry itself.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        GridView grid = main.findViewById(R.id.main_grid);
        assertEquals(4, grid.getChildCount());

        // Names and fragment classes are paired by index: tile i must show names[i] and make the
        // host put lists[i] in list_container.
        String[] names = {"碎屏特效", "闪电特效", "动态壁纸", "魔幻壁纸"};
        Class<?>[] lists = {BrokenListFragment.class, ElectricListFragment.class, LiveWallpaperFragment2.class, MagicWallpaperFragment.class};
        for (int i = 0; i < 4; i++) {
            View tile = grid.getChildAt(i);
            assertEquals(names[i], ((TextView) tile.findViewById(R.id.item_main_text)).getText().toString());
            grid.performItemClick(tile, i, i);
            // Each click's intent goes into a fresh host, so the grid passes the list choice only
            // through that intent.
            Intent next = shadowOf(main).getNextStartedActivity();
            ListHostActivity host = Robolectric.buildActivity(ListHostActivity.class, next).setup().get();
            assertEquals(lists[i], host.getSupportFragmentManager().findFragmentById(R.id.list_container).getClass());
        }
    }

    @Test
    public void lostConnectivityReachesOnNetChangeAsMinusOne() {
        // MainActivity is set up first because the test relies on it to listen for the
        // connectivity broadcast.
        Robolectric.buildActivity(MainActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // With no active network info, the broadcast below reports no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast before the log is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("dbg").stream().anyMatch(log -> log.msg.startsWith("没有网络链接")));
    }
}
