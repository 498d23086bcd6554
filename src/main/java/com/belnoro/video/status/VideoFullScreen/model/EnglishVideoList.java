/*
 * Gson fills the English entries from the "array" key and leaves the list null if that key is
 * absent.
 */
package com.belnoro.video.status.VideoFullScreen.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnglishVideoList {

    @SerializedName("array")
    private List<EnglishVideo> videos;

    public List<EnglishVideo> getVideos() {
        return videos;
    }
}
