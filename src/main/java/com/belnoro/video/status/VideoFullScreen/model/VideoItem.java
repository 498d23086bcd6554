package com.belnoro.video.status.VideoFullScreen.model;

/**
 * One row of the AllApps table: its category name is the title shown under the thumbnail.
 */
public class VideoItem {
    private String title;
    private String imageUrl;
    private String videoUrl;

    /**
     * There are no setters, so an item never changes after it is built.
     */
    public VideoItem(String title, String imageUrl, String videoUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
