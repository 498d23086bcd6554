package com.belnoro.video.status.VideoFullScreen.api;

import com.belnoro.video.status.VideoFullScreen.model.EnglishVideoList;
import com.belnoro.video.status.VideoFullScreen.model.HindiVideoList;

import e.b_2;
import e.b.o;

/**
 * Paths are relative to the base URL in VideoFullScreenClient. Spaces are already percent-encoded,
 * so they must stay as %20.
 */
public interface VideoFullScreenService {

    @o(a = "Hindi%20Video/Hindi%20FullScreen%20Video.json")
    b_2<HindiVideoList> getHindiVideos();

    @o(a = "English%20Video/English%20FullScreen%20Video.json")
    b_2<EnglishVideoList> getEnglishVideos();
}
