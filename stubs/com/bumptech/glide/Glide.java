// Stand-in for the image loader the app calls (Glide): puts the image from an asset URI
// (file:///android_asset/...), a file path or file:// URI (a video file gives a frame) or an http(s)
// URL into an ImageView, the placeholder first and the error image when loading fails.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class Glide {
    private static final String ASSETS = "file:///android_asset/";
    /** The latest request per view (main thread only): an earlier, slower load must not replace it. */
    private static final Map<ImageView, RequestBuilder> LATEST = new WeakHashMap<>();
    private final Context context;

    private Glide(Context context) { this.context = context; }

    public static Glide with(Activity activity) { return new Glide(activity); }

    public static Glide with(Context context) { return new Glide(context); }

    /** As bitmap: every load here is decoded to a Bitmap already. */
    public Glide asBitmap() { return this; }

    public RequestBuilder load(Uri uri) { return new RequestBuilder(context, uri.toString()); }

    public RequestBuilder load(String source) { return new RequestBuilder(context, source); }

    public static class RequestBuilder {
        private final Context context;
        private final String source;
        private RequestOptions options = new RequestOptions();

        RequestBuilder(Context context, String source) {
            this.context = context;
            this.source = source;
        }

        public RequestBuilder apply(RequestOptions options) {
            this.options = options;
            return this;
        }

        /** Loads into the view: assets and files at once, http(s) on a background thread. */
        public void into(ImageView view) {
            LATEST.put(view, this);
            if (options.placeholder != 0) view.setImageResource(options.placeholder);
            if (source.startsWith("http://") || source.startsWith("https://")) {
                Handler main = new Handler(Looper.getMainLooper());
                new Thread(() -> {
                    Bitmap bitmap = load();
                    main.post(() -> show(view, bitmap));
                }).start();
            } else {
                // Decodes on the calling thread, unlike Glide, which loads every source off the
                // main thread.
                show(view, load());
            }
        }

        private void show(ImageView view, Bitmap bitmap) {
            if (LATEST.get(view) != this) return;
            LATEST.remove(view);
            if (bitmap != null) view.setImageBitmap(bitmap);
            else if (options.error != 0) view.setImageResource(options.error);
        }

        /** The decoded image, or null when the source cannot be read. */
        private Bitmap load() {
            try {
                if (source.startsWith(ASSETS)) {
                    try (InputStream in = context.getAssets().open(source.substring(ASSETS.length()))) {
                        return BitmapFactory.decodeStream(in);
                    }
                }
                if (source.startsWith("http://") || source.startsWith("https://")) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    try (InputStream in = connection.getInputStream()) {
                        return BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                }
                String path = source.startsWith("file:") ? Uri.parse(source).getPath() : source;
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) return bitmap;
                MediaMetadataRetriever video = new MediaMetadataRetriever();
                try {
                    video.setDataSource(path);
                    return video.getFrameAtTime();
                } finally {
                    video.release();
                }
            } catch (Exception e) {
                return null;
            }
        }
    }
}
