package com.belnoro.video.status;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.belnoro.video.status.ads.AdManager;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/**
 * Opens screens as the app does, for the tests.
 */
public class Screens {

    /**
     * AdManager's state is static and outlives a test: forget any request an earlier test left.
     */
    public static void resetAds() throws Exception {
        // The fields are private, hence reflection; renaming either one fails here with
        // NoSuchFieldException.
        for (String name : new String[] {"interstitialRequested", "rewardRequested"}) {
            Field field = AdManager.class.getDeclaredField(name);
            field.setAccessible(true);
            // The target is null because the fields are static.
            field.setBoolean(null, false);
        }
        AdManager.adLoading = false;
        AdManager.rewardedLoading = false;
    }

    /**
     * Creates, starts and resumes the screen that intent names, then runs what it posted.
     */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work here, since one without a component has nothing to name.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs what the screen posted during setup, so the checks see its finished state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Opens the screen that from started last; null when it started none.
     */
    public static Activity openNext(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity consumes the intent, so each started screen is opened at most
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : open(next);
    }

    /**
     * Clicks the view with that id on from, then opens the screen that the click started.
     */
    public static Activity tap(Activity from, int id) throws ClassNotFoundException {
        from.findViewById(id).performClick();
        return openNext(from);
    }
}
