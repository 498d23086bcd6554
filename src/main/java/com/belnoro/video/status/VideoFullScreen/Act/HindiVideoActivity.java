/*
 * Fetches a video list over Retrofit and shows it in a vertical RecyclerView. onCreate sets up the
 * layout, an interstitial request, the back button and the list, then calls loadVideos with a
 * service built from VideoFullScreenClient. Subclasses override loadVideos to fetch another feed
 * with another adapter. Each version attaches an adapter over an empty list first and fills that
 * list later through show, so recyclerView is the state that onCreate, loadVideos and the callback
 * share.
 */
package com.belnoro.video.status.VideoFullScreen.Act;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.belnoro.video.status.R;
import com.belnoro.video.status.VideoFullScreen.adapter.VideoCardAdapter;
import com.belnoro.video.status.VideoFullScreen.api.VideoFullScreenClient;
import com.belnoro.video.status.VideoFullScreen.api.VideoFullScreenService;
import com.belnoro.video.status.VideoFullScreen.model.HindiVideo;
import com.belnoro.video.status.VideoFullScreen.model.HindiVideoList;
import com.belnoro.video.status.ads.AdManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the Hindi feed; EnglishVideoActivity shares this screen for the English feed.
 */
public class HindiVideoActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before loadVideos runs, and overrides of loadVideos depend on it being
     * set.
     */
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular_video);
        AdManager.loadInterstitial(this, "Fail");

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.ankitaRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Called last, after recyclerView has its layout manager, because loadVideos attaches its
        // adapter to that view.
        loadVideos(VideoFullScreenClient.createRetrofit().create(VideoFullScreenService.class));
    }

    void loadVideos(VideoFullScreenService service) {
        final List<HindiVideo> videos = new ArrayList<>();
        final VideoCardAdapter adapter = new VideoCardAdapter(videos, this);
        recyclerView.setAdapter(adapter);
        // enqueue returns at once and the call runs asynchronously, so onCreate finishes while the
        // list is still empty.
        service.getHindiVideos().enqueue(new Callback<HindiVideoList>() {
            @Override
            public void onResponse(Call<HindiVideoList> call, Response<HindiVideoList> response) {
                // A null body, as Retrofit gives for an error status, leaves the list empty and
                // shows no message.
                if (response.body() != null) {
                    show(adapter, videos, response.body().getVideos());
                }
            }

            @Override
            public void onFailure(Call<HindiVideoList> call, Throwable t) {
                // Failures are only logged, so the user sees an empty list.
                Log.e("HindiVideoActivity", "Feed failed", t);
            }
        });
    }

    /**
     * The callback arrives on the HTTP client's thread; the list changes on the main thread.
     */
    <T> void show(final RecyclerView.Adapter adapter, final List<T> shown, final List<T> loaded) {
        // The add and the notify run inside one Runnable, so the adapter never sees the list
        // change without being notified.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The results are appended, not swapped in, so loading twice into the same list
                // would show every entry twice.
                shown.addAll(loaded);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
