package com.belnoro.video.status.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belnoro.video.status.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    public static class Target extends Activity {
    }

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Screens.resetAds();
    }

    @Test
    public void interstitialChainEndsOnNoAdAndScreenOpens() {
        AdManager.loadInterstitial(activity, "Fail");
        assertTrue(AdManager.adLoading);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdManager.adLoading);

        AdManager.startActivityWithAd(activity, Target.class, "false");
        assertEquals(Target.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rewardedShowCreditsListener() {
        AdManager.loadRewarded(activity, "Fail");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdManager.rewardedLoading);

        int[] coins = {0};
        AdManager.showRewarded(activity, "false", () -> coins[0] += 5);
        assertEquals(5, coins[0]);
    }
}
