/*
 * Gson fills the Hindi entries from the "array" key and leaves the list null if that key is
 * absent.
 */
package com.belnoro.video.status.VideoFullScreen.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HindiVideoList {

    @SerializedName("array")
    private List<HindiVideo> videos;

    public List<HindiVideo> getVideos() {
        return videos;
    }
}
