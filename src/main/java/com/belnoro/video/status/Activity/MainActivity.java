/*
 * Runs the app's home screen. On creation it initialises the Facebook SDK and starts loading
 * interstitial and rewarded ads. It also reads a list of paid users from a bundled JSON asset,
 * shuffles it into a horizontal list, and wires the earning tiles, the redeem button and the
 * navigation drawer. Each tile tap and drawer item first checks NetworkUtils.isNetworkAvailable
 * and, when online, opens its screen through AdManager.startActivityWithAd. The coin balance lives
 * in CoinStore under "reward_coins"; it is shown on creation and rewritten in onResume, so
 * balances changed on other screens appear on return.
 */
package com.belnoro.video.status.Activity;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.belnoro.video.status.PaidUser;
import com.belnoro.video.status.PaidUserAdapter;
import com.belnoro.video.status.R;
import com.belnoro.video.status.VideoFullScreen.Act.DownloadActivity;
import com.belnoro.video.status.ads.AdCompletionListener;
import com.belnoro.video.status.ads.AdManager;
import com.belnoro.video.status.ads.AppConfig;
import com.belnoro.video.status.ads.BannerAdLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click and drawer listener, so both onClick and onNavigationItemSelected dispatch
 * on view or menu ids rather than using per-view listeners.
 */
