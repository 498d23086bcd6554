/*
 * Shows the splash layout, starts the StartApp SDK with its splash and auto-interstitial turned
 * off, and opens LoginActivity after one second. Meanwhile, LoadVideosTask rebuilds the local
 * video table from the bundled asset videofile.json. onPreExecute creates and empties the table
 * and opens the database on the UI thread; doInBackground parses the JSON, inserts one row per
 * video and then closes the database. Navigation runs on a Handler timer and does not wait for the
 * import to finish.
 */
package com.belnoro.video.status.Activity;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.belnoro.video.status.R;
import com.belnoro.video.status.ads.AppConfig;
import com.belnoro.video.status.ads.ContextHolder;
import com.belnoro.video.status.ads.VideoDatabaseAdapter;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    ContextHolder helper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised before the layout is set and before the two disable calls below.
        StartAppSDK.init(this, AppConfig.startAppId, true);

        setContentView(R.layout.activity_splash);

        new LoadVideosTask(this).execute();
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        helper = new ContextHolder(this);
        activity = this;
        scheduleNavigation();

    }

    @Override
    protected void onResume() {

        super.onResume();


    }

    AppCompatActivity activity;

    private void scheduleNavigation() {
        // Opens the login screen after a short delay
        new Handler().postDelayed(new Runnable() {
            public void run() {
                openLogin();


            }
        }, 1000);
    }


    private void openLogin() {
        Intent mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(mainIntent);
    }


    /**
     * Imports the JSON asset into the database. The activity is kept so the task can reach its
     * assets.
     */
    public class LoadVideosTask extends AsyncTask<Void, Void, Void> {

        Activity activity;
        SQLiteDatabase sqLiteDatabase;

        public LoadVideosTask(Activity activity) {
            this.activity = activity;
        }



        /**
         * Reads the whole asset into memory as UTF-8, or returns null if opening or reading
         * throws. The buffer size comes from available(), and the data is read with a single read
         * call.
         */
        public String readVideoJson() {
            String jsonResult = null;
            try {
                InputStream input = activity.getAssets().open("videofile.json");
                int size = input.available();
                byte[] buffer = new byte[size];
                input.read(buffer);
                input.close();
                jsonResult = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return jsonResult;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Table setup runs before doInBackground, so the inserts always start from an empty
            // table. The database handle opened here is closed in doInBackground's finally block.
            VideoDatabaseAdapter adapter = new VideoDatabaseAdapter(SplashActivity.this);
            adapter.createTable();
            adapter.clearTable();
            sqLiteDatabase = openOrCreateDatabase(VideoDatabaseAdapter.databaseName, MODE_PRIVATE, null);
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                JSONObject jsonObject = new JSONObject(readVideoJson());
                JSONArray AllCat = jsonObject.getJSONArray("AllCat");
                // One compiled insert is rebound and executed for each video. The expected shape
                // is an AllCat array of categories, each with a CatName and a Stickers array whose
                // items carry previewImage and VideoFile. For example, two categories holding 3
                // and 4 items give 7 rows, each repeating its category's name.
                SQLiteStatement statement = sqLiteDatabase.compileStatement("INSERT INTO AllApps(CatName, previewImage, VideoFile) VALUES (?,?,?);");
                for (int i = 0; i < AllCat.length(); i++) {
                    JSONObject object = AllCat.getJSONObject(i);
                    JSONArray video = object.getJSONArray("Stickers");

                    for (int j = 0; j < video.length(); j++) {
                        JSONObject vid = video.getJSONObject(j);
                        statement.bindString(1, object.getString("CatName"));
                        statement.bindString(2, vid.getString("previewImage"));
                        statement.bindString(3, vid.getString("VideoFile"));
                        statement.execute();
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                System.gc();
            } finally {
                sqLiteDatabase.close();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

}
