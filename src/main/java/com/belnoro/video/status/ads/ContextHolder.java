/*
 * Keeps the Context given at construction in a private field that has no accessor.
 */
package com.belnoro.video.status.ads;

import android.content.Context;

public class ContextHolder {
    private Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
