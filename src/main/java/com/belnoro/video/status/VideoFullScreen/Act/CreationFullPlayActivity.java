/*
 * Full-screen player for one saved video. onCreate inflates the layout and registers a prepared
 * listener, then gives the VideoView the path held in the static AppConfig.selectedVideoPath.
 * Playback starts only once the view reports that it is prepared, and onDestroy releases the
 * player.
 */
package com.belnoro.video.status.VideoFullScreen.Act;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belnoro.video.status.R;
import com.belnoro.video.status.ads.AppConfig;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

/**
 * Plays the saved video whose path PhotoGridAdapter put in AppConfig.selectedVideoPath.
 */
public class CreationFullPlayActivity extends AppCompatActivity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_full_play);
        videoView = (VideoView) findViewById(R.id.video_view);
        // The listener is registered before the path is given, so it is already in place when
        // preparation finishes; start is called from it because the media cannot play earlier.
        videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                videoView.start();
            }
        });
        videoView.setVideoPath(AppConfig.selectedVideoPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player; videoView is assigned in onCreate, so this relies on onCreate having
        // completed.
        videoView.release();
    }
}
