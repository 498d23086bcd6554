/*
 * Invite screen that shows the user's referral code and shares an invitation text. On create it
 * loads ads and applies a font from assets to both texts. It then either shows the code stored
 * under "refer_code" in CoinStore or, when that value is empty, makes a new six-character code,
 * stores it and shows it. The share button builds a plain-text message from two string resources,
 * the stored code and a store listing address for this package, and hands it to the system
 * chooser.
 */
package com.belnoro.video.status.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class Invite_User extends BaseActivity {

    TextView referText,referCodeText;
    CoinStore preferences;
    Button shareButton;
    Typeface fontTypeface;
    ImageView backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_user_layout);
        FacebookSdk.setApplicationId(AppConfig.facebookAppId);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AppConfig.extraAdId);
        AdManager.loadInterstitial(this,"Fail");
        BannerAdLoader.loadNativeRectangle(this,(FrameLayout) findViewById(R.id.NativeContainar), (ImageView) findViewById(R.id.banner_layout));
        BannerAdLoader.loadBanner(this,(RelativeLayout) findViewById(R.id.banner_container));
        preferences=new CoinStore(this);
         // Typeface.createFromAsset throws when the font cannot be loaded, so this file must exist
         // under assets/fonts.
         fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/referal_font.ttf");
       referText=(TextView) findViewById(R.id.refer_text);
        referText.setTypeface(fontTypeface);
       referCodeText=(TextView)findViewById(R.id.refer_code);
       shareButton=(Button)findViewById(R.id.share_app);
       backButton=(ImageView) findViewById(R.id.back);

        // A new code is generated only while the stored value is empty. Once saved, the same code
        // is shown on every visit.
        if(preferences.getString("refer_code").equals("")||preferences.getString("refer_code").equals(null))
            referCodeText.setText(generateReferCode(6));
        else
            referCodeText.setText(preferences.getString("refer_code"));

        referCodeText.setTypeface(fontTypeface);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Invite_User.this.onBackPressed();
            }
        });

     shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

    }
    /**
     * Builds len characters, each from index (int)(Math.random() * 36), which is 0 to 35 in the 26
     * letters plus 10 digits. Example: a random value of 0.5 gives index 18, which is 'S'. Codes
     * are not checked against any other code.
     */
    private String generateReferCode(int len) {
        String AB ="ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder( len );
        for( int i = 0; i < len; i++ )
            sb.append( AB.charAt( (int)(Math.random() * AB.length() ) ) );

        // The code is stored before it is returned because shareApp reads it from preferences, not
        // from the TextView.
        preferences.putString("refer_code",sb.toString());
        return   sb.toString();
    }


    public void shareApp() {
        try {
            String content = getResources().getString(R.string.share_text);
            String content2 =" "+preferences.getString("refer_code")+" " + getResources().getString(R.string.share_text1);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The message is share_text, then the code between spaces, then share_text1, then the
            // store address built from this app's package name.
            sendIntent.putExtra(Intent.EXTRA_TEXT, content+content2+"https://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_using)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    }
