/*
 * Daily attendance screen that grants a one-time reward of 30 coins. On create it sets the window
 * to fullscreen, initialises the Facebook SDK and event logging, loads ads, and wires the back and
 * claim buttons. Tapping claim builds a full-screen dialog. When the inherited checkDate test for
 * the "daily_attandance" key reports true, the dialog shows a sorry message; otherwise 30 is added
 * to the "reward_coins" total in CoinStore. Closing the dialog opens MainActivity through
 * AdManager.
 */
package com.belnoro.video.status.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.belnoro.video.status.CoinStore;
import com.belnoro.video.status.R;
import com.belnoro.video.status.ads.AdManager;
import com.belnoro.video.status.ads.AppConfig;
import com.belnoro.video.status.ads.BannerAdLoader;

public class DailytAttandance extends BaseActivity {
    ImageView backButton;
    Button claimButton;
    Dialog rewardDialog;
    CoinStore preferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag goes on the window before super.onCreate and setContentView, so the
        // first layout pass already has no status bar.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_attandance);
        FacebookSdk.setApplicationId(AppConfig.facebookAppId);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

        AdSettings.addTestDevice(AppConfig.extraAdId);
        AdManager.loadInterstitial(this,"Fail");
        // The claim handler below needs preferences, so it must be created before any tap. The
        // "reward_coins" key is also read and written by the other screens in this document.
        preferences=new CoinStore(this);
        BannerAdLoader.loadNativeRectangle(this,(FrameLayout) findViewById(R.id.NativeContainar), (ImageView) findViewById(R.id.banner_layout));
        BannerAdLoader.loadBanner(this,(RelativeLayout) findViewById(R.id.banner_container));
        claimButton=(Button)findViewById(R.id.claim_coins);
        backButton=(ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DailytAttandance.this.onBackPressed();
            }
        });
        claimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog and replaces the field. A dialog that was shown
                // before is not reused.
                rewardDialog = new Dialog(DailytAttandance.this, R.style.creativeDialogTheme);
                rewardDialog.setContentView(R.layout.congretulation_dialog);
                LinearLayout dialogButtonLayout;
                ImageView dialogImage;
                TextView titleText,rewardText;
                dialogButtonLayout = (LinearLayout) rewardDialog.findViewById(R.id.dialog_btn);
                dialogImage = (ImageView) rewardDialog.findViewById(R.id.dialog_image);
                titleText = (TextView) rewardDialog.findViewById(R.id.dialog_title);
                rewardText= (TextView) rewardDialog.findViewById(R.id.reward_text);
                rewardDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
                rewardDialog.setCancelable(true);

                // Only the false branch changes the coin total. The true branch only swaps the
                // image and the texts.
                if(checkDate("daily_attandance"))
                {
                    dialogImage.setImageResource(R.drawable.ic_sorry_emoji);
                    rewardText.setText("You have already redeem today reward");
                    titleText.setText("Sorry");
                }else{
                    // This is a read-modify-write on the stored total. For example, 120 stored
                    // becomes 150. A missing key starts from 0 and becomes 30.
                    int saved_coins=preferences.getInt("reward_coins",0);
                    saved_coins=saved_coins+30;
                    preferences.putInt("reward_coins",saved_coins);

                    dialogImage.setImageResource(R.drawable.ic_happy_emoji);
                    rewardText.setText("You are rewarded with 30 coins");
                    titleText.setText("Congretulations");
                }
                dialogButtonLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rewardDialog.dismiss();
                       // The dialog is dismissed first, then MainActivity is opened through
                       // AdManager with the "false" argument.
                       AdManager.startActivityWithAd(DailytAttandance.this,MainActivity.class,"false");
                    }
                });
                rewardDialog.show();
            }
        });
    }
}
