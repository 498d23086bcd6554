/*
 * Robolectric tests of the dashboard: its coin counter, the reward button, the paid-users strip
 * built from the paid_user.json asset, the tiles and drawer entries that start other screens, the
 * exit dialog and the no-network guard. setUp seeds 120 coins and takes the activity through setup
 * with an ActivityController, which is kept for later lifecycle calls. It then idles the main
 * looper so that posted work has run before each test.
 */
package com.belnoro.video.status.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import com.belnoro.video.status.R;
import com.belnoro.video.status.Screens;
import com.belnoro.video.status.VideoFullScreen.Act.DownloadActivity;
import com.belnoro.video.status.ads.AdManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Screens.resetAds();
        // Seeded before setup, so the first resume shows 120.
        prefs.edit().putInt("reward_coins", 120).apply();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCoinsAgainOnResumeAndRewardAddsFive() {
        assertEquals("120", text(main.getWindow().getDecorView(), R.id.coins));
        main.findViewById(R.id.reward).performClick();
        assertEquals(125, prefs.getInt("reward_coins", 0));
        // With the rewardedLoading flag set, a second tap must add nothing, so the balance stays
        // at 125.
        AdManager.rewardedLoading = true;
        main.findViewById(R.id.reward).performClick();
        assertEquals(125, prefs.getInt("reward_coins", 0));
        prefs.edit().putInt("reward_coins", 300).apply();
        // Preferences change behind the activity, which is then cycled back to resumed; the new
        // value on screen shows that the counter is read again on resume.
        controller.pause().stop().restart().start().resume();
        assertEquals("300", text(main.getWindow().getDecorView(), R.id.coins));
    }

    @Test
    public void paidUsersStripShowsEveryEntryAndItsPaymentDialog() throws Exception {
        String json;
        try (InputStream in = app.getAssets().open("paid_user.json")) {
            // The \A delimiter makes Scanner return the whole asset as a single token.
            json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        JSONArray users = new JSONObject(json).getJSONArray("payed_user");
        View strip = main.findViewById(R.id.mRecyclerView);
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            ArrayList<View> found = new ArrayList<>();
            strip.findViewsWithText(found, user.getString("name"), View.FIND_VIEWS_WITH_TEXT);
            // Each name must appear exactly once in the strip, so two entries sharing a name would
            // also fail. The thumbnail in the same row as the name is then clicked to open that
            // entry's payment dialog.
            assertEquals(user.getString("name"), 1, found.size());
            ((View) found.get(0).getParent()).findViewById(R.id.thumbnail).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            View box = dialog.getWindow().getDecorView();
            assertEquals(user.getString("name"), text(box, R.id.title));
            // The expected strings include the labels' exact spacing, so they must match the
            // displayed text character for character.
            assertEquals("Mobile      :  " + user.getString("mobile_number"), text(box, R.id.titlePhone));
            assertEquals("Amount  :  " + user.getString("amount"), text(box, R.id.tvGetAmount));
            assertEquals("Transaction ID  :  " + user.getString("transaction_id"), text(box, R.id.tvGetTransactionID));
            box.findViewById(R.id.btnExit).performClick();
        }
    }

    @Test
    public void eachTileAndDrawerItemOpensItsScreen() {
        // taps and screens are parallel arrays: entry i is a tile id or drawer menu id and the
        // activity it must start. null means that nav_home starts nothing.
        int[] taps = {R.id.spin_circle, R.id.invite_earn, R.id.download, R.id.extra_coin, R.id.watch_video,
                R.id.daily_check, R.id.new_offer, R.id.rate_us, R.id.redeem_money,
                R.id.nav_account, R.id.nav_watch_video, R.id.nav_wallet, R.id.nav_invite_earn, R.id.nav_rateapp, R.id.nav_home};
        Class<?>[] screens = {Spin_And_Win.class, Invite_User.class, DownloadActivity.class, Get_Extra_Coins.class,
                VideoMainActivity.class, DailytAttandance.class, NewOffer.class, Rate_App.class, Redeem_Activity.class,
                User_Detail.class, VideoMainActivity.class, Redeem_Activity.class, Invite_User.class, Rate_App.class, null};
        NavigationView drawer = (NavigationView) main.findViewById(R.id.nav_view);
        for (int i = 0; i < taps.length; i++) {
            View tile = main.findViewById(taps[i]);
            // Drawer items have no view under their menu id, so the drawer is opened and the row
            // is found by its title text.
            if (tile == null) {
                main.findViewById(R.id.open_drawer).performClick();
                assertEquals(View.VISIBLE, drawer.getVisibility());
                ArrayList<View> rows = new ArrayList<>();
                drawer.findViewsWithText(rows, drawer.getMenu().findItem(taps[i]).getTitle(), View.FIND_VIEWS_WITH_TEXT);
                tile = rows.get(0);
            }
            tile.performClick();
            // Every tap, whether on a tile or a drawer row, must leave the drawer hidden.
            assertEquals(View.GONE, drawer.getVisibility());
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i] == null ? null : screens[i].getName(), started == null ? null : started.getComponent().getClassName());
            AdManager.loadInterstitial(main, "Fail"); // as the opened screen does in its onCreate
            // Runs posted work before the next tap, so the effects of one step do not spill into
            // the next.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void backShowsExitDialogThatCancelCloses() {
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        // Cancel only dismisses the dialog; the activity must not be finishing.
        dialog.findViewById(R.id.btncancelexit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void withoutNetworkTileOnlyToasts() {
        // Clears the active network in the ConnectivityManager that the app queries, so a
        // connectivity check finds no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.spin_circle).performClick();
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
