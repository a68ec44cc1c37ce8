/*
 * Runs AdsView inside a Robolectric MainActivity, with a MockWebServer set up by TestSupport.proxy
 * to answer the ad-switch path. Each test sets the switch body with switchReplies, calls one
 * AdsView entry point, and then polls with TestSupport.waitFor until the asynchronous result
 * shows. The tests check that the reply is cached in the "login" preferences, that "1" shows ads
 * while "0" or an unreachable server hides them, and how the native and banner ads are laid out.
 */
package com.example.zhou.screeneffects;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private MockWebServer server;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Shuts down any earlier server so that each call is answered only with the new body, at the
     * path that Engine.getSwitch requests.
     */
    private void switchReplies(String body) throws Exception {
        if (server != null) {
            server.shutdown();
        }
        server = TestSupport.proxy(Collections.singletonMap("/" + Constants.PATH, new MockResponse().setBody(body)));
    }

    private String cachedFlag() {
        // Returns the switch reply that AdsView cached, or null when nothing has been stored yet.
        return activity.getSharedPreferences("login", 0).getString(Constants.AD_FLAG_VALUE, null);
    }

    @Test
    public void switchOnShowsTheInterstitialAndACachedOneSkipsTheRequest() throws Exception {
        switchReplies("1");
        AdsView.showInterstitial2(activity);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("1", cachedFlag());
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        AdsView.showInterstitial2(activity);
        // The second call must show a new dialog while the server's request count stays at 1,
        // which proves that the cached "1" was used.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != first);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void switchOffShowsNoInterstitial() throws Exception {
        switchReplies("0");
        AdsView.showInterstitial2(activity);
        TestSupport.waitFor(() -> "0".equals(cachedFlag()));
        // Gives a late dialog time to be posted, then runs the main looper so that any dialog
        // shown would be caught by the assert below.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void myAdsViewFollowsTheSwitchAndHidesWhenItCantBeReached() throws Exception {
        View ads = new View(activity);
        ads.setVisibility(View.GONE);
        switchReplies("1");
        AdsView.showMyads(ads);
        TestSupport.waitFor(() -> ads.getVisibility() == View.VISIBLE);
        switchReplies("0");
        AdsView.showMyads(ads);
        TestSupport.waitFor(() -> ads.getVisibility() == View.GONE);
        // Making the view visible first means that a return to GONE proves the unreachable server,
        // shut down next, hides it.
        ads.setVisibility(View.VISIBLE);
        server.shutdown();
        AdsView.showMyads(ads);
        TestSupport.waitFor(() -> ads.getVisibility() == View.GONE);
    }

    @Test
    public void refreshAdShowsOneNativeViewAndForwardsItsClick() throws Exception {
        switchReplies("1");
        FrameLayout container = new FrameLayout(activity);
        boolean[] clicked = {false};
        AdsView.refreshAd(activity, container, () -> clicked[0] = true);
        TestSupport.waitFor(() -> container.getChildCount() == 1);
        container.getChildAt(0).performClick();
        assertTrue(clicked[0]);
    }

    @Test
    public void bannerSpansTheScreenWidthAtAHeightOfWidthOver6point4() throws Exception {
        switchReplies("1");
        FrameLayout container = new FrameLayout(activity);
        AdsView.showBanner2(container, activity);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
        // The test screen here is 320 wide, so the expected height is 320 / 6.4 = 50.
        assertEquals(320, params.width);
        assertEquals(50, params.height);
    }
}
