/*
 * Holds the live-wallpaper list in the shape of the server's JSON, with one nested entry per
 * wallpaper. It has only getters and setters, so the field names must match the JSON keys.
 */
package com.example.zhou.screeneffects.bean;

import java.util.List;

/**
 * The live wallpaper list as the server sends it: {"list":[{"id":..,"title":..,"preview":..,"video":..}]}.
 */
public class LiveWallpaperBean2 {
    /**
     * Nothing here gives it a default, so it stays null until setList is called or the JSON fills
     * it in.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * id, title, preview and video map to the keys of the same names in each list entry.
         */
        private int id;
        private String title;
        /**
         * URL of the preview picture.
         */
        private String preview;
        /**
         * URL of the video.
         */
        private String video;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPreview() {
            return preview;
        }

        public void setPreview(String preview) {
            this.preview = preview;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
