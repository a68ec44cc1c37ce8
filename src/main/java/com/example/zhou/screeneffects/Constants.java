/*
 * Shared constants: the base address and path for the remote ad switch, the preference key for the
 * cached switch value, default ad app and position IDs, and preference keys for per-ad ID
 * overrides. AdsView uses the defaults either directly or as fallbacks for keys missing from its
 * "login" preferences.
 */
package com.example.zhou.screeneffects;

public class Constants {
    public static final String HOST = "http://ads-switch.example/";
    public static final String PATH = "flash_screen_ad_v10.cc";
    /**
     * Key under which AdsView caches the switch response and reads it back as ad_flag.
     */
    public static final String AD_FLAG_VALUE = "ad_flag_value";

    public static final String APPID = "";
    public static final String BannerPosID = "";
    public static final String Banner2 = "";
    public static final String SplashPosID = "";
    public static final String NativePosID = ""; //模板广告
    public static final String NativeID = ""; //模板广告
    public static final String InterstitialPosID = "";
    public static final String Interstitial2 = "";

    public static final String LAUNCHER_COUNT = "launcher_count";
    public static final String HAS_RATE = "has_rate";

    public static final String KEY_GDT_APPID = "key_gdt_appid";
    public static final String KEY_GDT_BANNER_ID = "key_gdt_banner_id";
    public static final String KEY_GDT_BANNER2_ID = "key_gdt_banner2_id";
    public static final String KEY_GDT_NATIVE_ID = "key_gdt_native_id";
    public static final String KEY_GDT_INTERSTITIAL_ID = "key_gdt_interstitial_id";
    public static final String KEY_GDT_INTERSTITIAL2_ID = "key_gdt_interstitial2_id";
    public static final String KEY_GDT_SPLASH_ID = "key_gdt_splash_id";
}
