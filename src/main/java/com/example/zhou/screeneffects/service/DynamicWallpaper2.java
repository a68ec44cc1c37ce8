package com.example.zhou.screeneffects.service;

/**
 * The video wallpaper of DynamicWallpaper1 as a second service, so that the two can take turns.
 */
public class DynamicWallpaper2 extends DynamicWallpaper1 {
}
