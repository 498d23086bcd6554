/*
 * Shows a static offers screen. On creation it initialises the Facebook SDK, registers the test
 * device and preloads an interstitial. It then fills a native banner and a standard banner, and
 * the back image leaves through onBackPressed.
 */
package com.belnoro.video.status.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.belnoro.video.status.R;
import com.belnoro.video.status.ads.AdManager;
import com.belnoro.video.status.ads.AppConfig;
import com.belnoro.video.status.ads.BannerAdLoader;

public class NewOffer extends BaseActivity{

    ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_offer_layout);

        //facebook code
        FacebookSdk.setApplicationId(AppConfig.facebookAppId);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

        AdSettings.addTestDevice(AppConfig.extraAdId);

        AdManager.loadInterstitial(this,"Fail");

        // Two separate ad slots are used: a native banner in ad_view and a standard banner in
        // banner_container.
        BannerAdLoader.loadNativeBanner(this, (FrameLayout) findViewById(R.id.ad_view));
        BannerAdLoader.loadBanner(this, (RelativeLayout) findViewById(R.id.banner_container));

        backButton=(ImageView)findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to onBackPressed so tapping the image behaves like the system back
                // key.
                onBackPressed();
            }
        });

    }

}
