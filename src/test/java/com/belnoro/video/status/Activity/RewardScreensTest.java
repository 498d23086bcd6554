/*
 * Drives each coin-earning screen from the dashboard through Robolectric and checks the coins it
 * stores in the default shared preferences under reward_coins. Every test starts in setUp with
 * Screens.resetAds and a freshly opened MainActivity. Each test then reaches its screen through
 * Screens.tap, which clicks a dashboard tile and opens whatever activity that click started. Time
 * rules are tested two ways: by rewriting the stored date or timestamp keys before a tap, and by
 * advancing the paused main looper with idle so delayed callbacks run. Dialog text is read from
 * the latest dialog Robolectric recorded.
 */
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
import android.widget.TextView;

import com.belnoro.video.status.R;
import com.belnoro.video.status.Screens;
import com.belnoro.video.status.ads.AdManager;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rubikstudio.library.model.LuckyItem;

/** The coin-earning screens, each opened from its tile on the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class RewardScreensTest {
    /**
     * Same store the screens write, so tests can both read the balance and backdate keys such as
     * daily_attandance, get_extra_time and spin_date to force a new day or an expired wait.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // Runs before MainActivity opens, so the static ad flags start false in every test
        // whatever order JUnit runs them in.
        Screens.resetAds();
        main = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Both overloads cast to TextView, so an id that is missing or names another kind of view
     * throws instead of returning text.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Defaults to 0, so a test that has earned nothing reads 0 rather than failing.
     */
    private int coins() {
        return prefs.getInt("reward_coins", 0);
    }

    /**
     * Moves the paused main looper's clock forward and runs every task posted with a delay that
     * falls inside millis.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void dailyCheckInPaysThirtyOncePerDay() throws Exception {
        // The first claim of the day pays 30, and a second claim the same day shows the
        // already-redeem text and leaves the balance at 30.
        Activity daily = Screens.tap(main, R.id.daily_check);
        daily.findViewById(R.id.claim_coins).performClick();
        assertEquals("You are rewarded with 30 coins", text(ShadowDialog.getLatestDialog(), R.id.reward_text));
        assertEquals(30, coins());

        daily.findViewById(R.id.claim_coins).performClick();
        assertEquals("You have already redeem today reward", text(ShadowDialog.getLatestDialog(), R.id.reward_text));
        assertEquals(30, coins());

        // Backdating daily_attandance to yesterday, in LocalDate's yyyy-MM-dd form, makes the next
        // claim count as a new day, so the balance goes from 30 to 60.
        prefs.edit().putString("daily_attandance", LocalDate.now().minusDays(1).toString()).commit();
        daily.findViewById(R.id.claim_coins).performClick();
        assertEquals("Congretulations", text(ShadowDialog.getLatestDialog(), R.id.dialog_title));
        assertEquals(60, coins());
    }

    @Test
    public void extraCoinsPaysTheSumOfThreeCardsThenWaitsTwoHours() throws Exception {
        Activity extra = Screens.tap(main, R.id.extra_coin);
        // Parallel arrays of four cards and their text views: three are played for values, and the
        // fourth click ends the round.
        int[] cards = {R.id.img_rotate4, R.id.img_rotate, R.id.img_rotate8, R.id.img_rotate2};
        int[] texts = {R.id.txt_rotate4, R.id.txt_rotate, R.id.txt_rotate8, R.id.txt_rotate2};
        int sum = 0;
        for (int i = 0; i < 3; i++) {
            extra.findViewById(cards[i]).performClick();
            // Card text reads like "17 coins"; stripping the suffix gives the amount, which must
            // lie between 5 and 50.
            int amount = Integer.parseInt(text(extra, texts[i]).replace(" coins", ""));
            assertTrue(amount >= 5 && amount <= 50);
            sum += amount;
        }
        // The fourth card shows no value; the dialog reports the sum of the three instead, for
        // example 12 + 40 + 5 = 57, and exactly that sum is stored.
        extra.findViewById(cards[3]).performClick();
        assertEquals("", text(extra, texts[3]));
        assertEquals("You have earned " + sum + " Coins", text(ShadowDialog.getLatestDialog(), R.id.reward_text));
        assertEquals(sum, coins());

        // Reopening at once hits the two-hour wait: the Sorry dialog shows the time left, which
        // reads 1:59:ss because less than a minute has passed.
        Screens.tap(main, R.id.extra_coin);
        Dialog sorry = ShadowDialog.getLatestDialog();
        assertEquals("Sorry", text(sorry, R.id.dialog_title));
        assertTrue(text(sorry, R.id.reward_text), text(sorry, R.id.reward_text).matches("1:59:\\d+"));
        assertEquals(sum, coins());
    }

    @Test
    public void extraCoinsCooldownEndsAfterTwoHours() throws Exception {
        // A timestamp 121 minutes old is past the 120-minute wait, so the tap shows no dialog and
        // pays nothing by itself.
        prefs.edit().putLong("get_extra_time", System.currentTimeMillis() - 121 * 60000L).commit();
        Screens.tap(main, R.id.extra_coin);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, coins());
    }

    /** The prize values on the spin screen's wheel. */
    private static List<Integer> prizes(Activity spin) {
        List<Integer> values = new ArrayList<>();
        // Casts to Spin_And_Win to read its prizes field, and each LuckyItem's topText must parse
        // as an integer.
        for (LuckyItem prize : ((Spin_And_Win) spin).prizes) values.add(Integer.parseInt(prize.topText));
        return values;
    }

    @Test
    public void spinPaysAPrizeAndCountsTheQuotaDown() throws Exception {
        // A fresh day starts with a quota of 10.
        Activity spin = Screens.tap(main, R.id.spin_circle);
        assertEquals("10", text(spin, R.id.spin_quota));
        // The first spin pays nothing and leaves daily_limit at 10; 7000 ms of looper time lets
        // the wheel's delayed result run.
        spin.findViewById(R.id.play).performClick();
        idle(7000);
        assertEquals(0, coins());
        assertEquals(10, prefs.getInt("daily_limit", 0));

        // The second spin pays one of the wheel's prize values, shows it in coin_txt and takes the
        // displayed quota from 10 to 9.
        spin.findViewById(R.id.play).performClick();
        idle(7000);
        assertTrue(String.valueOf(coins()), prizes(spin).contains(coins()));
        assertEquals(String.valueOf(coins()), text(spin, R.id.coin_txt));
        assertEquals("9", text(spin, R.id.spin_quota));
    }

    @Test
    public void extraSpinsPlayOnceTheDaysQuotaIsUsedUp() throws Exception {
        String today = LocalDate.now().toString();
        // Marking today as both spin_date and daily_limit_date with a limit of 0 means the day's
        // quota is used up, so play shows the wait-for-next-day dialog.
        prefs.edit().putString("spin_date", today).putString("daily_limit_date", today).putInt("daily_limit", 0).commit();
        Activity spin = Screens.tap(main, R.id.spin_circle);
        assertEquals("0", text(spin, R.id.spin_quota));
        spin.findViewById(R.id.play).performClick();
        assertEquals("You have to wait for the next day", text(ShadowDialog.getLatestDialog(), R.id.reward_text));

        // While a rewarded ad is still loading, confirming the extra-spin dialog leaves the quota
        // at 0. Once loading is false, confirming adds 5 spins and closes the dialog.
        AdManager.rewardedLoading = true;
        spin.findViewById(R.id.get_extra_spin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn).performClick();
        assertEquals("0", text(spin, R.id.spin_quota));
        AdManager.rewardedLoading = false;
        spin.findViewById(R.id.get_extra_spin).performClick();
        Dialog watch = ShadowDialog.getLatestDialog();
        watch.findViewById(R.id.dialog_btn).performClick();
        assertEquals("5", text(spin, R.id.spin_quota));
        assertFalse(watch.isShowing());
        // An extra spin pays a prize and counts the quota down from 5 to 4.
        spin.findViewById(R.id.play).performClick();
        idle(7000);
        assertTrue(String.valueOf(coins()), prizes(spin).contains(coins()));
        assertEquals("4", text(spin, R.id.spin_quota));

        // Backdating spin_date to yesterday resets the quota to 10 the next time the screen opens.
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

        // A second click shows the already-rated dialog, starts no store activity and pays nothing
        // even after another 5000 ms.
        rate.findViewById(R.id.rate_user).performClick();
        assertEquals("You have already rated the app", text(ShadowDialog.getLatestDialog(), R.id.reward_text));
        assertNull(shadowOf(rate).getNextStartedActivity());
        idle(5000);
        assertEquals(100, coins());
        // After back, the dashboard's new_offer tile still opens NewOffer.
        rate.onBackPressed();
        assertTrue(Screens.tap(main, R.id.new_offer) instanceof NewOffer);
    }
}