public class MainActivity extends  BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    private ImageView openDrawerButton;
    Button redeemButton;
    CircleImageView userImageView;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    View navHeaderView;
    LinearLayout spinCircleLayout;
    LinearLayout inviteEarnLayout;
    LinearLayout downloadLayout;
    LinearLayout extraCoinLayout;
    LinearLayout watchVideoLayout;
    LinearLayout dailyCheckLayout;
    LinearLayout newOfferLayout;
    LinearLayout rateUsLayout;
    TextView coinsText;
    TextView userNameText;
    TextView userEmailText;
    RecyclerView recyclerView;
    PaidUserAdapter paidUserAdapter;
    /**
     * Filled once by parsePaidUsers in onCreate and shuffled before the adapter is built, so the
     * adapter gets the list already in its random order.
     */
    public ArrayList<PaidUser> paidUsers =new ArrayList<>();
    /**
     * Created in onCreate; supplies reward_coins, user_image, user_name and user_email to this
     * screen and receives the 5-coin rewarded-ad bonus.
     */
    CoinStore prefs;

    @Override
    public void onBackPressed() {
        // The back key never leaves this screen directly; it always goes through the exit
        // confirmation dialog.
        showExitDialog();

    }

    private void showExitDialog() {

        final Dialog exitDialog = new Dialog(this,R.style.creativeDialogTheme);
        exitDialog.setContentView(R.layout.exit_app_dialog);
        // Cancelable, so pressing back while the dialog is up only dismisses it and keeps the app
        // running.
        exitDialog.setCancelable(true);
        TextView title = (TextView) exitDialog.findViewById(R.id.txtTitle);
        title.setTypeface(typeface);
        TextView description = (TextView) exitDialog.findViewById(R.id.exithint1);
        description.setTypeface(typeface);
        // The native ad is loaded into the dialog's own container, so a new request is made each
        // time the exit dialog is built.
        BannerAdLoader.loadNativeRectangle(this, (FrameLayout) exitDialog.findViewById(R.id.NativeContainar), (ImageView) exitDialog.findViewById(R.id.banner_layout));
        Button exitYes = (Button) exitDialog.findViewById(R.id.btnexitapp);
        exitYes.setTypeface(typeface);
        exitYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // finishAffinity exists only from API 16; on older devices only System.exit below
                // closes the app.
                if (Build.VERSION.SDK_INT >= 16) {
                    finishAffinity();
                }
                // Terminates the process after the task's activities have been asked to finish.
                System.exit(0);
                exitDialog.dismiss();
            }

        });
        Button exitNo = (Button) exitDialog.findViewById(R.id.btncancelexit);
        exitNo.setTypeface(typeface);
        exitNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }


    @Override
    protected void onResume() {
        // The rewarded ad is held statically in AdManager, so lifecycle calls are forwarded only
        // once it has loaded.
        if (AdManager.rewardedVideoAd.isLoaded()) {
            AdManager.rewardedVideoAd.resume(this);
        }
        if (userImageView != null && prefs != null) {
            String imagepath = prefs.getString("user_image");
            // An empty stored path means no avatar was saved, so the header keeps its default
            // image.
            if (!imagepath.equals("") && !imagepath.equals(null)) {
                userImageView.setImageBitmap(decodeBitmap(prefs.getString("user_image")));
            }
        }
        if (prefs != null) {
            // Refreshes the balance on every return, e.g. after Spin_And_Win or Redeem_Activity
            // changed reward_coins.
            coinsText.setText(String.valueOf(prefs.getInt("reward_coins", 0)));
        }
        super.onResume();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigationview);

        //facebook code
        FacebookSdk.setApplicationId(AppConfig.facebookAppId);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

        // Registers AppConfig.extraAdId as an Audience Network test device before any ad is
        // requested.
        AdSettings.addTestDevice(AppConfig.extraAdId);

        // Starts loading the shared interstitial and rewarded ads early so that tiles and the
        // reward image tapped later can show them.
        AdManager.loadInterstitial(this, "Fail");
        AdManager.loadRewarded(this, "Fail");
        prefs = new CoinStore(this);
        parsePaidUsers();
        // Shuffling happens before the adapter is created below, so each launch shows the paid
        // users in a new order.
        Collections.shuffle(paidUsers);
        BannerAdLoader.loadBanner(this, (RelativeLayout) findViewById(R.id.ad_view));
        getIntent();

        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        setup(contentView);
        redeemButton=(Button)findViewById(R.id.redeem_money);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        spinCircleLayout = (LinearLayout) findViewById(R.id.spin_circle);
        inviteEarnLayout = (LinearLayout) findViewById(R.id.invite_earn);
        downloadLayout = (LinearLayout) findViewById(R.id.download);
        extraCoinLayout = (LinearLayout) findViewById(R.id.extra_coin);
        coinsText = (TextView)findViewById(R.id.coins);
        watchVideoLayout = (LinearLayout) findViewById(R.id.watch_video);
        dailyCheckLayout = (LinearLayout) findViewById(R.id.daily_check);
        newOfferLayout = (LinearLayout) findViewById(R.id.new_offer);
        rateUsLayout=(LinearLayout)findViewById(R.id.rate_us);
        recyclerView =(RecyclerView)findViewById(R.id.mRecyclerView);



        ImageView animatedImage = (ImageView) findViewById(R.id.reward);
        // getBackground returns the drawable built from animation_list_filling, so the cast to
        // AnimationDrawable holds only while that resource is an animation-list.
        animatedImage.setBackgroundResource(R.drawable.animation_list_filling);
        AnimationDrawable frameAnimation = (AnimationDrawable) animatedImage.getBackground();
        frameAnimation.start();



        // All tiles, the redeem button and, further down, the drawer button share this activity's
        // onClick, which routes by view id.
        downloadLayout.setOnClickListener(this);
        inviteEarnLayout.setOnClickListener(this);
        watchVideoLayout.setOnClickListener(this);
        newOfferLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        spinCircleLayout.setOnClickListener(this);
        extraCoinLayout.setOnClickListener(this);
        redeemButton.setOnClickListener(this);
        dailyCheckLayout.setOnClickListener(this);
        // Initial balance; onResume writes it again each time the screen returns to the
        // foreground.
        coinsText.setText(String.valueOf(prefs.getInt("reward_coins", 0)));




        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        paidUserAdapter=new PaidUserAdapter(this, paidUsers);
        // The adapter wraps the same paidUsers list shuffled above; no later change to the list is
        // made here.
        recyclerView.setAdapter(paidUserAdapter);

        openDrawerButton = (ImageView) findViewById(R.id.open_drawer);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The header is inflated in code, so its views must be found on navHeaderView rather than
        // through the activity's findViewById.
        navHeaderView = navigationView.inflateHeaderView(R.layout.nav_header_main);
        userImageView = (CircleImageView) navHeaderView.findViewById(R.id.user_image);
        userNameText = (TextView) navHeaderView.findViewById(R.id.user_name);
        userEmailText = (TextView) navHeaderView.findViewById(R.id.email);
        if (prefs != null) {
            userNameText.setText(prefs.getString("user_name"));
            userEmailText.setText(prefs.getString("user_email"));
        }
        Menu menu=navigationView.getMenu();

        listMenuItems(menu);

        openDrawerButton.setOnClickListener(this);

        findViewById(R.id.reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips showing while a rewarded ad is still loading and shows a toast instead.
                if(!AdManager.rewardedLoading) {
                    AdManager.showRewarded(MainActivity.this, "false", new AdCompletionListener() {
                        @Override
                        public void onComplete() {
                            // Adds 5 coins when the ad completes, e.g. 120 becomes 125. The coin
                            // text is not touched here; onResume rewrites it when the screen comes
                            // back.
                            int coins = prefs.getInt("reward_coins", 0);
                            coins = coins + 5;
                            prefs.putInt("reward_coins", coins);
                        }
                    });
                }
                else {
                    Toast.makeText(MainActivity.this, "Ad is loading, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Pause and destroy mirror onResume: the shared rewarded ad receives these calls only when
        // it has loaded.
        if (AdManager.rewardedVideoAd.isLoaded()) {
            AdManager.rewardedVideoAd.pause(this);
        }


        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (AdManager.rewardedVideoAd.isLoaded()) {
            AdManager.rewardedVideoAd.destroy(this);
        }

        super.onDestroy();
    }




    /**
     * Reads the array under "payed_user" and appends one PaidUser per element from name,
     * mobile_number, amount, user_image and transaction_id. A JSONException, such as a missing key
     * in one element, ends parsing at that element; users added before it stay in the list.
     */
    private void parsePaidUsers(){
        try {
            JSONArray jsonArray = new JSONObject(readPaidUsersJson()).getJSONArray("payed_user");
            for (int i = 0; i < jsonArray.length(); i++) {
                PaidUser paidUser = new PaidUser();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                paidUser.setTitle(jsonObject.getString("name"));
                paidUser.setMobileNo(jsonObject.getString("mobile_number"));
                paidUser.setAmount(jsonObject.getString("amount"));
                paidUser.setTransactionId(jsonObject.getString("user_image"));
                paidUser.setDescription(jsonObject.getString("transaction_id"));

                paidUsers.add(paidUser);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole paid_user.json asset in a single read into a buffer sized by available(),
     * then decodes it as UTF-8. Returns null when opening or reading throws IOException.
     */
    public String readPaidUsersJson() {
        String json = null;
        try {
            InputStream is = getAssets().open("paid_user.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    private void listMenuItems(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i);
        }
    }



    @Override
    public void onClick(View view) {
        // Offline, every tap only shows a toast and opens nothing. Online, each id maps to one
        // destination, and ids not listed do nothing.
        if (NetworkUtils.isNetworkAvailable()) {
            switch (view.getId()) {

                case R.id.download:
                    AdManager.startActivityWithAd(this, DownloadActivity.class, "false");
                    break;
                case R.id.invite_earn:
                    openInvite();
                    break;

                case R.id.spin_circle:
                    AdManager.startActivityWithAd(this, Spin_And_Win.class, "false");
                    break;
                case R.id.extra_coin:
                    AdManager.startActivityWithAd(this, Get_Extra_Coins.class, "false");
                    break;
                case R.id.watch_video:
                    AdManager.startActivityWithAd(this, VideoMainActivity.class, "false");
                    break;
                case R.id.daily_check:
                    AdManager.startActivityWithAd(this, DailytAttandance.class, "false");


                    break;
                case R.id.new_offer:
                    openNewOffer();
                    break;

                case R.id.rate_us:
                    openRateApp();
                    break;
                case R.id.redeem_money:
                    openRedeem();
                    break;


                case R.id.open_drawer:
                    // The drawer button is also behind the network check, so the drawer cannot be
                    // opened by this button while offline.
                    drawerLayout.openDrawer(GravityCompat.START);
                    break;

            }
        }
        else {
            Toast.makeText(this,"Please connect internet",Toast.LENGTH_SHORT).show();
        }

    }


    private void openNewOffer(){

        AdManager.startActivityWithAd(this, NewOffer.class, "false");
    }

    private void openRateApp(){

        AdManager.startActivityWithAd(this, Rate_App.class, "false");
    }

    private void openUserDetail(){

        AdManager.startActivityWithAd(this, User_Detail.class, "false");

    }

    private void openRedeem(){

        AdManager.startActivityWithAd(this, Redeem_Activity.class, "false");

    }

    private void openInvite() {

        AdManager.startActivityWithAd(this, Invite_User.class, "false");

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (NetworkUtils.isNetworkAvailable()) {
            switch (item.getItemId()) {
                case R.id.nav_account:
                    openUserDetail();
                    drawerLayout.closeDrawer(GravityCompat.START);
                    break;
                case R.id.nav_watch_video:
                    drawerLayout.closeDrawer(GravityCompat.START);
                    AdManager.startActivityWithAd(this, VideoMainActivity.class, "false");
                    break;
                case R.id.nav_wallet:
                    openRedeem();
                    drawerLayout.closeDrawer(GravityCompat.START);
                    break;
                case R.id.nav_invite_earn:
                    openInvite();
                    drawerLayout.closeDrawer(GravityCompat.START);
                    break;
                case R.id.nav_home:
                    // Home is this screen, so it only closes the drawer.
                    drawerLayout.closeDrawer(GravityCompat.START);
                    break;
                case R.id.nav_rateapp:
                    openRateApp();
                    drawerLayout.closeDrawer(GravityCompat.START);
                    break;

            }
        }else {
            // Offline, the drawer stays open and no screen is started.
            Toast.makeText(this,"Please connect internet",Toast.LENGTH_SHORT).show();
        }
        return false;
    }

}
