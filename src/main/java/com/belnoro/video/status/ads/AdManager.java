/*
 * Runs interstitial and rewarded ads from static state shared across the app. Each format has a
 * load chain that moves on when a network reports an error: interstitials try Facebook, then
 * AdMob, then StartApp, and rewarded ads try AdMob, then StartApp. A load call must come first,
 * because it sets the requested flag that the matching show call checks. Showing an ad clears that
 * flag, and the ad's close or reward handler calls load again with the stored placement before it
 * runs the waiting listener.
 */
package com.belnoro.video.status.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class AdManager {

    /**
     * True from loadInterstitial until a network reports a loaded ad or StartApp answers either
     * way. Facebook and AdMob load errors leave it true while the chain moves on.
     */
    public static boolean adLoading = false;
    /**
     * Rewarded counterpart of adLoading. loadRewarded sets it, and it is cleared when AdMob loads
     * or when StartApp answers.
     */
    public static boolean rewardedLoading = false;
    public static RewardedVideoAd rewardedVideoAd;

    /**
     * True while an interstitial chain is loaded or loading. loadInterstitial ignores calls while
     * it is true, and showInterstitial does nothing while it is false.
     */
    private static boolean interstitialRequested = false;
    private static boolean rewardRequested = false;
    /**
     * Place string from the latest interstitial load or show. The value "Fail" makes each
     * interstitial close handler skip both the reload and the listener.
     */
    private static String placement = "";
    private static String rewardPlacement = "";
    /**
     * Context from the latest public load or show call. Every network load, and every reload after
     * a close, uses it.
     */
    private static Context context;

    private static InterstitialAd adMobInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static StartAppAd startAppInterstitial;
    private static StartAppAd startAppRewarded;
    /**
     * One slot shared by both formats. Each show call overwrites it, so whichever ad closes runs
     * the listener from the latest show call.
     */
    private static AdCompletionListener callback;

    static String getPlacement() {
        return placement;
    }

    static void fallbackToAdMobInterstitial() {
        loadAdMobInterstitial();
    }

    static void fallbackToStartAppRewarded() {
        loadStartAppRewarded();
    }

    //******************************************    Interstitial    **********************************************************

    public static void loadInterstitial(Context context, String place) {
        // The context is stored even when the request below is ignored, so later loads use the
        // newest one.
        AdManager.context = context;
        // A second call made before the ad is shown keeps the chain already running and its
        // original placement.
        if (!interstitialRequested) {
            placement = place;
            interstitialRequested = true;
            adLoading = true;
            loadFacebookInterstitial();
        }
    }

    /**
     * Shows the first network with a ready ad, in chain order Facebook, AdMob, StartApp. The
     * listener then runs from that ad's close handler rather than here.
     */
    public static void showInterstitial(Context Context, String place, AdCompletionListener listener) {
        AdManager.context = Context;
        if (interstitialRequested) {
            try {
                callback = listener;
                if (facebookInterstitial.isAdLoaded()) {
                    placement = place;
                    facebookInterstitial.show();
                    interstitialRequested = false;
                } else if (adMobInterstitial.isLoaded()) {
                    placement = place;
                    adMobInterstitial.show();
                    interstitialRequested = false;
                } else if (startAppInterstitial.isReady()) {
                    placement = place;
                    showStartAppInterstitial();
                    interstitialRequested = false;
                } else {
                    interstitialRequested = false;
                    placement = place;
                    callback.onComplete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void loadFacebookInterstitial() {
        facebookInterstitial = new com.facebook.ads.InterstitialAd(context, AppConfig.facebookInterstitialId);
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                // On close, the chain restarts with the same placement before the listener runs.
                // interstitialRequested was cleared when the ad was shown, so loadInterstitial
                // goes ahead.
                if (!getPlacement().equals("Fail")) {
                    loadInterstitial(context, getPlacement());
                    callback.onComplete();
                }
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                Log.e("FB", "Add Error");
                // A Facebook error hands over to AdMob, and adLoading stays true.
                fallbackToAdMobInterstitial();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                Log.e("FB", "Add Loaded");
                adLoading = false;
            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

            }
        });
        facebookInterstitial.loadAd();
    }

    /**
     * Builds and loads an AdMob interstitial with the configured test device. Errors while
     * creating or loading it are printed or ignored.
     */
    private static void loadAdMobInterstitial() {
        try {
            adMobInterstitial = new InterstitialAd(context);
            adMobInterstitial.setAdUnitId(AppConfig.adMobInterstitialId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest req = new AdRequest.Builder().addTestDevice(AppConfig.testDeviceId).build();
        try {
            adMobInterstitial.loadAd(req);
            adMobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (!getPlacement().equals("Fail")) {
                        loadInterstitial(context, getPlacement());
                        callback.onComplete();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e("AM", "Add Error");
                    // An AdMob failure hands over to StartApp, the last step.
                    loadStartAppInterstitial();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("AM", "Add Loaded");
                    adLoading = false;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Last step of the interstitial chain, and both outcomes clear adLoading. Once the chain has
     * run out, startActivityWithAd goes through showInterstitial, which finds nothing ready and
     * runs the listener at once.
     */
    private static void loadStartAppInterstitial() {
        startAppInterstitial = new StartAppAd(context);
        startAppInterstitial.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                adLoading = false;
                Log.e("Start", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
                adLoading = false;
            }
        });
    }

    /**
     * Both adHidden and adNotDisplayed restart the chain and run the listener, so the caller moves
     * on even when the ad cannot appear.
     */
    private static void showStartAppInterstitial() {
        startAppInterstitial.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                Log.e("Start", "adHidden");
                if (!getPlacement().equals("Fail")) {
                    loadInterstitial(context, getPlacement());
                    callback.onComplete();
                }
            }

            @Override
            public void adDisplayed(Ad ad) {
                Log.e("Start", "adDisplayed");
            }

            @Override
            public void adClicked(Ad ad) {
                Log.e("Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                Log.e("Start", "adNotDisplayed");
                if (!getPlacement().equals("Fail")) {
                    loadInterstitial(context, getPlacement());
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * Opens aClass from activity, with an interstitial shown first when none is still loading. The
     * finish string also serves as the placement. Example: with finish "true" and a Facebook ad
     * ready, the ad is shown; on close, the chain reloads with placement "true", then the listener
     * starts aClass and finishes the current activity.
     */
    public static void startActivityWithAd(final Activity activity, final Class aClass, final String finish) {
        // While a load is still running, the launch happens without waiting for an ad.
        if (!adLoading) {
            showInterstitial(activity, finish, new AdCompletionListener() {
                @Override
                public void onComplete() {
                    Intent intent = new Intent(activity, aClass);
                    activity.startActivity(intent);
                    // Only the exact lowercase string "true" finishes the activity.
                    if (finish.equals("true")) {
                        activity.finish();
                    }
                }
            });
        } else {
            activity.startActivity(new Intent(activity, aClass));
            if (finish.equals("true")) {
                activity.finish();
            }
        }
    }

    ///////////////////////  Rewarded  ////////////////////////

    public static void loadRewarded(Context Context, String place) {
        context = Context;
        if (!rewardRequested) {
            rewardPlacement = place;
            rewardRequested = true;
            rewardedLoading = true;
            loadAdMobRewarded();
        }
    }

    /**
     * Shows AdMob's rewarded video if it is loaded, otherwise StartApp's if that ad exists and is
     * ready.
     */
    public static void showRewarded(Context Context, String place, AdCompletionListener listener) {
        AdManager.context = Context;
        if (rewardRequested) {
            try {
                callback = listener;
                if (rewardedVideoAd.isLoaded()) {
                    rewardPlacement = place;
                    rewardedVideoAd.show();
                    rewardRequested = false;
                } else if (startAppRewarded != null && startAppRewarded.isReady()) {
                    rewardPlacement = place;
                    showStartAppRewarded();
                    rewardRequested = false;
                } else {
                    rewardPlacement = place;
                    callback.onComplete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void loadAdMobRewarded() {
        // Starts loading the configured rewarded unit. No test device is added to this request,
        // unlike the interstitial request.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.loadAd(AppConfig.adMobRewardedId, new AdRequest.Builder().build());
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                rewardedLoading = false;
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // An AdMob failure hands over to StartApp, and rewardedLoading stays true until
                // StartApp answers.
                fallbackToStartAppRewarded();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            // The listener runs when the reward is granted, not on close. onRewardedVideoAdClosed
            // does nothing, so closing the video before the reward leaves the listener unrun.
            @Override
            public void onRewarded(RewardItem rewardItem) {
                if (!rewardPlacement.equals("Fail")) {
                    loadRewarded(context, rewardPlacement);
                    callback.onComplete();
                }
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    private static void loadStartAppRewarded() {
        startAppRewarded = new StartAppAd(context);
        startAppRewarded.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                rewardedLoading = false;
                Log.e("Start", "Rewarded loaded");
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Log.e("Start", "Rewarded onFailedToReceiveAd");
                rewardedLoading = false;
            }
        });
    }


    /**
     * Shows the StartApp rewarded ad and then attaches the video listener. That listener reloads
     * and runs the callback only when the video completes.
     */
    private static void showStartAppRewarded() {
        startAppRewarded.showAd();
        startAppRewarded.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                Log.e("Start", "Rewarded Com");
                if (!rewardPlacement.equals("Fail")) {
                    loadRewarded(context, rewardPlacement);
                    callback.onComplete();
                }

            }
        });
    }
}
