/*
 * Lets the user trade coins for a payout. Six cards each set a coin cost and a payout amount.
 * showPaymentDialog then shows either a form prefilled from CoinStore or, when the balance is
 * short, a sorry dialog whose button closes the screen. Submitting the form with a contact number
 * shows a progress dialog for three seconds, after which confirmPayment subtracts the cost from
 * "reward_coins" and shows a success message. requiredCoins and selectedAmount are fields, so the
 * chosen card carries across that delay.
 */
package com.belnoro.video.status.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.belnoro.video.status.CoinStore;
import com.belnoro.video.status.R;
import com.belnoro.video.status.ResultCodes;
import com.belnoro.video.status.ads.AdManager;
import com.belnoro.video.status.ads.AppConfig;
import com.belnoro.video.status.ads.BannerAdLoader;

public class Redeem_Activity extends BaseActivity implements View.OnClickListener {

    LinearLayout cardView;
    LinearLayout cardView1;
    LinearLayout cardView2;
    LinearLayout cardView3;
    LinearLayout cardView4;
    LinearLayout cardView5;
    Dialog dialog;
    ImageView userImageView;
    ImageView paymentButton;
    EditText emailEdit;
    EditText nameEdit;
    EditText amountEdit;
    EditText contactNumberEdit;
    CoinStore prefs;
    /**
     * Payout shown to the user, set by showPaymentDialog and read again in confirmPayment after
     * the delay.
     */
    int selectedAmount=0;
    /**
     * Coin cost of the chosen card, set in onClick before showPaymentDialog checks the balance
     * against it.
     */
    int requiredCoins=0;
    ImageView backButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window is created fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem_money);
        FacebookSdk.setApplicationId(AppConfig.facebookAppId);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

        AdSettings.addTestDevice(AppConfig.extraAdId);

        AdManager.loadInterstitial(this, "Fail");

        prefs =new CoinStore(this);
        BannerAdLoader.loadBanner(this, (RelativeLayout) findViewById(R.id.banner_container));
        backButton=(ImageView)findViewById(R.id.back);
        cardView=(LinearLayout)findViewById(R.id.card_view);
        cardView1=(LinearLayout)findViewById(R.id.card_view1);
        cardView2=(LinearLayout)findViewById(R.id.card_view2);
        cardView3=(LinearLayout)findViewById(R.id.card_view3);
        cardView4=(LinearLayout)findViewById(R.id.card_view4);
        cardView5=(LinearLayout)findViewById(R.id.card_view5);

        cardView.setOnClickListener(this);
        cardView1.setOnClickListener(this);
        cardView2.setOnClickListener(this);
        cardView3.setOnClickListener(this);
        cardView4.setOnClickListener(this);
        cardView5.setOnClickListener(this);

        backButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        int expectedRequestCode = ResultCodes.defaultStatusValue;

    }

    @Override
    public void onClick(View view) {

        // Every card pays 3 currency units per 100 coins, e.g. 5000 coins for 150 and 30000 for
        // 900. All cards pass false, so amounts are shown in rupees.
        switch (view.getId()){
            case R.id.card_view:
                requiredCoins=30000;
                showPaymentDialog(900,false);
                break;
            case R.id.card_view1:
                requiredCoins=25000;
                showPaymentDialog(750,false);
                break;
            case R.id.card_view2:
                requiredCoins=20000;
                showPaymentDialog(600,false);
                break;
            case R.id.card_view3:
                requiredCoins=15000;
                showPaymentDialog(450,false);
                break;
            case R.id.card_view4:
                requiredCoins=10000;
                showPaymentDialog(300,false);
                break;
            case R.id.card_view5:
                requiredCoins=5000;
                showPaymentDialog(150,false);
                break;
            case R.id.back:
                // Last case, so the missing break has no effect.
                onBackPressed();
        }

    }

    private void showPaymentDialog(int amount,Boolean isUsd){
        // Stored before the balance check so the form and confirmPayment can both read it.
        selectedAmount=amount;
        // Eligible when the balance is at least the cost; e.g. exactly 5000 coins qualifies for
        // the 150 card.
        if (prefs.getInt("reward_coins",0) >= requiredCoins ){
            dialog=new Dialog(this,R.style.creativeDialogTheme);
            dialog.setContentView(R.layout.payment_dialog);

            dialog.show();

            userImageView =(ImageView)dialog.findViewById(R.id.user_image);
            emailEdit=(EditText)dialog.findViewById(R.id.email_id);
            nameEdit=(EditText)dialog.findViewById(R.id.user_name);
            amountEdit=(EditText)dialog.findViewById(R.id.amount);
            contactNumberEdit=(EditText)dialog.findViewById(R.id.contact_number);
            paymentButton=(ImageView)dialog.findViewById(R.id.get_payment);

            paymentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // Only the contact number is required; the other form fields are neither checked
                  // nor read after submit.
                  if (!contactNumberEdit.getText().toString().equals("") && !contactNumberEdit.getText().toString().equals(null)) {
                      dialog.dismiss();
                      final ProgressDialog progress = new ProgressDialog(Redeem_Activity.this);
                      progress.setMessage("Please Wait");
                      progress.show();

                      // After 3000 ms the progress dialog closes. The isFinishing check keeps a
                      // new dialog from being opened on an activity that is closing.
                      new Handler().postDelayed(new Runnable() {
                          @Override
                          public void run() {
                              progress.dismiss();
                              if (!isFinishing()) {
                                  confirmPayment(isUsd);
                              }


                          }

                      }, 3000L);

                  }
                  else {
                      Toast.makeText(Redeem_Activity.this,"Please enter the contact number",Toast.LENGTH_SHORT).show();
                  }
                }
            });

            String imagepath=prefs.getString("user_image");
            // An empty stored path leaves the form's default image in place.
            if( !imagepath.equals("") && ! imagepath.equals(null)) {
                userImageView.setImageBitmap(decodeBitmap(prefs.getString("user_image")));
            }
            nameEdit.setText(prefs.getString("user_name"));
            emailEdit.setText(prefs.getString("user_email"));
            // Chooses the currency suffix: a dollar sign, or the rupee sign for every card as
            // currently wired.
            if(isUsd){
                amountEdit.setText(selectedAmount + " $");
            }
            else {
                amountEdit.setText(selectedAmount + " \u20b9");
            }


        }
        else {
            dialog =new Dialog(this,R.style.creativeDialogTheme);
            dialog.setContentView(R.layout.congretulation_dialog);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
            // setCanceledOnTouchOutside(true) below makes the dialog cancelable again. Back or an
            // outside touch therefore dismisses it without finishing the screen; only the button
            // calls finish.
            dialog.setCancelable(false);
            LinearLayout goAhead = (LinearLayout) dialog.findViewById(R.id.dialog_btn);
            ImageView emojiImage = (ImageView) dialog.findViewById(R.id.dialog_image);
            TextView textView = (TextView) dialog.findViewById(R.id.dialog_title);
            TextView rewardText = (TextView) dialog.findViewById(R.id.reward_text);
            emojiImage.setImageResource(R.drawable.ic_sorry_emoji);
            textView.setText("Sorry");
            rewardText.setText("You have not enough coins");
            goAhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    dialog.dismiss();
                    finish();
                }
            });

            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Subtracts requiredCoins from the stored balance, e.g. 12000 with the 10000 card leaves 2000,
     * then shows the success dialog. The balance was checked when the form opened, not again here.
     */
    private void confirmPayment(Boolean isUsd){
        int  coins = prefs.getInt("reward_coins",0);
        coins = coins - requiredCoins;
        prefs.putInt("reward_coins", coins);

        dialog =new Dialog(this,R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        LinearLayout goAhead = (LinearLayout) dialog.findViewById(R.id.dialog_btn);
        ImageView emojiImage = (ImageView) dialog.findViewById(R.id.dialog_image);
        TextView textView = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView rewardText = (TextView) dialog.findViewById(R.id.reward_text);
        emojiImage.setImageResource(R.drawable.ic_happy_emoji);
        textView.setText("Congretulations");
        // Uses the same isUsd choice as the form, so the currency sign in the message matches the
        // amount shown there.
        if (isUsd) {
            rewardText.setText("You are going to receive " + selectedAmount + "$ in 2 business days");
        } else {
            rewardText.setText("You are going to receive " + selectedAmount + "\u20b9 in 2 business days");
        }

        goAhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dialog.dismiss();

            }
        });

        // As in the sorry dialog, this call makes the dialog cancelable again despite
        // setCancelable(false) above.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


}
