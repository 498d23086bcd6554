/*
 * Starts a local HTTP feed server on a free port for each test, serving the files under
 * stubs/feedserver, and points AppConfig.videoFeedUrl at it. showsFeed reads the same JSON file
 * the server serves and opens the screen. It polls until the list shows titles, then checks for
 * one title per entry in order and that the last cell's thumbnail loaded. Clicking that cell must
 * start VideoPlayerActivity with the entry's Name, Video and Image. The failure test stops the
 * server first and expects a logged error, an empty list and a screen still open.
 */
package com.belnoro.video.status.VideoFullScreen.Act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnoro.video.status.R;
import com.belnoro.video.status.Screens;
import com.belnoro.video.status.ads.AppConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import feedserver.FeedServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The Hindi and English screens against the feed server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class FeedScreensTest {
    private static final File FEEDS = new File("stubs/feedserver");
    private final String defaultUrl = AppConfig.videoFeedUrl;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Screens.resetAds();
        // Port 0 lets the system pick a free port, and the URL is built from the port actually
        // bound.
        server = FeedServer.start(0, FEEDS);
        AppConfig.videoFeedUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        // stop(0) does not wait for open exchanges; the static URL is restored because it outlives
        // the test.
        server.stop(0);
        AppConfig.videoFeedUrl = defaultUrl;
    }

    /** The title views the screen shows now. */
    private static List<View> titles(Activity screen) {
        // Idles first so any result the fetch posted to the main thread is applied before the view
        // tree is searched.
        shadowOf(Looper.getMainLooper()).idle();
        return VideoScreensTest.find(screen.getWindow().getDecorView(), R.id.lplay, new ArrayList<>());
    }

    private void showsFeed(Class<? extends Activity> screenClass, String feed) throws Exception {
        JSONArray entries = new JSONObject(new String(Files.readAllBytes(new File(FEEDS, feed).toPath()), "UTF-8"))
                .getJSONArray("array");
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), screenClass));
        List<View> cells = titles(screen);
        // The fetch runs off the main thread, so this polls up to 100 times at 50 ms each, about
        // five seconds, and stops as soon as any title appears.
        for (int i = 0; i < 100 && cells.isEmpty(); i++) {
            Thread.sleep(50);
            cells = titles(screen);
        }
        assertEquals(entries.length(), cells.size());
        for (int i = 0; i < cells.size(); i++) {
            assertEquals(entries.getJSONObject(i).getString("Name"), ((TextView) cells.get(i)).getText().toString());
        }
        // The title's parent is the whole cell, which holds the thumbnail and takes the click.
        View last = (View) cells.get(cells.size() - 1).getParent();
        // The feed's thumbnails are 96 px wide; the placeholder and error image, ic_launcher, 48.
        assertEquals(96, ((ImageView) last.findViewById(R.id.lovevideo)).getDrawable().getIntrinsicWidth());
        last.performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        JSONObject entry = entries.getJSONObject(entries.length() - 1);
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(Arrays.asList(entry.getString("Name"), entry.getString("Video"), entry.getString("Image")),
                Arrays.asList(play.getStringExtra("Title"), play.getStringExtra("Video"), play.getStringExtra("Image")));
    }

    @Test
    public void hindiScreenListsTheHindiFeed() throws Exception {
        showsFeed(HindiVideoActivity.class, "Hindi Video/Hindi FullScreen Video.json");
    }

    @Test
    public void englishScreenListsTheEnglishFeed() throws Exception {
        showsFeed(EnglishVideoActivity.class, "English Video/English FullScreen Video.json");
    }

    @Test
    public void failedFetchLeavesTheListEmptyAndTheScreenOpen() throws Exception {
        // Stopping the server before the open makes the fetch fail; the loop waits up to about
        // five seconds for an entry under the screen's log tag.
        server.stop(0);
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), HindiVideoActivity.class));
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("HindiVideoActivity").isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals("Feed failed", ShadowLog.getLogsForTag("HindiVideoActivity").get(0).msg);
        assertTrue(titles(screen).isEmpty());
        assertFalse(screen.isFinishing());
    }
}
