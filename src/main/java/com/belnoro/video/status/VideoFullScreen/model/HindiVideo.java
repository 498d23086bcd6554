package com.belnoro.video.status.VideoFullScreen.model;

public class HindiVideo {

    /**
     * JSON keys are capitalised, so the annotation values, not the field names, must match the
     * feed.
     */
    @com.google.a.a.c_2(a = "Image")
    public String image;

    @com.google.a.a.c_2(a = "Video")
    public String video;

    @com.google.a.a.c_2(a = "Name")
    public String name;

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getName() {
        return name;
    }
}
