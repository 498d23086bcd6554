/*
 * Plays one video named by the "Video" and "Title" intent extras, pays a 25-coin reward once the
 * video has been watched for 15 seconds without interruption, and can save the video to external
 * storage through DownloadManager. onCreate wires the views, starts playback at once via
 * setupPlayer and registers a download completion receiver. The prepared callback starts the
 * reward timer; onPause cancels it, and onResume restarts it from zero until it has paid. A
 * download enqueues a request and polls its progress on a background thread into the progress HUD.
 * The receiver, matched by downloadId, then dismisses the HUD and opens a share chooser.
 */
package com.belnoro.video.status.VideoFullScreen.Act;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.github.clans.fab.FloatingActionButton;
import com.belnoro.video.status.Activity.BaseActivity;
import com.belnoro.video.status.CoinStore;
import com.belnoro.video.status.PermissionHelper;
import com.belnoro.video.status.PermissionStore;
import com.belnoro.video.status.R;
import com.belnoro.video.status.VideoFullScreen.CircleProgressBar;
import com.belnoro.video.status.ads.AppConfig;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoPlayerActivity extends BaseActivity {
    private KProgressHUD progressHud;
    ImageView thumbView;
    ImageView backView;
    ImageView downloadView;
    ImageView playIcon;
    VideoView videoView;
    CoinStore coinStore;
    String videoTitle;
    Uri videoUri;
    String videoUrl;
    /**
     * 1 while the last sensor reading was within 45 degrees of portrait, 0 otherwise; it starts at
     * 0, so the first near-portrait reading counts as a change.
     */
    int portraitState;
    CircleProgressBar coinProgress;
    /**
     * Ticks of the current reward count; it drives the percentage shown in coinProgress.
     */
    int progressTicks = 0;
    /**
     * Null before the first prepare and after a paid reward. A cancelled timer stays non-null,
     * which is how onResume knows to restart the count.
     */
    CountDownTimer rewardTimer;
    DownloadManager downloadManager;
    PermissionStore permissionStore;
    FloatingActionButton coinButton;
    File outputFile;
    /**
     * Set true by downloadVideo; no shown code sets it back, so once set, every matched completion
     * opens the share chooser.
     */
    boolean shareAfterDownload = false;
    /**
     * -1 until a download is enqueued; the receiver compares each broadcast's id with this value.
     */
    long downloadId = -1;
    OrientationEventListener myOrientationEventListener;
    /**
     * Formatted once, when the activity object is built, as a 15-character stamp; downloadVideo
     * appends it to the title, so every download from one instance of this screen shares the same
     * stamp.
     */
    String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

    protected void requestStoragePermission(String permission, String rationale, int requestCode) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window goes fullscreen before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        progressHud = KProgressHUD.create(VideoPlayerActivity.this);
        progressHud.setMaxProgress(100);
        progressHud.setCornerRadius(14.0f);
        // With auto-dismiss off, the HUD stays up after its progress reaches the maximum, until
        // the download receiver dismisses it.
        progressHud.setAutoDismiss(false);
        progressHud.setAnimationSpeed(2);
        progressHud.setCancellable(true);
        progressHud.setDimAmount(0.5f);
        // The launching intent must carry both extras; without any extras, getExtras returns null
        // and this line fails.
        videoUrl = extras.getString("Video");
        videoUri = Uri.parse(videoUrl);
        videoTitle = extras.getString("Title");
        coinStore = new CoinStore(this);
        coinProgress = (CircleProgressBar) findViewById(R.id.mPointProgreesbar);
        downloadView = (ImageView) findViewById(R.id.imgDownloadVideoDetails1);
        coinButton = (FloatingActionButton) findViewById(R.id.mFloatingActionButtonCoin);
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int permissionCheck = ContextCompat
                        .checkSelfPermission(VideoPlayerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // 0 is PackageManager.PERMISSION_GRANTED, so the download starts only if writing
                // to storage is already allowed.
                if (permissionCheck == 0) {
                    downloadId = downloadVideo(videoUri);
                }
                // The request runs on every click, whether or not a download started; its result
                // arrives in onRequestPermissionsResult with code 102.
                requestStoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "Storage write permission is needed to save the Video.", 102);
            }
        });
        permissionStore = new PermissionStore(this);
        backView = (ImageView) findViewById(R.id.imgBack);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        thumbView = (ImageView) findViewById(R.id.imageViewThumbDetails);
        videoView = (VideoView) findViewById(R.id.video_view);
        playIcon = (ImageView) findViewById(R.id.imgPlayIco);
        showPlaceholder();
        videoView.setOnErrorListener(new VideoErrorListener());
        videoView.setOnCompletionListener(new VideoCompletionListener());
        myOrientationEventListener = new OrientationEventListener(getApplicationContext()) {
            @Override
            public void onOrientationChanged(int i) {
                // A new orientation is requested only when the reading crosses between
                // near-portrait and not; readings that stay on one side do nothing.
                // SCREEN_ORIENTATION_USER lets the sensor and the user's rotation setting decide,
                // which also lifts the portrait lock set by onBackPressed.
                boolean nearPortrait = isNearPortrait(i);
                if (!nearPortrait && portraitState == 1) {
                    portraitState = 0;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                } else if (nearPortrait && portraitState == 0) {
                    portraitState = 1;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        };
        // The listener is enabled only where the device can report orientation; otherwise
        // portraitState stays 0.
        if (myOrientationEventListener.canDetectOrientation()) {
            myOrientationEventListener.enable();
        }
        // Tapping the thumbnail reloads the video; the thumbnail is visible only after playback
        // ends or fails.
        findViewById(R.id.imageViewThumbDetails).setOnClickListener(new ThumbClickListener());
        // Receives every download completion broadcast; only the one for downloadId is acted on.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Playback begins without waiting for a tap, so the placeholder shown just before is
        // hidden again at once.
        setupPlayer();
    }

    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            // The chooser opens only when downloadVideo has set the flag.
            if (shareAfterDownload) {
                // The downloaded file's content URI, which the chosen app is allowed to read.
                Uri path = downloadManager.getUriForDownloadedFile(downloadId);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_TEXT, "Watch Video Status\n" + AppConfig.playStoreUrl);
                share.putExtra(Intent.EXTRA_STREAM, path);
                startActivity(Intent.createChooser(share, "Share Sound File"));
            }
            // Closes the HUD that downloadVideo opened, whether or not the chooser was shown.
            progressHud.dismiss();
            TastyToast.makeText(VideoPlayerActivity.this, videoTitle + " Download Complete", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS).show();
        }
    };

    private long downloadVideo(Uri downloadUri) {
        // The HUD appears before the request is queued. From here on its label is the percentage
        // written by the polling thread.
        progressHud.show();
        progressHud.setProgress(90);
        // File Directory Creation
        String rootDir = String.valueOf(Environment.getExternalStorageDirectory());
        // The folder sits at the root of external storage; mkdirs also creates any missing parent
        // folders.
        File dir = new File(rootDir + "/Watch Video Status");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is the title followed directly by the stamp and ".mp4", with no separator
        // between them.
        File file = new File(dir, videoTitle + timestamp + ".mp4");
        // Enqueue the download
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        final DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        // Allows Wi-Fi or mobile data but not roaming; media scanning lets gallery apps find the
        // finished file.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle(videoTitle)
                .setDescription(videoTitle)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(file))
                .allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .allowScanningByMediaScanner();
        // This local shadows the field; the click handler stores the returned id into the field
        // that the receiver checks.
        final long downloadId = downloadManager.enqueue(request);
        // Polls this download's row on a background thread and posts each percentage to the UI
        // thread, since views may only be changed there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean downloading = true;
                // Ends after a read that sees success or failure, or at once if the row is gone; a
                // pending or paused download keeps the loop going.
                while (downloading) {
                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(downloadId);
                    Cursor cursor = downloadManager.query(q);
                    if (!cursor.moveToFirst()) {
                        // the download was removed
                        cursor.close();
                        break;
                    }
                    int bytes_downloaded = cursor.getInt(cursor
                            .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int bytes_total = cursor.getInt(cursor
                            .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false;
                    }
                    // Multiplies by 100L so the product cannot overflow int: 5,000,000 of
                    // 20,000,000 bytes gives 25. Before the server reports a size, bytes_total is
                    // not positive, and 0 is shown.
                    final int dl_progress = bytes_total > 0 ? (int) ((bytes_downloaded * 100L) / bytes_total) : 0;
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            progressHud.setLabel("DOWNLOADING: " + dl_progress + "%");
                        }
                    });
                    // Each pass queries a fresh cursor, so it is closed before the next query.
                    cursor.close();
                }
            }
        }).start();
        // Set here, so the receiver opens the share chooser once this download completes.
        shareAfterDownload = true;
        // Playback pauses, but the reward timer keeps running, since only onPause and
        // onBackPressed cancel it.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        outputFile = file;
        return downloadId;
    }

    /**
     * Resets the view before setting the path, so any earlier source is dropped, then swaps the
     * placeholder for the video view. The prepared callback starts both playback and the reward
     * count, so the 15 seconds begin only once the stream is ready, not when the screen opens.
     */
    private void setupPlayer() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        videoView.reset();
        thumbView.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoPath(videoUrl);
        videoView.setMeasureBasedOnAspectRatioEnabled(true);
        videoView.setScaleType(ScaleType.FIT_CENTER);
        videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                videoView.start();
                startRewardTimer();
            }
        });
    }

    private void startRewardTimer() {
        coinProgress.setProgress(0);
        // Each start counts the 15 seconds afresh.
        progressTicks = 0;
        // Counts 15 seconds with one-second ticks; each start assigns a new timer to the field.
        rewardTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long l) {
                Log.v("Log_tag", "Tick of Progress" + progressTicks + l);
                progressTicks++;
                // Integer percentage of 15 ticks: after 7 ticks, 700 / 15 = 46. If fewer than 15
                // ticks arrive, the bar still reaches 100, because onFinish sets it.
                coinProgress.setProgress(progressTicks * 100 / 15);
            }

            @Override
            public void onFinish() {
                progressTicks++;
                coinProgress.setProgress(100);
                Log.e("VideoPlayerActivity", "CoinAdded: ");
                // The coin icon switches to its earned state when the reward is paid.
                coinButton.setImageResource(R.mipmap.iconcoin_true);
                Toast.makeText(VideoPlayerActivity.this, "You get 25 coins.", Toast.LENGTH_SHORT).show();
                // The reward is added only when the full 15 seconds elapse; onPause cancels the
                // timer first, so leaving early gives nothing. Once paid, it is not counted again.
                coinStore.putInt("reward_coins", coinStore.getInt("reward_coins", 0) + 25);
                rewardTimer = null;
            }
        };
        rewardTimer.start();
    }

    /**
     * Shows the thumbnail and play icon in place of the video view.
     */
    private void showPlaceholder() {
        videoView.setVisibility(View.INVISIBLE);
        thumbView.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.VISIBLE);
        measureDisplay();
    }

    private void measureDisplay() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    private void handleStoragePermission(int id) {
        if (checkStoragePermission(VideoPlayerActivity.this, id)) {
            if (PermissionHelper.checkPermission(this, id)) {
                return;
            }
        }
    }

    /**
     * Starts playback only. Unlike the prepared callback in setupPlayer, it starts no reward
     * count, so replays from the thumbnail earn nothing.
     */
    class PlaybackPreparedListener implements OnPreparedListener {
        @Override
        public void onPrepared() {
            videoView.start();
        }
    }

    /**
     * Repeats setupPlayer's reset-and-load steps, but with PlaybackPreparedListener, so the reward
     * timer is left as it is.
     */
    class ThumbClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            videoView.reset();
            thumbView.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(videoUrl);
            videoView.setMeasureBasedOnAspectRatioEnabled(true);
            videoView.setScaleType(ScaleType.FIT_CENTER);
            videoView.setOnPreparedListener(new PlaybackPreparedListener());
        }
    }

    /**
     * Returns to the thumbnail and play icon, so the next tap replays through ThumbClickListener;
     * the reward timer is not touched here.
     */
    class VideoCompletionListener implements OnCompletionListener {
        @Override
        public void onCompletion() {
            thumbView.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.INVISIBLE);
        }
    }

    class VideoErrorListener implements OnErrorListener {
        @Override
        public boolean onError(Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Failed to play video", Toast.LENGTH_SHORT).show();
            // This goes through onBackPressed, so in landscape the screen stays open and only
            // switches to portrait, and the view changes below then apply.
            onBackPressed();
            thumbView.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.INVISIBLE);
            return false;
        }
    }

    /**
     * Returns true when the write permission is held, or on API levels below 23, where it is
     * granted at install. Otherwise it shows a rationale dialog, or a dialog leading to the app
     * settings if this permission was asked for before, or else a plain request; it then records
     * that it asked and returns false.
     */
    private boolean checkStoragePermission(final Activity activity, final int id) {
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionCheck = ContextCompat
                    .checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean permGranted = permissionCheck == 0;
            if (!permGranted) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Show an explanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Need Storage Permission");
                    builder.setMessage("This app needs storage permission.");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    which);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                } else {
                    if (permissionStore.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // The permission was asked for before and no rationale may be shown,
                        // so send the user to the app settings instead
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("Need Storage Permission");
                        builder.setMessage("This app needs storage permission.");
                        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    } else {
                        // just request the permission
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                id);
                    }
                }
                // This is recorded after every check that finds the permission missing, so a later
                // check with no rationale allowed leads to the settings dialog.
                permissionStore.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int permissionCheck = ContextCompat
                .checkSelfPermission(VideoPlayerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck == 0) {
            handleStoragePermission(requestCode);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's home button follows the same landscape-then-portrait rule as the back
            // key.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first forces portrait instead of leaving, and the reward count goes
        // on; a second press in portrait cancels it and closes the screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (rewardTimer != null) rewardTimer.cancel();
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A reward count that onPause stopped starts again, with playback.
        if (rewardTimer != null) {
            videoView.start();
            startRewardTimer();
        }
    }

    @Override
    protected void onPause() {
        // Pauses playback and the reward count whenever the activity leaves the foreground so
        // audio does not keep playing and no coins are counted unwatched.
        super.onPause();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        if (rewardTimer != null) rewardTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        // onCreate registered the receiver on this activity, so it is unregistered here. The
        // player is released and the sensor listener disabled, so neither keeps running after the
        // screen is gone.
        super.onDestroy();
        videoView.release();
        unregisterReceiver(downloadReceiver);
        myOrientationEventListener.disable();
    }

    /**
     * Within 45 degrees either side of 0: 30 and 330 count, but 45 and 315 do not. The listener
     * reports -1 when the device lies flat, which is below 45 and so counts as portrait.
     */
    private boolean isNearPortrait(int i) {
        return (i < 45 || i > 315);
    }
}
