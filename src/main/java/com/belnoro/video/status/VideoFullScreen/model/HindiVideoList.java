package com.belnoro.video.status.VideoFullScreen.model;

import java.util.List;

public class HindiVideoList {

    /**
     * The feed holds the entries under the key "array".
     */
    @com.google.a.a.c_2(a = "array")
    private List<HindiVideo> videos;

    public List<HindiVideo> getVideos() {
        return videos;
    }
}
