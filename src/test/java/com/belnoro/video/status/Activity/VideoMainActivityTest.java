/*
 * Checks that each button on the video menu opens its own screen, walking the menu the way a user
 * would. setUp clears the static ad state and points AppConfig.videoFeedUrl at a closed local
 * port, so the feed screens' fetches fail instead of going out to the network. tearDown restores
 * the saved value because the field is static and outlives the test.
 */
package com.belnoro.video.status.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.belnoro.video.status.R;
import com.belnoro.video.status.Screens;
import com.belnoro.video.status.VideoFullScreen.Act.*;
import com.belnoro.video.status.ads.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoMainActivityTest {

    /**
     * Read when the test instance is built, before setUp changes the static field.
     */
    private final String defaultUrl = AppConfig.videoFeedUrl;

    @Before
    public void setUp() throws Exception {
        Screens.resetAds();
        // The feed screens fetch on open: point them at a local port where nothing listens.
        AppConfig.videoFeedUrl = "http://127.0.0.1:1/";
    }

    @After
    public void tearDown() {
        AppConfig.videoFeedUrl = defaultUrl;
    }

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        // Parallel arrays: the button at index i must open the class at index i of screens.
        int[] buttons = {R.id.home_video, R.id.Category_video, R.id.popular_video, R.id.Ashwa_video,
                R.id.Comedy_video, R.id.Duet_video, R.id.Jannat_video, R.id.Kavya_video, R.id.Komi_video,
                R.id.Monika_video, R.id.Pooja_video, R.id.Downlod_video};
        Class<?>[] screens = {HindiVideoActivity.class, EnglishVideoActivity.class, AnkitaVideoActivity.class,
                AshwaVideoActivity.class, ComedyVideoActivity.class, DuetVideoActivity.class,
                JannatVideoActivity.class, KavyaVideoActivity.class, KomiVideoActivity.class,
                MonikaVideoActivity.class, PoojaVideoActivity.class, DownloadActivity.class};
        Activity menu = Screens.open(new Intent(RuntimeEnvironment.getApplication(), VideoMainActivity.class));
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Activity screen = Screens.openNext(menu);
            // Compares against null instead of calling getClass directly, so a click that starts
            // nothing fails the assertion with a clear message rather than a NullPointerException.
            assertEquals(screens[i], screen == null ? null : screen.getClass());
            // Back as the user leaves: the category screens open a new menu, the others close.
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            // If back started a new menu, the remaining buttons are clicked on that one; if back
            // only closed the screen, the previous menu is kept.
            Activity next = Screens.openNext(screen);
            if (next != null) menu = next;
        }
    }
}
