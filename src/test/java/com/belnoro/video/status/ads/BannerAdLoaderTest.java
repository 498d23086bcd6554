/*
 * Checks that loading a native rectangle ad into an empty container, once the main looper has run,
 * leaves the container without children and makes the hidden placeholder image visible.
 */
package com.belnoro.video.status.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerAdLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nativeRectangleEndsShowingPlaceholder() {
        FrameLayout container = new FrameLayout(context);
        ImageView placeholder = new ImageView(context);
        // Starts hidden, so its visibility at the end can only come from the loader.
        placeholder.setVisibility(View.GONE);
        BannerAdLoader.loadNativeRectangle(context, container, placeholder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }
}
