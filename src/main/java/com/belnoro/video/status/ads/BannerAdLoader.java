/*
 * Puts one ad view into a caller's container, trying a Facebook unit first and an AdMob unit when
 * Facebook reports an error; loadBanner adds a StartApp banner when AdMob fails too. Every loaded
 * Facebook or AdMob view replaces the container's children. Each step catches and prints its own
 * exceptions, so no failure reaches the caller. The three entry points differ in format: a 50dp
 * banner, a 300dp native rectangle that swaps with a placeholder image, and a 120dp native banner.
 */
package com.belnoro.video.status.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class BannerAdLoader {

    public static int adIndex = -1;

    /**
     * Loads a standard banner, trying a Facebook BANNER_HEIGHT_50 first, then an AdMob
     * SMART_BANNER, then a StartApp Banner. The container is untouched until a Facebook or AdMob
     * view loads or the StartApp step is reached.
     */
    public static void loadBanner(final Context context, final ViewGroup container) {
        try {
            // Errors while constructing or starting the Facebook load are caught by the outer try
            // and leave the container as it is.
            final com.facebook.ads.AdView bannerAd = new com.facebook.ads.AdView(context, AppConfig.facebookBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            // The listener is attached before loadAd below, so both the error and the loaded
            // callbacks reach it.
            bannerAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                    try {
                        final AdView view = new AdView(context);
                        view.setAdSize(AdSize.SMART_BANNER);
                        view.setAdUnitId(AppConfig.adMobBannerId);
                        // The configured test device is added to this request, as in every AdMob
                        // request in this file.
                        view.loadAd(new AdRequest.Builder().addTestDevice(AppConfig.testDeviceId).build());
                        view.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                try {
                                    // Clearing first leaves this view as the container's only
                                    // child.
                                    container.removeAllViews();
                                    container.addView(view);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                // Last step. The StartApp banner is added straight away, before it
                                // reports an ad and without clearing the container, and its
                                // listener only logs.
                                Banner startAppAd = new Banner(context);
                                startAppAd.setBannerListener(new BannerListener() {
                                    @Override
                                    public void onReceiveAd(View view) {
                                        Log.e("StartApp Banner : ", "Loaded !");
                                    }

                                    @Override
                                    public void onFailedToReceiveAd(View view) {
                                        Log.e("StartApp : ", "Failed !");
                                    }

                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                                container.addView(startAppAd);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    try {
                        // A Facebook banner that loads replaces the container's children.
                        container.removeAllViews();
                        container.addView(bannerAd);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            });
            bannerAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a medium-sized ad and toggles placeholder, trying a Facebook native ad first and then
     * an AdMob MEDIUM_RECTANGLE view. The placeholder is hidden when either ad appears and made
     * visible again only when AdMob fails as well. No third network is tried.
     */
    public static void loadNativeRectangle(final Context context, final ViewGroup container, final ImageView placeholder) {
        try {
            final NativeAd nativeAd = new NativeAd(context, AppConfig.facebookNativeRectId);
            // As in loadBanner, this listener drives the fallback, so nothing happens until
            // Facebook calls back.
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    try {
                        final AdView view = new AdView(context);
                        // The AdMob fallback is a MEDIUM_RECTANGLE banner view that uses
                        // adMobNativeId as its unit.
                        view.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        view.setAdUnitId(AppConfig.adMobNativeId);
                        view.loadAd(new AdRequest.Builder().addTestDevice(AppConfig.testDeviceId).build());
                        view.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                try {
                                    placeholder.setVisibility(View.GONE);
                                    // Clearing first leaves the AdMob view as the container's only
                                    // child.
                                    container.removeAllViews();
                                    container.addView(view);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                               // Both networks failed, so the placeholder is shown and the
                               // container is left as it was.
                               placeholder.setVisibility(View.VISIBLE);

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    try {
                        // Builds a Facebook template view, 300dp high, from the loaded native ad.
                        View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);

                        // Add the Ad view into the ad container.
                        Log.e("Native Ad", "Loaded");

                        // Reached only after render succeeds, so a render exception leaves both
                        // placeholder and container as they were.
                        placeholder.setVisibility(View.GONE);
                        container.removeAllViews();
                        container.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {

                }

            });
            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two-step chain as loadNativeRectangle, with smaller views and no placeholder: a
     * Facebook native banner first, then an AdMob LARGE_BANNER. If both fail, the container keeps
     * its current content.
     */
    public static void loadNativeBanner(final Context context, final ViewGroup container) {
        try {
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, AppConfig.facebookNativeBannerId);
            nativeBannerAd.setAdListener(new NativeAdListener() {
                // A Facebook error moves to AdMob, and this chain has no StartApp step.
                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    try {
                        final AdView view = new AdView(context);
                        view.setAdSize(AdSize.LARGE_BANNER);
                        // Uses the same AdMob unit as the rectangle fallback.
                        view.setAdUnitId(AppConfig.adMobNativeId);
                        view.loadAd(new AdRequest.Builder().addTestDevice(AppConfig.testDeviceId).build());
                        view.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                try {

                                    container.removeAllViews();
                                    container.addView(view);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onAdFailedToLoad(int i) {
                                // Nothing further is tried after an AdMob failure here.
                                super.onAdFailedToLoad(i);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    try {
                        // Uses the HEIGHT_120 template, and the rendered view replaces the
                        // container's children.
                        View adView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);

                        // Add the Ad view into the ad container.
                        Log.e("Native Ad", "Loaded");
                        container.removeAllViews();
                        container.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                }
                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                }
                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                }
            });
            nativeBannerAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
