/*
 * Robolectric tests of the registration screen. They type a name, phone, password and referral
 * code, tap Register, and then check the validation errors, the stored user, the referral bonus
 * and the hand-off to MainActivity. Each opening uses the same launch intent, and the tests read
 * the default SharedPreferences to see what registration saved.
 */
package com.belnoro.video.status.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belnoro.video.status.R;
import com.belnoro.video.status.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The same intent is reused for every opening, so a later open shows how the screen treats a
     * user who has already registered.
     */
    private final Intent launch = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        Screens.resetAds();
    }

    /** Types the four fields and taps Register. */
    private void register(Activity login, String name, String phone, String password, String referral) {
        int[] ids = {R.id.user_name, R.id.phone_number, R.id.pass_word, R.id.referal_code};
        String[] texts = {name, phone, password, referral};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) login.findViewById(ids[i])).setText(texts[i]);
        }
        login.findViewById(R.id.register).performClick();
    }

    @Test
    public void registerOpensDashboardStoresUserAndCreditsReferral() throws Exception {
        Activity login = Screens.open(launch);
        // A valid case: a 4-letter name, a 10-digit phone, an 8-character password and a
        // 6-character referral code, which earns 500 coins.
        register(login, "Ravi", "9876543210", "secret12", "AB12CD");
        assertTrue(login.isFinishing());
        assertEquals("You get 500 coins", ShadowToast.getTextOfLatestToast());
        assertEquals("Ravi", prefs.getString("user_name", null));
        assertEquals("9876543210", prefs.getString("mobile_name", null));
        assertEquals(500, prefs.getInt("reward_coins", 0));

        Activity main = Screens.openNext(login);
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("500", ((TextView) main.findViewById(R.id.coins)).getText().toString());

        // Opening login again after registering finishes at once and forwards straight to the
        // dashboard.
        Activity again = Screens.open(launch);
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortFieldsShowTheirErrorAndOtherReferralsPayNothing() throws Exception {
        Activity login = Screens.open(launch);
        // Each row breaks one field by one character: a name of 3, a phone of 9 and a password of
        // 7. For row i, only field i may show an error.
        String[][] cases = {
                {"Rav", "9876543210", "secret12"},
                {"Ravi", "987654321", "secret12"},
                {"Ravi", "9876543210", "secret1"}};
        int[] fields = {R.id.user_name, R.id.phone_number, R.id.pass_word};
        for (int i = 0; i < cases.length; i++) {
            register(login, cases[i][0], cases[i][1], cases[i][2], "");
            for (int f = 0; f < fields.length; f++) {
                CharSequence error = ((EditText) login.findViewById(fields[f])).getError();
                // The message "i/f" names the case and field that failed. An error is expected
                // exactly when the field index equals the case index, and each error is cleared
                // afterwards so the next case starts clean.
                assertEquals(i + "/" + f, f == i, error != null);
                ((EditText) login.findViewById(fields[f])).setError(null);
            }
            assertFalse(login.isFinishing());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
        // A fresh screen after the failed attempts does not forward, so none of them registered
        // the user.
        assertFalse(Screens.open(launch).isFinishing());

        // A 5-character referral code still registers the user but credits no coins.
        register(login, "Ravi", "9876543210", "secret12", "AB12C");
        assertTrue(login.isFinishing());
        assertEquals(0, prefs.getInt("reward_coins", 0));
    }
}
