/*
 * Covers the category list screens, VideoPlayerActivity and DownloadActivity. The category test
 * first creates SplashActivity with AsyncTasks running inline, so the database rows exist before
 * each screen's titles and its cell's intent are checked. player() builds the player with fixed
 * Title, Video and Image extras and keeps its controller, so tests can pause, resume or destroy
 * it. Tests drive playback through ShadowVideoView's listeners and advance the main looper by
 * whole seconds to test the 15-second reward. The download tests check the DownloadManager
 * request, progress dialog and share intent, and list files written straight to external storage.
 */
package com.belnoro.video.status.VideoFullScreen.Act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.belnoro.video.status.Activity.SplashActivity;
import com.belnoro.video.status.R;
import com.belnoro.video.status.Screens;
import com.belnoro.video.status.ads.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Must equal the URL stored for the Pooja_Panarag rows, because the category test compares it
     * with the Video extra a cell sends.
     */
    private static final String VIDEO = "https://videos.example.com/pooja/1.mp4";

    @Before
    public void setUp() throws Exception {
        Screens.resetAds();
    }

    /** The views under view with that id, in layout order (also used by FeedScreensTest). */
    static List<View> find(View view, int id, List<View> found) {
        // Depth-first and pre-order: a view is added before its children, so results follow layout
        // order. The same list is filled all the way down and returned.
        if (view.getId() == id) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    /**
     * Set by player() and used by tests that move the activity through pause, resume or destroy.
     */
    private ActivityController<VideoPlayerActivity> controller;

    private VideoPlayerActivity player() {
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent(app, VideoPlayerActivity.class)
                .putExtra("Title", "Dosti").putExtra("Video", VIDEO).putExtra("Image", "file:///android_asset/thumbs/thumb1.png")).setup();
        // idle(0) runs what creation posted without moving the clock.
        idle(0);
        return controller.get();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private int coins() {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("reward_coins", 0);
    }

    @Test
    public void categoryScreensListTheirRowsAndOpenThePlayer() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Creating the splash with inline AsyncTasks fills the video table the category screens
        // read.
        Robolectric.buildActivity(SplashActivity.class).create();
        Class<?>[] screens = {PoojaVideoActivity.class, AnkitaVideoActivity.class, AshwaVideoActivity.class,
                ComedyVideoActivity.class, DuetVideoActivity.class, JannatVideoActivity.class,
                KavyaVideoActivity.class, KomiVideoActivity.class, MonikaVideoActivity.class};
        String[] names = {"Pooja_Panarag", "Ankita", "Ashwa", "Comedy", "Duet", "Jannat", "Kavya", "Komi", "Monika"};
        // Parallel to screens and names: the expected row count for each category. For example,
        // Pooja_Panarag has 3 rows, each titled with the category name.
        int[] rows = {3, 2, 3, 2, 3, 2, 3, 2, 3};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Screens.open(new Intent(app, screens[i]));
            List<String> titles = new ArrayList<>();
            for (View title : find(screen.getWindow().getDecorView(), R.id.videoName, new ArrayList<>())) {
                titles.add(((TextView) title).getText().toString());
            }
            assertEquals(Collections.nCopies(rows[i], names[i]), titles);
        }
        Activity pooja = Screens.open(new Intent(app, PoojaVideoActivity.class));
        View cell = find(pooja.getWindow().getDecorView(), R.id.videoLL, new ArrayList<>()).get(0);
        // Checks that the first cell sits in a parent with two children and that its thumbnail
        // drawable is set before the click.
        assertEquals(2, ((ViewGroup) cell.getParent()).getChildCount());
        assertTrue(((ImageView) cell.findViewById(R.id.ImgThumb)).getDrawable() != null);
        cell.performClick();
        Intent play = shadowOf(pooja).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(Arrays.asList("Pooja_Panarag", VIDEO, "file:///android_asset/thumbs/thumb1.png"), Arrays.asList(
                play.getStringExtra("Title"), play.getStringExtra("Video"), play.getStringExtra("Image")));
    }

    @Test
    public void playerRewards25CoinsAfter15SecondsOfPlay() throws Exception {
        VideoPlayerActivity player = player();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(VIDEO, video.getVideoPath());
        // Firing the prepared listener by hand starts playback. Then 15 seconds of looper time
        // swap the coin icon to iconcoin_true and pay 25.
        video.getOnPreparedListener().onPrepared(null);
        assertTrue(player.videoView.isPlaying());
        idle(15);
        assertEquals(R.mipmap.iconcoin_true, shadowOf(player.coinButton.getDrawable()).getCreatedFromResId());
        assertEquals(25, coins());
    }

    @Test
    @Config(qualifiers = "land")
    public void rewardCountsOnlyWhileThePlayerIsInFront() throws Exception {
        VideoPlayerActivity player = player();
        shadowOf(player.videoView).getOnPreparedListener().onPrepared(null);
        idle(10);
        controller.pause();
        idle(15);
        assertEquals(0, coins());
        controller.resume();
        assertTrue(player.videoView.isPlaying());
        player.findViewById(R.id.imgBack).performClick();
        assertFalse(player.isFinishing());
        idle(15);
        assertEquals(25, coins());
    }

    @Test
    public void closingThePlayerReleasesItsReceiverAndOrientationListener() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer is added so the player has a sensor to register with. Creation must add
        // exactly one listener, and destroy must remove it and unregister the download-complete
        // receiver.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        player();
        assertEquals(1, shadowOf(sensors).getListeners().size());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }

    @Test
    public void leavingBeforeFifteenSecondsAddsNothingAndAPlaybackErrorLeaves() throws Exception {
        VideoPlayerActivity player = player();
        shadowOf(player.videoView).getOnPreparedListener().onPrepared(null);
        // 14 seconds is one short of the reward; back then finishes the player, and 5 more seconds
        // add nothing.
        idle(14);
        player.findViewById(R.id.imgBack).performClick();
        idle(5);
        assertTrue(player.isFinishing());
        assertEquals(0, coins());

        player = player();
        // An error callback shows the failure toast and finishes the player.
        shadowOf(player.videoView).getOnErrorListener().onError(null, 1, 0);
        assertEquals("Failed to play video", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }

    @Test
    public void downloadSavesTheVideoAndSharesItWhenComplete() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoPlayerActivity player = player();
        player.findViewById(R.id.imgDownloadVideoDetails1).performClick();
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE)).getRequest(0);
        // The destination is Watch Video Status/ followed by the title, the player's saved
        // timestamp and .mp4, under external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "Watch Video Status/Dosti" + player.timestamp + ".mp4");
        assertEquals(Uri.parse(VIDEO), shadowOf(request).getUri());
        assertEquals(Uri.fromFile(saved), shadowOf(request).getDestination());
        // Finished at once: the polling thread queries back to back and stops only then.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The progress dialog opens with the download. The loop waits up to about one second,
        // idling the looper between sleeps, for the polling thread's first message to reach the
        // dialog.
        ProgressDialog hud = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        for (int i = 0; i < 100 && String.valueOf(shadowOf(hud).getMessage()).isEmpty(); i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertEquals("DOWNLOADING: 0%", String.valueOf(shadowOf(hud).getMessage()));

        // A completion broadcast for another id, downloadId + 1, is ignored and the dialog stays
        // open.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, player.downloadId + 1));
        idle(0);
        assertTrue(hud.isShowing());

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, player.downloadId));
        idle(0);
        assertFalse(hud.isShowing());
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://downloads/all_downloads/" + player.downloadId), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("Dosti Download Complete", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills the file with the given number of zero bytes in the folder the downloads screen reads,
     * creating the folder first; the size is what the 1 KB filter checks.
     */
    private static File write(String name, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Watch Video Status/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void downloadsScreenPlaysAndSharesASavedVideo() throws Exception {
        String path = write("Dosti1.mp4", 2048).getPath();
        Activity downloads = Screens.open(new Intent(app, DownloadActivity.class));
        // The first grid cell's play icon opens CreationFullPlayActivity on the saved path, and
        // its share icon shares that plain file path as the stream.
        View cell = ((GridView) downloads.findViewById(R.id.gridView)).getChildAt(0);
        cell.findViewById(R.id.imgIcon).performClick();
        Activity play = Screens.openNext(downloads);
        assertTrue(play instanceof CreationFullPlayActivity);
        VideoView video = (VideoView) play.findViewById(R.id.video_view);
        assertEquals(path, shadowOf(video).getVideoPath());
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());

        cell.findViewById(R.id.imgShare).performClick();
        Intent share = shadowOf(downloads).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(path), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void downloadsListOnlyMp4FilesOver1KbOnceEachOnEveryVisit() throws Exception {
        // 1025 bytes is kept and 1024 is not, so only files strictly over 1 KB are listed; the
        // .txt file is skipped whatever its size.
        List<String> kept = Arrays.asList(write("a.mp4", 1025).getPath(), write("b.mp4", 4000).getPath());
        write("c.mp4", 1024);
        write("d.txt", 4000);
        // Both visits must show exactly two items, so the static AppConfig.videoPaths list is
        // rebuilt on each visit rather than appended to.
        for (int visit = 0; visit < 2; visit++) {
            GridView grid = (GridView) Screens.open(new Intent(app, DownloadActivity.class)).findViewById(R.id.gridView);
            assertEquals(2, grid.getCount());
            // Sorted before comparing because listing order is not what this test checks.
            List<String> shown = new ArrayList<>(AppConfig.videoPaths);
            Collections.sort(shown);
            assertEquals(kept, shown);
        }
    }
}
