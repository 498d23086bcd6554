/*
 * Callback that AdManager runs after an ad closes or completes, or when no ad is ready.
 */
package com.belnoro.video.status.ads;

public interface AdCompletionListener {
    void onComplete();
}
