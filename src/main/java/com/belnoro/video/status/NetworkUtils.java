package com.belnoro.video.status;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * The application context, handed on by each screen as it is created.
     */
    public static Context context;

    public static boolean isNetworkAvailable() {
        // Throws if no BaseActivity has set context yet.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return network != null && network.isConnected();
    }
}
