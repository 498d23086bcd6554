// Stand-in for the StartApp SDK's VideoListener (rewarded video finished).
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
    void onVideoCompleted();
}
