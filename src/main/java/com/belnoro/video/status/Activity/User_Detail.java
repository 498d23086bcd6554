/*
 * Edits the user's profile. onCreate fills the name, mobile and email fields, the gender radio
 * buttons and the profile picture from CoinStore strings, and the save button writes them back and
 * leaves the screen. Tapping the picture opens the gallery picker, and onActivityResult puts the
 * chosen image into the view. The image is stored only on save, as a string produced by the
 * inherited encodeBitmap. Saving is refused with a field error while the email is empty.
 */
package com.belnoro.video.status.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.belnoro.video.status.CoinStore;
import com.belnoro.video.status.R;
import com.belnoro.video.status.ads.AdManager;
import com.belnoro.video.status.ads.AppConfig;
import com.belnoro.video.status.ads.BannerAdLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class User_Detail extends BaseActivity {
    ImageView saveButton;
    ImageView backButton;
    CircleImageView profileImage;
    CoinStore prefs;
    EditText nameInput;
    EditText mobileInput;
    EditText emailInput;
    String name;
    String email;
    String mobile;
    RadioGroup genderGroup;
    RadioButton femaleButton;
    RadioButton maleButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_detail);


        FacebookSdk.setApplicationId(AppConfig.facebookAppId);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AppConfig.extraAdId);
        AdManager.loadInterstitial(this, "Fail");

        prefs = new CoinStore(this);

        BannerAdLoader.loadBanner(this, (RelativeLayout) findViewById(R.id.ad_view));

        genderGroup = findViewById(R.id.radio_group);
        femaleButton = findViewById(R.id.female);
        maleButton = findViewById(R.id.male);

        backButton = findViewById(R.id.back);
        saveButton = findViewById(R.id.btnsave);
        profileImage = findViewById(R.id.profile_image);
        nameInput = findViewById(R.id.name);
        mobileInput = findViewById(R.id.mobnum);
        emailInput = findViewById(R.id.email);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The picture is decoded only when a non-empty encoded string is stored; otherwise the
        // layout's default image stays.
        String encodedImage = prefs.getString("user_image");
        if (!encodedImage.equals("") && !encodedImage.equals(null)) {
            profileImage.setImageBitmap(decodeBitmap(encodedImage));
        }

        String userName = prefs.getString("user_name");
        nameInput.setText(userName);
        // The mobile number is stored under the key "mobile_name", and save writes to the same
        // key.
        String userMobile = prefs.getString("mobile_name");
        mobileInput.setText(userMobile);
        String userEmail = prefs.getString("user_email");
        emailInput.setText(userEmail);

        // Any stored value other than "male", including an empty one, checks the female button.
        String userGender = prefs.getString("gender");
        if (userGender.equals("male")) {
            maleButton.setChecked(true);
        } else {
            femaleButton.setChecked(true);
        }

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is matched in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is taken from the view's current drawable, so the saved picture is
                // whatever is on screen, whether picked or left as the default.
                Bitmap bitmap = ((BitmapDrawable) profileImage.getDrawable()).getBitmap();
                name = nameInput.getText().toString();
                email = emailInput.getText().toString();
                mobile = mobileInput.getText().toString();

                // Only the email is required; name and mobile may be saved empty.
                if (!email.equals("") && !email.equals(null)) {
                    prefs.putString("user_image", encodeBitmap(bitmap));
                    prefs.putString("user_name", name);
                    prefs.putString("mobile_name", mobile);
                    prefs.putString("user_email", email);

                    // With neither radio button checked, the id is -1, so gender is saved as
                    // female.
                    if (genderGroup.getCheckedRadioButtonId() == R.id.male) {
                        prefs.putString("gender", "male");
                    } else {
                        prefs.putString("gender", "female");
                    }

                    onBackPressed();
                } else {
                    emailInput.setError("Please Enter Email Id");
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 1 and 0 are handled the same way, and data is read only when the result is
        // RESULT_OK.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    profileImage.setImageURI(selectedImage);
                }
                break;

            case 0:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    profileImage.setImageURI(selectedImage);
                }
                break;


        }
    }
}
