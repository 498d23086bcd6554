/*
 * Manages one SQLite table, AllApps, in a private app database. Each method opens the database,
 * runs its statement and closes it in finally. The db and context fields are static, so every
 * instance shares the context from the most recent constructor call.
 */
package com.belnoro.video.status.ads;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belnoro.video.status.VideoFullScreen.model.VideoItem;

import java.util.ArrayList;
import java.util.Collection;

public class VideoDatabaseAdapter {
    static SQLiteDatabase db;
    public static String databaseName = "OurApp.db";
    public String tag = "DatabaseAdapter";

    private static Context context;

    public VideoDatabaseAdapter(Context context) {
        this.context = context;
    }

    public void createTable() {
        try {
            db = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
            Log.e(tag, "Step 1");
            // getVideosByCategory reads the columns by index, so this order (CatName,
            // previewImage, VideoFile) must be kept.
            db.execSQL("CREATE TABLE IF NOT EXISTS AllApps(CatName INTEGER, previewImage Text, VideoFile Text);");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    public void clearTable() {
        try {
            db = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
            // Removes all rows but keeps the table.
            db.execSQL("DELETE FROM AllApps");
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.close();
        }
    }


    /**
     * Returns the rows whose CatName equals the argument, which is bound as a parameter. The
     * column's INTEGER affinity converts the text, so "3" matches a stored 3. The list is empty
     * when nothing matches or an error occurs.
     */
    public Collection<? extends VideoItem> getVideosByCategory(String CatName) {
        ArrayList<VideoItem> homeItemArrayList = new ArrayList<VideoItem>();

        String query = "SELECT * FROM AllApps where CatName = ?";
        try {
            db = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(CatName)});

            while (cursor.moveToNext()) {
                homeItemArrayList.add(new VideoItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }

            cursor.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.close();
        }

        return homeItemArrayList;
    }
}
