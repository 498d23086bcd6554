package com.belnoro.video.status.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.aa;
import com.facebook.ads.ab;
import com.facebook.ads.g;
import com.facebook.ads.h;
import com.facebook.ads.u;
import com.facebook.ads.x;
import com.facebook.ads.y;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

/**
 * Each loader tries Facebook first and builds an AdMob view only inside the Facebook error
 * callback. The container is replaced only when an ad arrives.
 */
public class BannerAdLoader {

    public static int adIndex = -1;

    public static void loadBanner(final Context context, final ViewGroup container) {
        try {
            final h bannerAd = new h(context, AppConfig.facebookBannerId, g.c);
            bannerAd.setAdListener(new com.facebook.ads.d_2() {
                @Override
                public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c_2 error) {
                    try {
                        final AdView view = new AdView(context);
                        view.setAdSize(AdSize.SMART_BANNER);
                        view.setAdUnitId(AppConfig.adMobBannerId);
                        view.loadAd(new AdRequest.Builder().addTestDevice(AppConfig.testDeviceId).build());
                        view.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                try {
                                    // Clearing before adding keeps a single ad in the container.
                                    container.removeAllViews();
                                    container.addView(view);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                // Third fallback. The StartApp banner is added without
                                // removeAllViews, alongside any children already present.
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
                public void a(com.facebook.ads.a_2 ad) {
                    try {
                        container.removeAllViews();
                        container.addView(bannerAd);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void b(com.facebook.ads.a_2 ad) {

                }

                @Override
                public void c(com.facebook.ads.a_2 ad) {

                }
            });
            // The listener is set before the load starts, so no callback is missed.
            bannerAd.a();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The placeholder is hidden when either network succeeds and is shown again if AdMob also
     * fails.
     */
    public static void loadNativeRectangle(final Context context, final ViewGroup container, final ImageView placeholder) {
        try {
            final u nativeAd = new u(context, AppConfig.facebookNativeRectId);
            nativeAd.a(new x() {
                @Override
                public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c_2 adError) {
                    try {
                        final AdView view = new AdView(context);
                        view.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        view.setAdUnitId(AppConfig.adMobNativeId);
                        view.loadAd(new AdRequest.Builder().addTestDevice(AppConfig.testDeviceId).build());
                        view.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                try {
                                    placeholder.setVisibility(View.GONE);
                                    container.removeAllViews();
                                    container.addView(view);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                               placeholder.setVisibility(View.VISIBLE);

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void a(com.facebook.ads.a_2 ad) {
                    try {
                        // Rendered at a fixed template height.
                        View adView = y.a(context, nativeAd, y.a_2.HEIGHT_300);

                        // Add the Ad view into the ad container.
                        Log.e("Native Ad", "Loaded");

                        placeholder.setVisibility(View.GONE);
                        container.removeAllViews();
                        container.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void b(com.facebook.ads.a_2 ad) {

                }

                @Override
                public void c(com.facebook.ads.a_2 ad) {

                }

                @Override
                public void d(com.facebook.ads.a_2 ad) {

                }

            });
            nativeAd.i();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no placeholder here. If both networks fail, the container keeps whatever it held
     * before.
     */
    public static void loadNativeBanner(final Context context, final ViewGroup container) {
        try {
            final aa nativeBannerAd = new aa(context, AppConfig.facebookNativeBannerId);
            nativeBannerAd.a(new x() {
                @Override
                public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c_2 adError) {
                    try {
                        final AdView view = new AdView(context);
                        view.setAdSize(AdSize.LARGE_BANNER);
                        // Uses the same AdMob unit as the native rectangle, shown at large banner
                        // size.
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
                                super.onAdFailedToLoad(i);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void a(com.facebook.ads.a_2 ad) {
                    try {
                        View adView = ab.a(context, nativeBannerAd, ab.a_2.HEIGHT_120);

                        // Add the Ad view into the ad container.
                        Log.e("Native Ad", "Loaded");
                        container.removeAllViews();
                        container.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void b(com.facebook.ads.a_2 ad) {
                }
                @Override
                public void c(com.facebook.ads.a_2 ad) {
                }
                @Override
                public void d(com.facebook.ads.a_2 ad) {
                }
            });
            nativeBannerAd.i();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
