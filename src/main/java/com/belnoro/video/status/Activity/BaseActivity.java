package com.belnoro.video.status.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnoro.video.status.CoinStore;
import com.belnoro.video.status.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the screens: the stored coins and profile, the app's font, the Base64 photo pair and the
 * once-a-day gate.
 */
public class BaseActivity extends AppCompatActivity {
    public CoinStore appPreferences;
    public Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NetworkUtils.isNetworkAvailable reads this static field, so it must be set before any
        // screen asks about the network. The application context is used so the field does not
        // hold on to this activity.
        NetworkUtils.context = getApplicationContext();
        appPreferences = new CoinStore(this);
        // Loaded once per screen; setup(ViewGroup) applies it to the views.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/referal_font.ttf");
    }

    /**
     * Applies the app's font to every TextView (buttons and inputs included) in the tree.
     */
    public void setup(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Checked before ViewGroup, so a TextView's own children are never walked.
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            } else if (child instanceof ViewGroup) {
                // Recurses through nested layouts to any depth.
                setup((ViewGroup) child);
            }
        }
    }

    public Bitmap decodeBitmap(String encoded) {
        // Accepts the line breaks that encodeBitmap's Base64.DEFAULT output contains.
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so a round trip keeps size and pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
    }

    /**
     * True when the date stored under key is today; otherwise stores today and returns false.
     */
    public boolean checkDate(String key) {
        // Locale.US keeps the digits the same on every device. The day follows the device's time
        // zone.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Called on today, so a missing stored value compares false instead of failing.
        if (today.equals(appPreferences.getString(key))) {
            return true;
        }
        appPreferences.putString(key, today);
        return false;
    }
}
