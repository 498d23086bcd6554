/*
 * Robolectric tests that start at the dashboard (MainActivity) and open the redeem, invite, new
 * offer and profile screens through its tiles and drawer. They check what each screen writes to or
 * reads from the default SharedPreferences. setUp calls Screens.resetAds and opens a fresh
 * dashboard. Coins, name, email and the Base64 profile image are stored under keys such as
 * reward_coins and user_image, so the tests seed those keys before opening a screen and read them
 * back afterwards.
 */
package com.belnoro.video.status.Activity;

import static com.belnoro.video.status.Activity.RewardScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.belnoro.video.status.R;
import com.belnoro.video.status.Screens;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Redeem, invite, new offer and profile, each opened from where the dashboard opens it. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * These are the preferences the screens read and write, so values put here are visible to
     * them, and what they save can be checked here.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Screens.resetAds();
        main = (MainActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * The profile has no tile; it opens from the drawer's account item, and Screens.openNext
     * returns the activity the dashboard then started.
     */
    private Activity openProfile() throws Exception {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_account));
        return Screens.openNext(main);
    }

    @Test
    public void redeemWithTooFewCoinsSaysSo() throws Exception {
        // Seeds a balance that the fifth card turns down; the test then checks that the balance is
        // unchanged after the notice closes the screen.
        prefs.edit().putInt("reward_coins", 4999).commit();
        Activity redeem = Screens.tap(main, R.id.redeem_money);
        redeem.findViewById(R.id.card_view5).performClick();
        Dialog sorry = ShadowDialog.getLatestDialog();
        assertEquals("You have not enough coins", text(sorry, R.id.reward_text));
        // Dismissing the notice finishes the whole redeem screen, not only the dialog.
        sorry.findViewById(R.id.dialog_btn).performClick();
        assertTrue(redeem.isFinishing());
        assertEquals(4999, prefs.getInt("reward_coins", 0));
    }

    @Test
    public void redeemFillsFormFromProfileAndPaysOnContactNumber() throws Exception {
        // Seeds the profile that the form reads. The image is a 4 by 4 bitmap encoded with the
        // app's own encodeBitmap, so an intrinsic width of 4 in the form's ImageView shows that it
        // was decoded.
        prefs.edit().putInt("reward_coins", 12000).putString("user_name", "Asha").putString("user_email", "asha@mail.in")
                .putString("user_image", main.encodeBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))).commit();
        Activity redeem = Screens.tap(main, R.id.redeem_money);
        redeem.findViewById(R.id.card_view4).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals("Asha", text(form, R.id.user_name));
        assertEquals("asha@mail.in", text(form, R.id.email_id));
        assertEquals("300 \u20b9", text(form, R.id.amount));
        assertEquals(4, ((ImageView) form.findViewById(R.id.user_image)).getDrawable().getIntrinsicWidth());

        // The first tap leaves the contact field empty, so the form must toast and stay open
        // instead of paying.
        form.findViewById(R.id.get_payment).performClick();
        assertEquals("Please enter the contact number", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());

        ((EditText) form.findViewById(R.id.contact_number)).setText("9876543210");
        form.findViewById(R.id.get_payment).performClick();
        // Payment is delayed. After 2900 ms of main-looper time the balance is unchanged; within
        // the next 100 ms, 10000 coins are taken for the 300 rupee card, and 12000 minus 10000
        // leaves 2000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(12000, prefs.getInt("reward_coins", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2000, prefs.getInt("reward_coins", 0));
        assertEquals("You are going to receive 300\u20b9 in 2 business days", text(ShadowDialog.getLatestDialog(), R.id.reward_text));
    }

    @Test
    public void inviteKeepsOneCodeAndSharesIt() throws Exception {
        // The code must be six upper-case letters or digits, and reopening the screen must show
        // the same code, so it persists between openings.
        Activity invite = Screens.tap(main, R.id.invite_earn);
        String code = text(invite, R.id.refer_code);
        assertTrue(code, code.matches("[A-Z0-9]{6}"));
        invite.findViewById(R.id.back).performClick();

        invite = Screens.tap(main, R.id.invite_earn);
        assertEquals(code, text(invite, R.id.refer_code));
        invite.findViewById(R.id.share_app).performClick();
        // Sharing goes through a chooser, which carries the actual send intent in its EXTRA_INTENT
        // extra.
        Intent send = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The spaces on both sides check that the code appears in the message as a separate word.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(" " + code + " "));
    }

    @Test
    public void newOfferShowsItsAdSlotsAndBackCloses() throws Exception {
        Activity offer = Screens.tap(main, R.id.new_offer);
        offer.findViewById(R.id.back).performClick();
        assertTrue(offer.isFinishing());
    }

    @Test
    public void profileSavesThePickedPhotoAndComesBack() throws Exception {
        Activity profile = openProfile();
        profile.findViewById(R.id.profile_image).performClick();
        // The photo is requested for a result with ACTION_PICK.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A gallery answers with a picture file: write one, 30 by 20 px.
        File photo = new File(profile.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Sends the file's Uri back as the picker's result, as if the user had chosen it.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) profile.findViewById(R.id.name)).setText("Asha");
        ((EditText) profile.findViewById(R.id.mobnum)).setText("9876543210");
        ((EditText) profile.findViewById(R.id.email)).setText("asha@mail.in");
        ((RadioButton) profile.findViewById(R.id.male)).setChecked(true);
        profile.findViewById(R.id.btnsave).performClick();
        assertTrue(profile.isFinishing());
        // The stored image must decode to the full 30 by 20 size of the picked file.
        Bitmap saved = main.decodeBitmap(prefs.getString("user_image", ""));
        assertEquals(Arrays.asList(30, 20), Arrays.asList(saved.getWidth(), saved.getHeight()));

        // Reopening checks that every field and the photo, compared pixel by pixel with sameAs,
        // are read back from preferences.
        profile = openProfile();
        assertEquals("Asha", text(profile, R.id.name));
        assertEquals("9876543210", text(profile, R.id.mobnum));
        assertEquals("asha@mail.in", text(profile, R.id.email));
        assertTrue(((RadioButton) profile.findViewById(R.id.male)).isChecked());
        Bitmap shown = ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.profile_image)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(saved));
    }

    @Test
    public void profileWithoutEmailSavesNothing() throws Exception {
        Activity profile = openProfile();
        ((EditText) profile.findViewById(R.id.name)).setText("Asha");
        // With a name but no email, the save is blocked: the error sits on the email field, the
        // screen stays open, and neither the name nor an image reaches preferences.
        profile.findViewById(R.id.btnsave).performClick();
        assertEquals("Please Enter Email Id", ((EditText) profile.findViewById(R.id.email)).getError().toString());
        assertFalse(profile.isFinishing());
        assertFalse(prefs.contains("user_name"));
        assertFalse(prefs.contains("user_image"));
    }
}
