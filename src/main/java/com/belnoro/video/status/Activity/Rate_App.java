/*
 * Grants a one-time rating reward. The first tap on the rate image sets "rate_complete" to 1 in
 * CoinStore and opens the app's store page. Five seconds later it adds 100 coins to
 * "reward_coins". Later taps show a sorry dialog instead. Banners and an interstitial are loaded
 * on creation.
 */
package com.belnoro.video.status.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnoro.video.status.CoinStore;
import com.belnoro.video.status.R;
import com.belnoro.video.status.ads.AdManager;
import com.belnoro.video.status.ads.BannerAdLoader;

public class Rate_App extends  BaseActivity {

    Dialog dialog;
    ImageView rateUserButton;
    ImageView backButton;
    CoinStore prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView, so the window is
        // built without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_app_layout);

        AdManager.loadInterstitial(this, "Fail");
        prefs = new CoinStore(this);

        BannerAdLoader.loadNativeBanner(this, (FrameLayout) findViewById(R.id.ad_view));
        BannerAdLoader.loadBanner(this, (RelativeLayout) findViewById(R.id.banner_container));


        rateUserButton=(ImageView)findViewById(R.id.rate_user);
        backButton=(ImageView)findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        rateUserButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                int rateComplete = prefs.getInt("rate_complete", 0);
                // Any value other than 1, including the default 0 for a first visit, counts as not
                // yet rated.
                if (rateComplete != 1) {
                    // The flag is written before the store is opened, so the reward is granted
                    // once even if the user backs out of the store without rating.
                    prefs.putInt("rate_complete", 1);
                    // The market: scheme opens the store app; if no activity can handle it, the
                    // web page is opened instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }



                    // The Handler posts on the main thread; 5000 ms after the tap, 100 coins are
                    // added, e.g. 250 becomes 350. The runnable is not cancelled anywhere, so it
                    // still runs if this screen has closed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int coins =prefs.getInt("reward_coins",0);
                            coins = coins + 100;
                            prefs.putInt("reward_coins", coins);



                        }

                    }, 5000L);

                }
                else{
                    showAlreadyRatedDialog();


                }
            }
        });

    }

    /**
     * Reuses the congratulation layout with the sorry image and text swapped in. It fills the
     * screen and is dismissed by back, an outside touch or its button, without finishing the
     * activity.
     */
    private void showAlreadyRatedDialog(){

        dialog =new Dialog(this,R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        final ImageView dialogImage =(ImageView)dialog.findViewById(R.id.dialog_image);
        LinearLayout goAhead = (LinearLayout) dialog.findViewById(R.id.dialog_btn);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView rewardText =(TextView) dialog.findViewById(R.id.reward_text);

        dialogImage.setImageResource(R.drawable.ic_sorry_emoji);
        dialogTitle.setText("Sorry");
        rewardText.setText("You have already rated the app");

        goAhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dialog.dismiss();

            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }
}
