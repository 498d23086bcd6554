package com.belnoro.video.status.VideoFullScreen.model;

import java.util.List;

public class EnglishVideoList {

    /**
     * The feed holds the entries under the key "array".
     */
    @com.google.a.a.c_2(a = "array")
    private List<EnglishVideo> videos;

    public List<EnglishVideo> getVideos() {
        return videos;
    }
}
