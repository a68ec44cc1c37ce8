/*
 * Loads and shows three kinds of ads through the ad SDK: an interstitial, a banner placed into a
 * caller's container, and a native template ad. It also shows or hides a caller's view based on a
 * remote switch. Ad IDs and a cached switch flag come from the "login" SharedPreferences via
 * initData. The interstitial, native and showMyads paths query the remote switch through Retrofit
 * with a scalar converter, and treat any body other than "0", including a null body, as on. Loaded
 * ads come back through the listener classes, which show the interstitial, attach the native view
 * to the container and forward native clicks to OnAdListener. All state lives in static fields, so
 * at most one ad of each kind is held, and the destroy methods release it.
 */
package com.example.zhou.screeneffects;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AdsView {

    private static final String TAG = AdsView.class.getSimpleName();
    private static Engine mEngine;
    private static NativeExpressAD nativeExpressAD;  //原生模板广告
    /**
     * The native view currently attached to container; it is destroyed when a newer one loads and
     * by destroyNative.
     */
    private static NativeExpressADView nativeExpressADView;
    /**
     * Target frame for native views, set by refreshAd and read in onADLoaded; refreshAd stores it
     * before it starts any load.
     */
    private static FrameLayout container;
    /**
     * Set by refreshAd and may be null, in which case native clicks are only logged.
     */
    private static OnAdListener onAdListener;
    /**
     * Cached switch value; "1" lets showInterstitial2 skip the network request.
     */
    static String ad_flag;
    static String app_id  = "";
    static String banner_2_id = "";

    /**
     * Runs at the start of each interstitial and banner show call. The flag defaults to "0", so
     * with nothing cached showInterstitial2 always goes through the remote switch first.
     */
    public static void initData(Context context){
        SharedPreferences preferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        ad_flag = preferences.getString(Constants.AD_FLAG_VALUE, "0");
        app_id = preferences.getString(Constants.KEY_GDT_APPID, Constants.APPID);
        banner_2_id = preferences.getString(Constants.KEY_GDT_BANNER2_ID, Constants.Banner2);
    }

    /**
     * Cached interstitial, reused by getIADV2 while its position ID is unchanged.
     */
    private static UnifiedInterstitialAD iad_v2;
    private static String interstitial2PosId = "";

    /**
     * Example: with no cached flag, the switch returns "1", which is stored and the ad loads;
     * later calls see "1" and skip the network. A response of "0" is stored too, so every later
     * call asks the switch again.
     */
    public static void showInterstitial2(final Activity activity) {
        initData(activity);
        if("1".equals(ad_flag)){
            getIADV2(activity).loadAD();
        }else{
            new Retrofit.Builder().baseUrl(Constants.HOST).addConverterFactory(ScalarsConverterFactory.create())
                    .build().create(Engine.class).getSwitch().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String data = response.body();
                    SharedPreferences preferences = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // commit writes synchronously. Storing a null body acts as a removal, so
                    // initData falls back to "0" on the next call.
                    editor.putString(Constants.AD_FLAG_VALUE, data);
                    editor.commit();
                    if (data == null || !"0".equals(data)) {
                        getIADV2(activity).loadAD();
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A failed request still loads the ad, so network errors never suppress the
                    // interstitial; nothing is cached in this case.
                    getIADV2(activity).loadAD();
                }
            });
        }
	}

    /**
     * Releases the cached interstitial, if one was created.
     */
    public static void destroyInterstitial2() {
        if (iad_v2 != null) {
            iad_v2.destroy();
        }
    }

    /**
     * Shows the interstitial as soon as it is received, so a loadAD call leads straight to
     * display; the other callbacks only log or do nothing.
     */
    static class Interstitial2Listener implements UnifiedInterstitialADListener {

        @Override
        public void onADReceive() {
            Log.i(TAG, "广告加载成功 ！ ");
            // The custom download confirmation is attached before show, so it is in place for the
            // first click.
            if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                iad_v2.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            }
            showADV2();
        }

        @Override
        public void onNoAD(AdError error) {
            String str = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                    error.getErrorCode(), error.getErrorMsg());
            Log.i(TAG, str);
        }

        @Override
        public void onADOpened() {
            Log.i(TAG, "onADOpened");
        }

        @Override
        public void onRenderSuccess() {
        }

        @Override
        public void onRenderFail() {
        }

        @Override
        public void onADExposure() {
            Log.i(TAG, "onADExposure");
        }

        @Override
        public void onADClicked() {
             Log.i(TAG, "onADClicked");
        }

        @Override
        public void onADLeftApplication() {
            Log.i(TAG, "onADLeftApplication");
        }

        @Override
        public void onADClosed() {
            Log.i(TAG, "onADClosed");
        }

        @Override
        public void onVideoCached() {
        }
    }

    private static void showADV2() {
        if (iad_v2 != null) {
            iad_v2.show();
        }
    }

    /**
     * posId is always Constants.Interstitial2, so once an instance exists the same one is
     * returned. Any earlier instance built for another ID is closed and destroyed before a new one
     * is created with a fresh Interstitial2Listener.
     */
    private static UnifiedInterstitialAD getIADV2(Activity activity) {
        String posId = Constants.Interstitial2;
        if (iad_v2 != null && interstitial2PosId.equals(posId)) {
            return iad_v2;
        }
        interstitial2PosId = posId;
        if (iad_v2 != null) {
            iad_v2.close();
            iad_v2.destroy();
            iad_v2 = null;
        }
        if (iad_v2 == null) {
            iad_v2 = new UnifiedInterstitialAD(activity, posId, new Interstitial2Listener());
        }
        return iad_v2;
    }

    /**
     * The current banner; getBanner replaces it on every load.
     */
    static UnifiedBannerView bv;

    public static void destroyBanner2() {
        if (bv != null) {
            bv.destroy();
        }
    }

    /**
     * The banner is already in bannerContainer before loading, so on receipt it only needs the
     * optional download confirmation listener.
     */
    static class Banner2Listener implements UnifiedBannerADListener {

        @Override
        public void onNoAD(AdError error) {
            String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                    error.getErrorCode(), error.getErrorMsg());
            Log.i(TAG, msg);
        }

        @Override
        public void onADReceive() {
            Log.i(TAG, "onADReceive");
            if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                bv.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            }
        }

        @Override
        public void onADExposure() {
            Log.i(TAG, "onADExposure");
        }

        @Override
        public void onADClosed() {
            Log.i(TAG, "onADClosed");
        }

        @Override
        public void onADClicked() {
            Log.i(TAG, "onADClicked");
        }

        @Override
        public void onADLeftApplication() {
            Log.i(TAG, "onADLeftApplication");
        }

        @Override
        public void onADOpenOverlay() {
            Log.i(TAG, "onADOpenOverlay");
        }

        @Override
        public void onADCloseOverlay() {
            Log.i(TAG, "onADCloseOverlay");
        }
    }

    /**
     * Set by showBanner2 before getBanner uses it to remove the old banner and add the new one.
     */
    static ViewGroup bannerContainer;
    static String banner2PosId;

    /**
     * Unlike the interstitial and native paths, the banner loads without asking the remote switch.
     */
    public static void showBanner2(ViewGroup container, final Activity activity) {
        initData(activity);
        bannerContainer = container;
        getBanner(activity).loadAD();
    }

    /**
     * Each call builds a new banner even when the ID is unchanged. The previous banner is first
     * taken out of the container and destroyed, so only one banner stays attached.
     */
    private static UnifiedBannerView getBanner(Activity activity) {
        String posId = banner_2_id;
        if (bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        banner2PosId = posId;
        bv = new UnifiedBannerView(activity, posId, new Banner2Listener());
        // Added before loadAD, so its space is reserved while the ad loads.
        bannerContainer.addView(bv, getUnifiedBannerLayoutParams(activity));
        return bv;
    }

    /**
     * Full screen width, with the height at a 6.4:1 ratio: a screen 1080 pixels wide gives 1080 /
     * 6.4 = 168.75, rounded to 169 pixels.
     */
    private static FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4F));
    }

    /**
     * Shows the view for a null body or any body other than "0", and hides it for "0" or a failed
     * request. Unlike showInterstitial2, it neither reads nor writes the cached flag.
     */
    public static void showMyads(final  View view){
        new Retrofit.Builder().baseUrl(Constants.HOST).addConverterFactory(ScalarsConverterFactory.create())
                .build().create(Engine.class).getSwitch().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String data = response.body();
                if (data == null || !"0".equals(data)) {
                    view.setVisibility(View.VISIBLE);
                }else{
                    view.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a new native ad object on each call, 340 wide with automatic height, and loads one ad
     * only if the switch allows; a failed switch request loads nothing. container and onAdListener
     * are stored first because the load callback reads them.
     */
    public static void refreshAd(Context context, FrameLayout con, OnAdListener listener) {
        onAdListener = listener;
        container = con;
        nativeExpressAD = new NativeExpressAD(context, new ADSize(340, ADSize.AUTO_HEIGHT),
                Constants.NativePosID, nativeExpressADListener);
        // Videos autoplay muted, and only on Wi-Fi.
        VideoOption videoOption = new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI).setAutoPlayMuted(true).build();
        nativeExpressAD.setVideoOption(videoOption);
        new Retrofit.Builder().baseUrl(Constants.HOST).addConverterFactory(ScalarsConverterFactory.create())
                .build().create(Engine.class).getSwitch().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String data = response.body();
                if (data == null || !"0".equals(data)) {
                    nativeExpressAD.loadAD(1);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Shared by every NativeExpressAD that refreshAd builds: onADLoaded swaps the new view into
     * container, clicks go to onAdListener, and the other callbacks only log.
     */
    static NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onADLoaded(List<NativeExpressADView> ads) {
            Log.i(TAG, "onADLoaded: " + ads.size());
            // The previous view is destroyed before its reference is overwritten.
            if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
            }

            // Only the first view is used, matching the single ad requested by loadAD(1).
            nativeExpressADView = ads.get(0);
            if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                nativeExpressADView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            }
            // The media listener is attached only to video ads.
            if (nativeExpressADView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                nativeExpressADView.setMediaListener(mediaListener);
            }
            nativeExpressADView.render();
            // Old content is cleared so the container holds just the new ad view.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            container.addView(nativeExpressADView);
        }

        @Override
        public void onRenderFail(NativeExpressADView adView) {
            Log.i(TAG, "onRenderFail");
        }

        @Override
        public void onRenderSuccess(NativeExpressADView adView) {
            Log.i(TAG, "onRenderSuccess");
        }

        @Override
        public void onADExposure(NativeExpressADView adView) {
            Log.i(TAG, "onADExposure");
        }

        @Override
        public void onADClicked(NativeExpressADView adView) {
            if(onAdListener != null) {
                onAdListener.onAdClick();
            }
            Log.i(TAG, "onADClicked");
        }

        @Override
        public void onADClosed(NativeExpressADView adView) {
            Log.i(TAG, "onADClosed");
        }

        @Override
        public void onADLeftApplication(NativeExpressADView adView) {
            Log.i(TAG, "onADLeftApplication");
        }

        @Override
        public void onADOpenOverlay(NativeExpressADView adView) {
            Log.i(TAG, "onADOpenOverlay");
        }

        @Override
        public void onADCloseOverlay(NativeExpressADView adView) {
            Log.i(TAG, "onADCloseOverlay");
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.i("AD_DEMO",
                    String.format("onADError, error code: %d, error msg: %s", adError.getErrorCode(),
                            adError.getErrorMsg()));
        }


    };

    /**
     * Logs video lifecycle events, adding player state, duration and position from getVideoInfo
     * where a player is available.
     */
    private static NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView adView) {
            Log.i(TAG, "onVideoInit: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView adView) {
            Log.i(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView adView, long duration) {
            Log.i(TAG, "onVideoReady");
        }

        @Override
        public void onVideoCached(NativeExpressADView adView) {
        }

        @Override
        public void onVideoStart(NativeExpressADView adView) {
            Log.i(TAG, "onVideoStart: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView adView) {
            Log.i(TAG, "onVideoPause: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView adView) {
            Log.i(TAG, "onVideoComplete: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView adView, AdError error) {
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView adView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView adView) {
            Log.i(TAG, "onVideoPageClose");
        }
    };

    /**
     * Releases the native view currently held, if any.
     */
    public static void destroyNative() {
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * Formats the player as {state:S,duration:D,position:P}. With no player it returns null, which
     * the log concatenation prints as "null".
     */
    private static String getVideoInfo(AdData.VideoPlayer player) {
        if (player != null) {
            return "{state:" + player.getVideoState() + ",duration:" + player.getDuration() + ",position:" + player.getCurrentPosition() + "}";
        }
        return null;
    }

    /**
     * Callback for native ad clicks, registered through refreshAd.
     */
    public interface OnAdListener {
        void onAdClick();
    }

}
