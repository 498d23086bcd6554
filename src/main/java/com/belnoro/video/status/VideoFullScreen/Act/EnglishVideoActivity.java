/*
 * Replaces the feed that HindiVideoActivity's screen loads. onCreate there sets up the
 * RecyclerView and the Retrofit service, then calls this override, which fetches the English list
 * and renders it with a VideoListAdapter instead of a VideoCardAdapter. The inherited show method
 * moves the results into the adapter's list.
 */
package com.belnoro.video.status.VideoFullScreen.Act;

import android.util.Log;

import com.belnoro.video.status.VideoFullScreen.adapter.VideoListAdapter;
import com.belnoro.video.status.VideoFullScreen.api.VideoFullScreenService;
import com.belnoro.video.status.VideoFullScreen.model.EnglishVideo;
import com.belnoro.video.status.VideoFullScreen.model.EnglishVideoList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * HindiVideoActivity's screen for the English feed.
 */
public class EnglishVideoActivity extends HindiVideoActivity {

    @Override
    void loadVideos(VideoFullScreenService service) {
        // The adapter wraps this same list object, so adding to it later in show is what fills the
        // screen; until then the list is empty.
        final List<EnglishVideo> videos = new ArrayList<>();
        final VideoListAdapter adapter = new VideoListAdapter(videos, this);
        recyclerView.setAdapter(adapter);
        service.getEnglishVideos().enqueue(new Callback<EnglishVideoList>() {
            @Override
            public void onResponse(Call<EnglishVideoList> call, Response<EnglishVideoList> response) {
                // With Retrofit, an error status gives a null body, and the list then stays empty.
                if (response.body() != null) {
                    show(adapter, videos, response.body().getVideos());
                }
            }

            @Override
            public void onFailure(Call<EnglishVideoList> call, Throwable t) {
                // Failures are only logged, and the screen stays empty.
                Log.e("EnglishVideoActivity", "Feed failed", t);
            }
        });
    }
}
