/*
 * Runs a daily spin-the-wheel game that pays coins. A ten-slice LuckyWheelView is filled with
 * prizes of 5 to 50, the play button picks a random target slice and starts the spin, and the
 * wheel's item-selected callback spends one spin and credits the coins. The spin quota and coin
 * total live in CoinStore under "daily_limit" and "reward_coins"; the fields dailySpins and
 * rewardCoins only mirror them for the views. The quota is refilled to 10 when the inherited
 * checkDate check fails, and a rewarded ad adds 5 more through showResultDialog. The shared
 * rewarded ad in AdManager is paused, resumed and destroyed along with this activity.
 */
package com.belnoro.video.status.Activity;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.belnoro.video.status.CoinStore;
import com.belnoro.video.status.NetworkUtils;
import com.belnoro.video.status.R;
import com.belnoro.video.status.ads.AdCompletionListener;
import com.belnoro.video.status.ads.AdManager;
import com.belnoro.video.status.ads.AppConfig;
import com.belnoro.video.status.ads.BannerAdLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class Spin_And_Win extends BaseActivity {

    LuckyWheelView luckyWheel;
    TextView spinQuotaText;
    TextView coinText;
    /**
     * Ten wheel slices in display order, where index i holds the prize 5*(i+1). topText is parsed
     * back to an int when coins are credited, so it must stay a plain number.
     */
    List<LuckyItem> prizes = new ArrayList<>();
    /**
     * Cached copy of "daily_limit". It is re-read from prefs on each play click and written back
     * after each spin.
     */
    int dailySpins = 0;
    CoinStore prefs;
    /**
     * Cached coin total. It is re-read from "reward_coins" before each credit, so the credit adds
     * to the stored total rather than to a stale copy.
     */
    int rewardCoins = 0;
    ImageView playButton;
    ImageView backButton;
    /**
     * Held as a field so the listeners built inside showResultDialog can dismiss the dialog they
     * belong to.
     */
    Dialog resultDialog;
    ImageView extraSpinButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_and_win);

        // The Facebook SDK is set up before any ad call, and interstitial and rewarded ads are
        // preloaded so the extra-spin dialog can show one later.
        FacebookSdk.setApplicationId(AppConfig.facebookAppId);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AppConfig.extraAdId);
        AdManager.loadInterstitial(this, "Fail");
        AdManager.loadRewarded(this, "Fail");

        prefs = new CoinStore(this);

        BannerAdLoader.loadBanner(this, (RelativeLayout) findViewById(R.id.ad_view));

        spinQuotaText = findViewById(R.id.spin_quota);
        coinText = findViewById(R.id.coin_txt);
        luckyWheel = findViewById(R.id.luckyWheel);
        luckyWheel.setLuckyWheelTextColor(getResources().getColor(R.color.white));
        playButton = findViewById(R.id.play);
        backButton = findViewById(R.id.back);
        extraSpinButton = findViewById(R.id.get_extra_spin);

        // checkDate is inherited. When it returns false, the quota is reset to 10 before being
        // read; otherwise the stored quota is shown as it is. Both branches show the stored coin
        // total.
        if (checkDate("spin_date")) {
            dailySpins = prefs.getInt("daily_limit", 0);
            rewardCoins = prefs.getInt("reward_coins", 0);
            spinQuotaText.setText(String.valueOf(dailySpins));
            coinText.setText(String.valueOf(rewardCoins));
        } else {
            prefs.putInt("daily_limit", 10);
            dailySpins = prefs.getInt("daily_limit", 0);
            rewardCoins = prefs.getInt("reward_coins", 0);
            spinQuotaText.setText(String.valueOf(dailySpins));
            coinText.setText(String.valueOf(rewardCoins));
        }

        // The background must be set to the animation list before getBackground can be cast to
        // AnimationDrawable and started.
        extraSpinButton.setBackgroundResource(R.drawable.animation_list_filling);
        AnimationDrawable animationDrawable = (AnimationDrawable) extraSpinButton.getBackground();
        animationDrawable.start();

        extraSpinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passing true builds the watch-ad version of the dialog.
                showResultDialog(true);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A spin needs a network connection; without one, only a toast is shown.
                if (NetworkUtils.isNetworkAvailable()) {

                    dailySpins = prefs.getInt("daily_limit", 0);
                    // This click checks the key "daily_limit_date", unlike onCreate's "spin_date".
                    // When this check fails, the click only restores the quota to 10 and no spin
                    // starts, so the user has to tap again.
                    boolean isEligible = checkDate("daily_limit_date");
                    if (isEligible) {
                        if (dailySpins > 0) {
                            // The target is 1 to 9 (see randomPrizeIndex). Coins are credited
                            // later, in the item-selected callback, not here.
                            int prizeIndex = randomPrizeIndex();
                            luckyWheel.startLuckyWheelWithTargetIndex(prizeIndex);

                        } else {
                            // With no quota left, passing false shows the sorry dialog instead of
                            // the ad offer.
                            showResultDialog(false);
                        }
                    } else {
                        prefs.putInt("daily_limit", 10);
                    }
                } else {
                    Toast.makeText(Spin_And_Win.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        LuckyItem prize = new LuckyItem();
        prize.topText = "5";
        prize.icon = R.drawable.ic_coin;
        prize.color = getResources().getColor(R.color.spin_color_1);
        prizes.add(prize);

        prize = new LuckyItem();
        prize.topText = "10";
        prize.icon = R.drawable.ic_coin;
        prize.color = getResources().getColor(R.color.spin_color_2);
        prizes.add(prize);

        prize = new LuckyItem();
        prize.topText = "15";
        prize.icon = R.drawable.ic_coin;
        prize.color = getResources().getColor(R.color.spin_color_3);
        prizes.add(prize);


        prize = new LuckyItem();
        prize.topText = "20";
        prize.icon = R.drawable.ic_coin;
        prize.color = getResources().getColor(R.color.spin_color_4);
        prizes.add(prize);

        prize = new LuckyItem();
        prize.topText = "25";
        prize.icon = R.drawable.ic_coin;
        prize.color = getResources().getColor(R.color.spin_color_5);
        prizes.add(prize);

        prize = new LuckyItem();
        prize.topText = "30";
        prize.icon = R.drawable.ic_coin;
        prize.color = getResources().getColor(R.color.spin_color_6);
        prizes.add(prize);

        prize = new LuckyItem();
        prize.topText = "35";
        prize.icon = R.drawable.ic_coin;
        prize.color = getResources().getColor(R.color.spin_color_7);
        prizes.add(prize);

        prize = new LuckyItem();
        prize.topText = "40";
        prize.icon = R.drawable.ic_coin;
        prize.color = getResources().getColor(R.color.spin_color_8);
        prizes.add(prize);

        prize = new LuckyItem();
        prize.topText = "45";
        prize.icon = R.drawable.ic_coin;
        prize.color = getResources().getColor(R.color.spin_color_9);
        prizes.add(prize);

        prize = new LuckyItem();
        prize.topText = "50";
        prize.icon = R.drawable.ic_coin;
        prize.color = getResources().getColor(R.color.spin_color_10);
        prizes.add(prize);


        luckyWheel.setData(prizes);
        // The number of full turns is set once here, when the activity is created, not before each
        // spin.
        luckyWheel.setRound(randomRoundCount());

        luckyWheel.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // Runs when the wheel stops. It spends one spin and credits coins only while quota
                // remains; otherwise it pins the stored quota at 0.
                if (dailySpins > 0) {
                    int remodSpins = dailySpins % 5;
                    dailySpins--;
                    prefs.putInt("daily_limit", dailySpins);
                    rewardCoins = prefs.getInt("reward_coins", 0);
                    // A reported index above 0 is credited from slice index-1. For example, index
                    // 3 gives prizes.get(2), topText "15", so 15 coins are added. Index 0 falls to
                    // the else branch, which credits the first slice, 5 coins.
                    if (index > 0) {
                        rewardCoins = rewardCoins + Integer.parseInt(prizes.get(index - 1).topText);
                        prefs.putInt("reward_coins", rewardCoins);

                        spinQuotaText.setText(String.valueOf(dailySpins));
                        coinText.setText(String.valueOf(rewardCoins));
                    } else {
                        rewardCoins = rewardCoins + Integer.parseInt(prizes.get(0).topText);
                        prefs.putInt("reward_coins", rewardCoins);

                        spinQuotaText.setText(String.valueOf(dailySpins));
                        coinText.setText(String.valueOf(rewardCoins));
                    }

                } else {
                    dailySpins = 0;
                    prefs.putInt("daily_limit", dailySpins);

                }
            }
        });
    }

    /**
     * Builds a new full-screen dialog on every call and replaces resultDialog. When watchAd is
     * true, it offers a rewarded ad for 5 more spins; when false, it tells the user the quota is
     * used up. Both versions close on the button, the back key or a touch outside.
     */
    private void showResultDialog(Boolean watchAd) {

        resultDialog = new Dialog(this, R.style.creativeDialogTheme);
        resultDialog.setContentView(R.layout.congretulation_dialog);
        resultDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        resultDialog.setCancelable(true);
        ImageView imageView = (ImageView) resultDialog.findViewById(R.id.dialog_image);
        LinearLayout button = (LinearLayout) resultDialog.findViewById(R.id.dialog_btn);
        TextView title = resultDialog.findViewById(R.id.dialog_title);
        TextView rewText = resultDialog.findViewById(R.id.reward_text);

        if (watchAd) {
            imageView.setImageResource(R.drawable.ic_happy_emoji);
            title.setText("Watch Ad");
            rewText.setText("Watch ad to get more spin");

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Once the ad has been watched, 5 is added to "daily_limit", the quota the play
                    // button checks, and shown in the quota view; while it still loads, nothing is.
                    if (!AdManager.rewardedLoading){
                        AdManager.showRewarded(Spin_And_Win.this, "false", new AdCompletionListener() {
                            @Override
                            public void onComplete() {
                                Toast.makeText(Spin_And_Win.this, "You are rewarded with 5 spin quota", Toast.LENGTH_SHORT).show();

                                // The stored quota is re-read inside the callback, so the 5 spins
                                // add to its current value. dailySpins is left unchanged and is
                                // refreshed from prefs on the next play click.
                                int allAdWatched = prefs.getInt("daily_limit", 0);
                                allAdWatched = allAdWatched + 5;
                                prefs.putInt("daily_limit", allAdWatched);
                                spinQuotaText.setText(String.valueOf(allAdWatched));
                            }
                        });
                    }else {
                        Toast.makeText(Spin_And_Win.this, "Ad is loading, please try again", Toast.LENGTH_SHORT).show();
                    }

                    // The dialog closes straight after the ad is requested or the toast is shown,
                    // without waiting for the ad to finish.
                    resultDialog.dismiss();
                }
            });

        } else {
            imageView.setImageResource(R.drawable.ic_sorry_emoji);
            title.setText("Sorry");
            rewText.setText("You have to wait for the next day");

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    resultDialog.dismiss();
                }
            });
        }

        resultDialog.setCanceledOnTouchOutside(true);
        resultDialog.show();

    }

    /**
     * Returns 7 to 10 inclusive: nextInt(4) gives 0 to 3, and 7 is added.
     */
    private int randomRoundCount() {
        Random random = new Random();
        int i = random.nextInt(4) + 7;
        return i;
    }

    /**
     * Returns 1 to size-1. With ten prizes, nextInt(9)+1 gives 1 to 9, so a target of 0 is never
     * requested.
     */
    private int randomPrizeIndex() {
        Random random = new Random();
        int i = random.nextInt(prizes.size() - 1) + 1;
        return i;
    }

    @Override
    public void onPause() {

        // AdManager.rewardedVideoAd is shared static state. It is paused, resumed or destroyed
        // only once it has loaded, and the superclass call follows in each case.
        if (AdManager.rewardedVideoAd.isLoaded()) {
            AdManager.rewardedVideoAd.pause(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (AdManager.rewardedVideoAd.isLoaded()) {
            AdManager.rewardedVideoAd.resume(this);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (AdManager.rewardedVideoAd.isLoaded()) {
            AdManager.rewardedVideoAd.destroy(this);
        }
        super.onDestroy();

    }
}
