/*
 * Holds one wallpaper from the wallpaper API, with every field kept as a string. Only the title
 * and the image URL can be read back; the other fields only have setters. Every field stays null
 * until it is set.
 */
package com.qualatro.moequest.model.meizitu;

/**
 * A wallpaper of the wallpaper API: its text and its image.
 */
public class MeiziTu {
    private String id;
    private String collectflag;
    private String title;
    private String time;
    private String type;
    private String imageurl;

    public void setId(String id) {
        this.id = id;
    }

    public void setCollectflag(String collectflag) {
        this.collectflag = collectflag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
