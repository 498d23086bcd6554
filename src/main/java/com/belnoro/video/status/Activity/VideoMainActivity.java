/*
 * Main menu of video categories. After setting up the Facebook SDK, preloading an interstitial and
 * loading a native ad and a banner, it wires thirteen tappable views. The back view leaves the
 * screen, and each of the other twelve opens one activity through AdManager.startActivityWithAd,
 * which receives the target class and the string "false". Each view id is paired with exactly one
 * target, so a new category needs both a view in activity_video_main and its own listener here.
 */
package com.belnoro.video.status.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.belnoro.video.status.R;
import com.belnoro.video.status.VideoFullScreen.Act.AnkitaVideoActivity;
import com.belnoro.video.status.VideoFullScreen.Act.AshwaVideoActivity;
import com.belnoro.video.status.VideoFullScreen.Act.ComedyVideoActivity;
import com.belnoro.video.status.VideoFullScreen.Act.DownloadActivity;
import com.belnoro.video.status.VideoFullScreen.Act.DuetVideoActivity;
import com.belnoro.video.status.VideoFullScreen.Act.EnglishVideoActivity;
import com.belnoro.video.status.VideoFullScreen.Act.HindiVideoActivity;
import com.belnoro.video.status.VideoFullScreen.Act.JannatVideoActivity;
import com.belnoro.video.status.VideoFullScreen.Act.KavyaVideoActivity;
import com.belnoro.video.status.VideoFullScreen.Act.KomiVideoActivity;
import com.belnoro.video.status.VideoFullScreen.Act.MonikaVideoActivity;
import com.belnoro.video.status.VideoFullScreen.Act.PoojaVideoActivity;
import com.belnoro.video.status.ads.AdManager;
import com.belnoro.video.status.ads.AppConfig;
import com.belnoro.video.status.ads.BannerAdLoader;

public class VideoMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);

        // The SDK setup comes before the interstitial preload, the same order used in Spin_And_Win
        // and User_Detail.
        FacebookSdk.setApplicationId(AppConfig.facebookAppId);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AppConfig.extraAdId);
        AdManager.loadInterstitial(this, "Fail");
        // The native ad is given both a container and an image view from the layout; what it does
        // with each is decided inside BannerAdLoader.
        BannerAdLoader.loadNativeRectangle(this, (FrameLayout) findViewById(R.id.NativeContainar), (ImageView) findViewById(R.id.banner_layout));

        BannerAdLoader.loadBanner(this, (RelativeLayout) findViewById(R.id.ad_view));

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The first three ids don't match their targets: home_video opens HindiVideoActivity,
        // Category_video opens EnglishVideoActivity and popular_video opens AnkitaVideoActivity.
        findViewById(R.id.home_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap does not start the activity itself; AdManager.startActivityWithAd
                // receives this activity as the context and handles the start.
                AdManager.startActivityWithAd(VideoMainActivity.this, HindiVideoActivity.class, "false");
            }
        });

        findViewById(R.id.Category_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.startActivityWithAd(VideoMainActivity.this, EnglishVideoActivity.class, "false");
            }
        });

        findViewById(R.id.popular_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.startActivityWithAd(VideoMainActivity.this, AnkitaVideoActivity.class, "false");
            }
        });
        // From here on, each id's prefix names its target; for example, Comedy_video opens
        // ComedyVideoActivity.
        findViewById(R.id.Ashwa_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.startActivityWithAd(VideoMainActivity.this, AshwaVideoActivity.class, "false");
            }
        });

        findViewById(R.id.Comedy_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.startActivityWithAd(VideoMainActivity.this, ComedyVideoActivity.class, "false");
            }
        });

        findViewById(R.id.Duet_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.startActivityWithAd(VideoMainActivity.this, DuetVideoActivity.class, "false");
            }
        });
        findViewById(R.id.Jannat_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.startActivityWithAd(VideoMainActivity.this, JannatVideoActivity.class, "false");
            }
        });
        findViewById(R.id.Kavya_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.startActivityWithAd(VideoMainActivity.this, KavyaVideoActivity.class, "false");
            }
        });
        findViewById(R.id.Komi_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.startActivityWithAd(VideoMainActivity.this, KomiVideoActivity.class, "false");
            }
        });
        findViewById(R.id.Monika_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.startActivityWithAd(VideoMainActivity.this, MonikaVideoActivity.class, "false");
            }
        });
        findViewById(R.id.Pooja_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.startActivityWithAd(VideoMainActivity.this, PoojaVideoActivity.class, "false");
            }
        });
        // The id is spelled Downlod_video and must match that spelling in activity_video_main; it
        // opens DownloadActivity.
        findViewById(R.id.Downlod_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.startActivityWithAd(VideoMainActivity.this, DownloadActivity.class, "false");
            }
        });

    }
}
