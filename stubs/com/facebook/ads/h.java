// Stand-in for Facebook Audience Network's banner AdView. No ad ever loads: a load reports "no fill"
// to the listener later, on the main looper, as the real SDK answers.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class h extends RelativeLayout implements a_2 {
    private d_2 listener;

    public h(Context context, String placementId, g size) {
        super(context);
    }

    public void setAdListener(d_2 listener) {
        this.listener = listener;
    }

    /** Loads: fails later with {@link c_2#NO_FILL}. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.a(this, c_2.NO_FILL);
        });
    }
}
