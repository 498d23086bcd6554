/*
 * Holds one English feed entry. Gson fills the public fields from the JSON keys Image, Video and
 * Name, and the getters return them unchanged.
 */
package com.belnoro.video.status.VideoFullScreen.model;

import com.google.gson.annotations.SerializedName;

public class EnglishVideo {

    @SerializedName("Image")
    public String image;

    @SerializedName("Video")
    public String video;

    @SerializedName("Name")
    public String name;

    public String getImageUrl() {
        return image;
    }

    public String getVideoUrl() {
        return video;
    }

    public String getTitle() {
        return name;
    }
}
