package com.belnoro.video.status.VideoFullScreen.Act;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.belnoro.video.status.R;
import com.belnoro.video.status.VideoFullScreen.adapter.PhotoGridAdapter;
import com.belnoro.video.status.ads.AdManager;
import com.belnoro.video.status.ads.AppConfig;

import java.io.File;

/**
 * Grid of the videos that VideoPlayerActivity saved to the download folder.
 */
public class DownloadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        // The interstitial starts loading as soon as the screen opens.
        AdManager.loadInterstitial(this, "Fail");

        // collectVideoFiles only adds, so the list is emptied before each scan.
        AppConfig.videoPaths.clear();
        // The folder name has to match the one the videos are saved to, or the grid comes out
        // empty.
        AppConfig.collectVideoFiles(new File(Environment.getExternalStorageDirectory().getPath() + "/Watch Video Status"));
        GridView gridView = (GridView) findViewById(R.id.gridView);
        gridView.setAdapter(new PhotoGridAdapter(this, AppConfig.videoPaths));
    }
}
