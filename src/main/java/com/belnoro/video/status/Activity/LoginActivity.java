/*
 * Registration screen shown before the main screen. When CoinStore holds 1 under "one_time_login",
 * it goes straight to MainActivity with the "splash_ad" extra and finishes. Otherwise the register
 * button checks the inputs and saves the flag, user name and phone number. It grants 500 coins
 * when the referral field holds exactly six characters, then opens MainActivity. Back closes the
 * app entirely.
 */
package com.belnoro.video.status.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.belnoro.video.status.CoinStore;
import com.belnoro.video.status.R;
import com.belnoro.video.status.ads.AdManager;
import com.belnoro.video.status.ads.AppConfig;

public class LoginActivity extends BaseActivity {
    EditText userNameInput,phoneInput,passwordInput,referralInput;
    TextView registerText;
    CoinStore preferences;
    /**
     * A scratch value used only inside the register handler for the coin update.
     */
    int coins=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        FacebookSdk.setApplicationId(AppConfig.facebookAppId);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AppConfig.extraAdId);
        AdManager.loadInterstitial(this,"Fail");
        preferences=new CoinStore(this);
        // finish() does not return from onCreate, so the view lookups and listener below still run
        // for this finishing instance.
        if(preferences.getInt("one_time_login",0)==1){
        Intent i=new Intent(LoginActivity.this, MainActivity.class);
            i.putExtra("splash_ad",true);
            startActivity(i);
            finish();
        }
        userNameInput=(EditText)findViewById(R.id.user_name);
        phoneInput=(EditText)findViewById(R.id.phone_number);
        passwordInput=(EditText)findViewById(R.id.pass_word);
        referralInput=(EditText)findViewById(R.id.referal_code);

        registerText=(TextView)findViewById(R.id.register);
        registerText.setOnClickListener(v -> {
            String userName=userNameInput.getText().toString();
            String mobileNo=phoneInput.getText().toString();
            String password=passwordInput.getText().toString();
            String referralCode=referralInput.getText().toString();

            // Checks stop at the first failure, so only one field shows an error at a time. A user
            // name needs at least 4 characters: "abc" is rejected and "abcd" passes.
            if(userName.equals("")||userName.length()<4){
                userNameInput.setError("Enter Valid Username");
            }else if(phoneInput.equals("")||phoneInput.length()<10){
                phoneInput.setError("Enter Valid Phone Number");
            }else if(passwordInput.equals("")||password.length()<8) {
                passwordInput.setError("Enter Atlist 8 Character ");
            }else {
                // The flag is written first so the next launch skips this screen through the check
                // in onCreate.
                preferences.putInt("one_time_login",1);
                preferences.putString("user_name", userName);
                preferences.putString("mobile_name", mobileNo);

                // Only the length is checked; the content is not compared with any stored code.
                // Example: a stored total of 0 becomes 500.
                if(referralInput.getText().length()==6) {
                    coins=preferences.getInt("reward_coins",0);
                     coins=coins+500;
                    preferences.putInt("reward_coins",coins);
                    Toast.makeText(this, "You get 500 coins", Toast.LENGTH_SHORT).show();

                }
                // Unlike the skip path in onCreate, this start carries no "splash_ad" extra.
                Intent intent = new Intent(LoginActivity.this,
                        MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }
    @Override
    public void onBackPressed() {
        // finishAffinity closes this task's activities on API 16 and later. System.exit(0) then
        // ends the process on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        }
        System.exit(0);
    }
}
