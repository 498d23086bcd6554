/*
 * Lists the videos of one category in a two-column grid of thumbnails, reading them from the video
 * database when the screen is created. Subclasses pick a different category only by overriding
 * categoryName, since onCreate asks for it before querying. Back always returns to the main
 * screen.
 */
package com.belnoro.video.status.VideoFullScreen.Act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.belnoro.video.status.Activity.VideoMainActivity;
import com.belnoro.video.status.R;
import com.belnoro.video.status.VideoFullScreen.adapter.ThumbnailAdapter;
import com.belnoro.video.status.VideoFullScreen.model.VideoItem;
import com.belnoro.video.status.ads.VideoDatabaseAdapter;

import java.util.ArrayList;

public class PoojaVideoActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ThumbnailAdapter adapter;
    ArrayList<VideoItem> videos;
    VideoDatabaseAdapter videoLoader;
    String category="";


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular_video);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.ankitaRecyclerView);
        videoLoader = new VideoDatabaseAdapter(this);
        videos = new ArrayList<VideoItem>();
        // Called from onCreate, so an override's value takes effect before the query runs; a
        // category with no videos gives an empty list and an empty grid.
        category = categoryName();
        videos.addAll(videoLoader.getVideosByCategory(category));
        Log.e("Size ",""+ videos.size());
        adapter = new ThumbnailAdapter(videos , this);
        // Two cells per row; each cell is drawn by ThumbnailAdapter.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext() , 2);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * The CatName of videofile.json that this screen lists; each other category screen overrides it.
     */
    protected String categoryName() {
        return "Pooja_Panarag";
    }

    /**
     * Starts the main screen and finishes this one instead of returning to whatever screen opened
     * this list.
     */
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), VideoMainActivity.class));
        finish();
    }
}
