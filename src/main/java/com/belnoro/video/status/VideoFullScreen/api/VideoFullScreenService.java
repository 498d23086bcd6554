/*
 * Declares the two feed requests as POSTs to JSON file paths resolved against the Retrofit base
 * URL, each decoded by Gson into its list wrapper.
 */
package com.belnoro.video.status.VideoFullScreen.api;

import com.belnoro.video.status.VideoFullScreen.model.EnglishVideoList;
import com.belnoro.video.status.VideoFullScreen.model.HindiVideoList;

import retrofit2.Call;
import retrofit2.http.POST;

public interface VideoFullScreenService {

    @POST("Hindi%20Video/Hindi%20FullScreen%20Video.json")
    Call<HindiVideoList> getHindiVideos();

    @POST("English%20Video/English%20FullScreen%20Video.json")
    Call<EnglishVideoList> getEnglishVideos();
}
