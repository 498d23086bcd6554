/*
 * Launches the app through its package launcher intent and records, through activity lifecycle
 * callbacks, the simple name of every activity created. AsyncTasks are made to run inline so the
 * splash's database work finishes while the splash is created. The main looper is then advanced:
 * at 900 ms nothing has been started, and at 1000 ms the splash has started LoginActivity.
 * Finally, every category in the bundled videofile.json asset is checked against the rows
 * VideoDatabaseAdapter returns for it.
 */
package com.belnoro.video.status;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.belnoro.video.status.VideoFullScreen.model.VideoItem;
import com.belnoro.video.status.ads.VideoDatabaseAdapter;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as its host does (the README's start command): the launcher activity, then each
 * screen it starts, printing the name of each screen as it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashFillsTheVideoTableAndOpensLoginAfterOneSecond() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> opened = new ArrayList<>();
        // Registered before the launch so the splash itself is recorded; only onActivityCreated
        // does anything.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                opened.add(activity.getClass().getSimpleName());
                System.out.println(activity.getClass().getSimpleName());
            }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
        // Runs each AsyncTask body on the calling thread, so the video table is filled before any
        // assertion reads it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Screens.open(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // peek leaves the queue as it is, and at 900 ms it must still be empty.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Opening the next screen creates LoginActivity, which the callback appends after
        // SplashActivity.
        Screens.openNext(splash);
        assertEquals("[SplashActivity, LoginActivity]", opened.toString());

        try (InputStream in = app.getAssets().open("videofile.json")) {
            // The \A delimiter makes next() return the whole stream as one string.
            JSONArray categories = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("AllCat");
            for (int i = 0; i < categories.length(); i++) {
                String catName = categories.getJSONObject(i).getString("CatName");
                List<VideoItem> rows = new ArrayList<>(new VideoDatabaseAdapter(app).getVideosByCategory(catName));
                JSONArray videos = categories.getJSONObject(i).getJSONArray("Stickers");
                // Each category must have as many rows as it has Stickers entries, and its first
                // row's URL must match the first entry's VideoFile, so insertion order is kept.
                assertEquals(catName, videos.length(), rows.size());
                assertEquals(videos.getJSONObject(0).getString("VideoFile"), rows.get(0).getVideoUrl());
            }
        }
    }
}
