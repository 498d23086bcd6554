package com.belnoro.video.status.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.belnoro.video.status.R;
import com.belnoro.video.status.Screens;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rubikstudio.library.LuckyWheelView;

/** The coin-earning screens, each opened from its tile on the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class RewardScreensTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private Activity main;

    @Before
    public void setUp() throws Exception {
        Screens.resetAds();
        main = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int coins() {
        return prefs.getInt("reward_coins", 0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void dailyCheckInPaysThirtyOncePerDay() throws Exception {
        Activity daily = Screens.tap(main, R.id.daily_check);
        daily.findViewById(R.id.claim_coins).performClick();
        assertEquals("You are rewarded with 30 coins", text(ShadowDialog.getLatestDialog(), R.id.reward_text));
        assertEquals(30, coins());

        daily.findViewById(R.id.claim_coins).performClick();
        assertEquals("You have already redeem today reward", text(ShadowDialog.getLatestDialog(), R.id.reward_text));
        assertEquals(30, coins());

        prefs.edit().putString("daily_attandance", LocalDate.now().minusDays(1).toString()).commit();
        daily.findViewById(R.id.claim_coins).performClick();
        assertEquals("Congretulations", text(ShadowDialog.getLatestDialog(), R.id.dialog_title));
        assertEquals(60, coins());
    }

    @Test
    public void extraCoinsPaysTheSumOfThreeCardsThenWaitsTwoHours() throws Exception {
        Activity extra = Screens.tap(main, R.id.extra_coin);
        int[] cards = {R.id.img_rotate4, R.id.img_rotate, R.id.img_rotate8, R.id.img_rotate2};
        int[] texts = {R.id.txt_rotate4, R.id.txt_rotate, R.id.txt_rotate8, R.id.txt_rotate2};
        int sum = 0;
        for (int i = 0; i < 3; i++) {
            extra.findViewById(cards[i]).performClick();
            int amount = Integer.parseInt(text(extra, texts[i]).replace(" coins", ""));
            assertTrue(amount >= 5 && amount <= 50);
            sum += amount;
        }
        extra.findViewById(cards[3]).performClick();
        assertEquals("", text(extra, texts[3]));
        assertEquals("You have earned " + sum + " Coins", text(ShadowDialog.getLatestDialog(), R.id.reward_text));
        assertEquals(sum, coins());

        Screens.tap(main, R.id.extra_coin);
        Dialog sorry = ShadowDialog.getLatestDialog();
        assertEquals("Sorry", text(sorry, R.id.dialog_title));
        assertTrue(text(sorry, R.id.reward_text), text(sorry, R.id.reward_text).matches("1:59:\\d+"));
        assertEquals(sum, coins());
    }

    @Test
    public void extraCoinsCooldownEndsAfterTwoHours() throws Exception {
        long now = System.currentTimeMillis();
        prefs.edit().putLong("get_extra_time", now - 110 * 60000L).commit();
        Screens.tap(main, R.id.extra_coin);
        Dialog sorry = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sorry.findViewById(R.id.dialog_wait_message).getVisibility());
        idle(1000);
        assertTrue(text(sorry, R.id.reward_text).matches("0:9:\\d+"));
        sorry.dismiss();

        prefs.edit().putLong("get_extra_time", now - 121 * 60000L).commit();
        Screens.tap(main, R.id.extra_coin);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, coins());
    }

    /** The item under the wheel's pointer: item i is there when angle + 36 * i is a whole turn. */
    private static int landedIndex(LuckyWheelView wheel) throws Exception {
        Field angle = LuckyWheelView.class.getDeclaredField("angle");
        angle.setAccessible(true);
        return Math.round((360 - angle.getFloat(wheel) % 360) / 36) % 10;
    }

    @Test
    public void spinPaysTheLandedPrizeAndSpendsTheQuota() throws Exception {
        Activity spin = Screens.tap(main, R.id.spin_circle);
        assertEquals("10", text(spin, R.id.spin_quota));
        spin.findViewById(R.id.play).performClick();
        idle(7000);
        assertEquals(0, coins());
        assertEquals(10, prefs.getInt("daily_limit", 0));

        spin.findViewById(R.id.play).performClick();
        idle(7000);
        int index = landedIndex((LuckyWheelView) spin.findViewById(R.id.luckyWheel));
        assertEquals(5 * index, coins());
        assertEquals(String.valueOf(5 * index), text(spin, R.id.coin_txt));
        assertEquals("9", text(spin, R.id.spin_quota));
    }

    @Test
    public void spinQuotaLastsTheDayAndExtraSpinsCreditWatchCount() throws Exception {
        String today = LocalDate.now().toString();
        prefs.edit().putString("spin_date", today).putString("daily_limit_date", today).putInt("daily_limit", 0).commit();
        Activity spin = Screens.tap(main, R.id.spin_circle);
        assertEquals("0", text(spin, R.id.spin_quota));
        spin.findViewById(R.id.play).performClick();
        assertEquals("You have to wait for the next day", text(ShadowDialog.getLatestDialog(), R.id.reward_text));

        spin.findViewById(R.id.get_extra_spin).performClick();
        Dialog watch = ShadowDialog.getLatestDialog();
        watch.findViewById(R.id.dialog_btn).performClick();
        assertEquals(5, prefs.getInt("watch_ad_all", 0));
        assertEquals("5", text(spin, R.id.spin_quota));
        assertFalse(watch.isShowing());

        prefs.edit().putString("spin_date", LocalDate.now().minusDays(1).toString()).commit();
        assertEquals("10", text(Screens.tap(main, R.id.spin_circle), R.id.spin_quota));
    }

    @Test
    public void rateOpensStoreThenPaysHundredOnce() throws Exception {
        Activity rate = Screens.tap(main, R.id.rate_us);
        rate.findViewById(R.id.rate_user).performClick();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals("market://details?id=" + rate.getPackageName(), store.getDataString());
        idle(4900);
        assertEquals(0, coins());
        idle(100);
        assertEquals(100, coins());

        rate.findViewById(R.id.rate_user).performClick();
        assertEquals("You have already rated the app", text(ShadowDialog.getLatestDialog(), R.id.reward_text));
        assertNull(shadowOf(rate).getNextStartedActivity());
        idle(5000);
        assertEquals(100, coins());
        rate.onBackPressed();
        assertTrue(Screens.tap(main, R.id.new_offer) instanceof NewOffer);
    }
}
