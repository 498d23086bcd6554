/*
 * Card-picking bonus screen. The player turns over up to three of nine cards, each showing a
 * random amount of 5 to 50 coins, and the sum is added to the stored "reward_coins" total. onClick
 * counts taps, and generateReward adds each amount to totalCoins. flipCard animates the tapped
 * card and turns one of three small indicator images. On the third tap it also stores the claim
 * time under "get_extra_time" and opens the result dialog. On create, isWithinCooldown checks
 * whether two hours have passed since that time. If not, it leaves the remaining milliseconds in
 * remainingMillis, and the dialog opens at once in its sorry form with a live countdown.
 */
package com.belnoro.video.status.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.belnoro.video.status.R;
import com.belnoro.video.status.ads.AdManager;
import com.belnoro.video.status.ads.AppConfig;
import com.belnoro.video.status.ads.BannerAdLoader;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class Get_Extra_Coins extends BaseActivity implements View.OnClickListener {
    ImageView dialogImage,optionImage1,optionImage2,optionImage3,backButton,cardView,cardView1,cardView2,cardView3,cardView4,cardView5,cardView6,cardView7,cardView8;
    TextView titleText,rewardText,rotateText,rotateText1,rotateText2,rotateText3,rotateText4,rotateText5,rotateText6,rotateText7,rotateText8,waitMessageText;
    LinearLayout dialogButtonLayout;
    Dialog rewardDialog;
    /**
     * Set only as a side effect of isWithinCooldown. showRewardDialog reads it to start the
     * countdown, so it is only meaningful after that check returned true.
     */
    long remainingMillis;
 /**
  * Both bounds are inclusive in generateReward.
  */
 final int minCoins=5,maxCoins=50;
 /**
  * True when the screen opened inside the two-hour window. It makes showRewardDialog show the
  * sorry form and the timer.
  */
 Boolean cooldownActive =false;
 /**
  * totalCoins sums the amounts drawn during this visit. clickCount counts every card tap,
  * including taps after the third.
  */
 int totalCoins=0,clickCount=0;;
    /**
     * Kept in a field so onDestroy can stop it.
     */
    CountDownTimer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_extra_coins);
        FacebookSdk.setApplicationId(AppConfig.facebookAppId);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AppConfig.extraAdId);
        AdManager.loadInterstitial(this,"Fail");
        BannerAdLoader.loadBanner(this,(LinearLayout) findViewById(R.id.banner_container));
        // This runs before the card views are looked up. showRewardDialog only touches views
        // inside the dialog, so the order works, and the non-cancelable dialog then covers the
        // cards.
        if(isWithinCooldown("get_extra_time")){
         cooldownActive=true;
           showRewardDialog();
        }
        optionImage1=(ImageView) findViewById(R.id.option1);
        optionImage2=(ImageView) findViewById(R.id.option2);
        optionImage3=(ImageView) findViewById(R.id.option3);
        backButton=(ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Get_Extra_Coins.this.onBackPressed();
            }
        });
        cardView=(ImageView)findViewById(R.id.img_rotate);
        cardView.setOnClickListener(this);
        cardView1=(ImageView)findViewById(R.id.img_rotate1);
        cardView1.setOnClickListener(this);
        cardView2=(ImageView)findViewById(R.id.img_rotate2);
        cardView2.setOnClickListener(this);
        cardView3=(ImageView)findViewById(R.id.img_rotate3);
        cardView3.setOnClickListener(this);
        cardView4=(ImageView)findViewById(R.id.img_rotate4);
        cardView4.setOnClickListener(this);
        cardView5=(ImageView)findViewById(R.id.img_rotate5);
        cardView5.setOnClickListener(this);
        cardView6=(ImageView)findViewById(R.id.img_rotate6);
        cardView6.setOnClickListener(this);
        cardView7=(ImageView)findViewById(R.id.img_rotate7);
        cardView7.setOnClickListener(this);
        cardView8=(ImageView)findViewById(R.id.img_rotate8);
        cardView8.setOnClickListener(this);
        rotateText=(TextView)findViewById(R.id.txt_rotate);
        rotateText1=(TextView)findViewById(R.id.txt_rotate1);
        rotateText2=(TextView)findViewById(R.id.txt_rotate2);
        rotateText3=(TextView)findViewById(R.id.txt_rotate3);
        rotateText4=(TextView)findViewById(R.id.txt_rotate4);
        rotateText5=(TextView)findViewById(R.id.txt_rotate5);
        rotateText6=(TextView)findViewById(R.id.txt_rotate6);
        rotateText7=(TextView)findViewById(R.id.txt_rotate7);
        rotateText8=(TextView)findViewById(R.id.txt_rotate8);
    }



    /**
     * Returns false when nothing is stored (0). Otherwise it compares elapsed time with 120
     * minutes (7,200,000 ms). Example: a claim 30 minutes ago gives a difference of 1,800,000, so
     * remainingMillis is 5,400,000 and the result is true. A stored time later than now gives more
     * than the full two hours remaining.
     */
    private boolean isWithinCooldown(String key) {
        Long lastClaimTimeMillis = appPreferences.getLong(key, 0L);
               if (lastClaimTimeMillis > 0) {
                    long currentTimeMillis = currentTimeMillis();
                    long timeDifference = currentTimeMillis - lastClaimTimeMillis;
                    long cooldownDuration = TimeUnit.MINUTES.toMillis(120); // 2 hour cooldown
                    remainingMillis = cooldownDuration - timeDifference;
            // At exactly two hours the remainder is 0, which still counts as within the cooldown.
            return remainingMillis >= 0;
        }
        return false;
    }

 /**
  * Wall-clock milliseconds, used both for the stored claim time and for the comparison. Changing
  * the device clock therefore shifts the cooldown.
  */
 private long currentTimeMillis() {
        Date date = new Date();
        return date.getTime();
    }

    // Only the first three card taps count
    @Override
    public void onClick(View view) {
        // The counter rises before the check, so only taps 1 to 3 act. A tap on a card that is
        // already turned still counts and draws a new amount.
        clickCount++;
        if (clickCount <4) {
            // Each case shows the card's text, draws a reward (which also adds to totalCoins),
            // then flips the card. flipCard reads clickCount, so the increment above must come
            // first.
            switch (view.getId()) {
                case R.id.img_rotate:
                    rotateText.setVisibility(View.VISIBLE);
                    rotateText.setText(String.valueOf(generateReward()) + " coins");
                    flipCard(cardView);

                    break;

                case R.id.img_rotate1:
                    rotateText1.setVisibility(View.VISIBLE);
                    rotateText1.setText(String.valueOf(generateReward()) + " coins");
                    flipCard(cardView1);

                    break;

                case R.id.img_rotate2:
                    rotateText2.setVisibility(View.VISIBLE);
                    rotateText2.setText(String.valueOf(generateReward()) + " coins");
                    flipCard(cardView2);

                    break;

                case R.id.img_rotate3:
                    rotateText3.setVisibility(View.VISIBLE);
                    rotateText3.setText(String.valueOf(generateReward()) + " coins");
                    flipCard(cardView3);

                    break;
                case R.id.img_rotate4:
                    rotateText4.setVisibility(View.VISIBLE);
                    rotateText4.setText(String.valueOf(generateReward()) + " coins");
                    flipCard(cardView4);
                    break;

                case R.id.img_rotate5:
                    rotateText5.setVisibility(View.VISIBLE);
                    rotateText5.setText(String.valueOf(generateReward()) + " coins");
                    flipCard(cardView5);

                    break;

                case R.id.img_rotate6:
                    rotateText6.setVisibility(View.VISIBLE);
                    rotateText6.setText(String.valueOf(generateReward()) + " coins");
                    flipCard(cardView6);

                    break;

                case R.id.img_rotate7:
                    rotateText7.setVisibility(View.VISIBLE);
                    rotateText7.setText(String.valueOf(generateReward()) + " coins");
                    flipCard(cardView7);

                    break;
                case R.id.img_rotate8:
                    rotateText8.setVisibility(View.VISIBLE);
                    rotateText8.setText(String.valueOf(generateReward()) + " coins");
                    flipCard(cardView8);

                    break;

            }
        }


    }

    /**
     * nextInt(46) yields 0 to 45, and adding 5 gives 5 to 50. For example, a draw of 17 returns
     * 22. Every call also adds the result to totalCoins, so calling it only for display would
     * still change the total.
     */
    private int generateReward() {
        Random rand = new Random();
        int reward= rand.nextInt((maxCoins - minCoins) + 1) + minCoins;
        totalCoins+=reward;
        return reward;
    }

    /**
     * Two-stage scaleX animation: 1 to 0, then the image swap, then 0 to 1. The second half starts
     * from the first half's end listener, so the picture changes while the card is edge-on.
     */
    private void flipCard(ImageView  card) {
        ObjectAnimator flipOut = ObjectAnimator.ofFloat(card, "scaleX", 1, 0);
        ObjectAnimator flipIn = ObjectAnimator.ofFloat(card, "scaleX", 0, 1);

        flipOut.setInterpolator(new DecelerateInterpolator());
        flipIn.setInterpolator(new AccelerateDecelerateInterpolator());

         flipOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                card.setImageResource(R.drawable.ic_card_opened); // Change image here
                flipIn.start();
            }
        });

        flipOut.start();
        // Tap 1 and tap 2 turn indicators 1 and 2. Any other count turns indicator 3 and ends the
        // round; from onClick only 3 reaches this point.
        if(clickCount==1)revealCard(optionImage1);
        else if(clickCount==2)revealCard(optionImage2);
        else{
            revealCard(optionImage3);
            // The time is stored before the dialog is shown, so reopening the screen within two
            // hours takes the cooldown path.
            appPreferences.putLong("get_extra_time",currentTimeMillis());
             showRewardDialog();
        }

    }

    /**
     * Credits totalCoins to "reward_coins" every time it is shown. Example: draws of 12, 40 and 7
     * give "You have earned 59 Coins", and a stored 200 becomes 259. On the cooldown path no card
     * has been drawn, so 0 is added.
     */
    private void showRewardDialog() {
        rewardDialog = new Dialog(this, R.style.creativeDialogTheme);
        rewardDialog.setContentView(R.layout.congretulation_dialog);
        rewardDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        rewardDialog.setCancelable(false);


       dialogImage = (ImageView) rewardDialog.findViewById(R.id.dialog_image);
       rewardText = (TextView) rewardDialog.findViewById(R.id.reward_text);
       titleText = (TextView) rewardDialog.findViewById(R.id.dialog_title);
       waitMessageText = (TextView) rewardDialog.findViewById(R.id.dialog_wait_message);
       dialogButtonLayout = (LinearLayout) rewardDialog.findViewById(R.id.dialog_btn);
        rewardText.setText("You have earned "+String.valueOf(totalCoins)+" Coins");
        int savedCoins=appPreferences.getInt("reward_coins",0);
        savedCoins=savedCoins+totalCoins;
        appPreferences.putInt("reward_coins",savedCoins);
        // In this branch the reward text set above is replaced each second by the countdown.
        if(cooldownActive)
        {titleText.setText("Sorry");
            waitMessageText.setVisibility(View.VISIBLE);
            waitMessageText.setText("Please try after");
            dialogImage.setImageResource(R.drawable.ic_sorry_emoji);
            startCountdown(remainingMillis, 1000); // Start countdown timer
        }
        // The dialog cannot be cancelled, so this button is the only way out. It leads to
        // MainActivity.
        dialogButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
                AdManager.startActivityWithAd(Get_Extra_Coins.this, MainActivity.class, "false");
            }
        });
        rewardDialog.show();
    }

    /**
     * Counts down from millis, updating every interval milliseconds. It writes into rewardText, so
     * it must start after the dialog's views are looked up.
     */
    public void startCountdown(long millis, long interval) {

        countdownTimer = new CountDownTimer(millis, interval) {
            public void onTick(long millisUntilFinished) {
                // Example: 3,725,000 ms is 3725 s, which is 1 h, 2 min and 5 s, shown as "1:2:5".
                // The fields are not zero-padded, unlike the "00:00:00" text shown at the end.
                long seconds = millisUntilFinished / 1000;
                long hours = seconds / 3600;
                long minutes = (seconds % 3600) / 60;
                long secondsLeft = seconds % 60;
                rewardText.setText(hours+":"+minutes+":"+secondsLeft);
            }

            public void onFinish() {
                rewardText.setText("00:00:00");
                cancel();
            }
        }.start();
    }


    /**
     * Same two-stage flip as flipCard but with the small opened image. It changes no counters or
     * stored values.
     */
    private void revealCard(ImageView  card) {
        ObjectAnimator flipOut = ObjectAnimator.ofFloat(card, "scaleX", 1, 0);
        ObjectAnimator flipIn = ObjectAnimator.ofFloat(card, "scaleX", 0, 1);

        flipOut.setInterpolator(new DecelerateInterpolator());
        flipIn.setInterpolator(new AccelerateDecelerateInterpolator());

        flipOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                card.setImageResource(R.drawable.ic_card_open_small); // Change image here
                flipIn.start();
            }
        });

        flipOut.start();

    }

    @Override
    protected void onDestroy() {
        // The timer is null when the screen opened outside the cooldown. Cancelling stops ticks
        // once the activity is gone.
        if (countdownTimer != null) countdownTimer.cancel();
        super.onDestroy();
    }

}
