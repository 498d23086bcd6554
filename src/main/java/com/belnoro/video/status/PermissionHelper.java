package com.belnoro.video.status;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {

    /**
     * True when the storage permission, the one this app asks for under any request code, is
     * granted.
     */
    public static boolean checkPermission(Activity activity, int requestCode) {
        // Checks the permission only and never shows the request dialog.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
