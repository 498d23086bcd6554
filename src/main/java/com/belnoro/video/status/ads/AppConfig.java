/*
 * Holds app-wide static settings: ad network IDs, the feed base URL used by the Retrofit client,
 * share text, and a list of local video paths that collectVideoFiles fills.
 */
package com.belnoro.video.status.ads;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class AppConfig {
    public static String selectedVideoPath;
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.belnoro.video.status";
    //Start App//
    public static String startAppId = "YOUR_STARTAPP_APP_ID";

    //Admob
    public static String extraAdId = "";
    public static String adMobBannerId = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static String adMobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String adMobNativeId = "YOUR_ADMOB_NATIVE_UNIT_ID";
    public static String adMobRewardedId = "YOUR_ADMOB_REWARDED_UNIT_ID";

    //Facebook
    public static String facebookBannerId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String facebookInterstitialId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String facebookNativeBannerId = "";
    public static String facebookNativeRectId = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
    public static String facebookAppId = "YOUR_FACEBOOK_APP_ID";


    //Video feed: base URL of the Hindi and English feeds (stubs/feedserver serves them locally)
    public static String videoFeedUrl = "http://www.clipfeed.example/app/Video%20Category/";

    public static String shareTitle = "Watch Video Status";
    /**
     * Passed to addTestDevice in every AdMob interstitial and banner request.
     */
    public static String testDeviceId = "";

    /**
     * Shared across calls. collectVideoFiles only appends to it, so scanning the same folder twice
     * adds each path twice.
     */
    public static ArrayList<String> videoPaths = new ArrayList<>();

    /**
     * Scans only the direct children of file, walking the listFiles array from last to first. It
     * appends the paths of files larger than 1024 bytes whose path contains ".mp4" anywhere.
     * Example: a 512-byte a.mp4 is skipped and a 2048-byte b.mp4 is added.
     */
    public static void collectVideoFiles(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {

                String path = files[i].toString();

                File file1 = new File(path);
                Log.d("" + file1.length(), "" + file1.length());

                if (file1.length() <= 1024L) {
                    Log.i("Invalid Video", "Delete Video");


                } else if (file1.toString().contains(".mp4")) {
                    videoPaths.add(path);

                }

                System.out.println(path);
            }

        } else {
            System.out.println("Empty Folder");
        }
    }
}
