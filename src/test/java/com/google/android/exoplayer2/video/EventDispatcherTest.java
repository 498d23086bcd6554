/*
 * Checks that VideoRendererEventListener.EventDispatcher turns each renderer event into the
 * matching listener call, made on its Handler's thread in the order sent. Also checks that with a
 * null listener nothing is posted, even when the handler is null too.
 */
package com.google.android.exoplayer2.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {
  private static void sendAll(VideoRendererEventListener.EventDispatcher d) {
    d.enabled(new DecoderCounters());
    d.decoderInitialized("decoder", 5L, 7L);
    d.inputFormatChanged((Format) null);
    d.droppedFrames(3, 100L);
    d.videoSizeChanged(640, 360, 90, 1f);
    d.renderedFirstFrame((android.view.Surface) null);
    d.disabled(new DecoderCounters());
  }

  @Test
  public void deliversEachEventOnTheHandlerThread() {
    HandlerThread thread = new HandlerThread("video");
    thread.start();
    List<String> calls = new ArrayList<>();
    // A reflective proxy acts as the listener. It records each method name and marks any call not
    // made on the handler thread, so one list checks both order and thread.
    VideoRendererEventListener listener = (VideoRendererEventListener) Proxy.newProxyInstance(VideoRendererEventListener.class.getClassLoader(),
        new Class<?>[] {VideoRendererEventListener.class}, (proxy, method, args) -> {
          calls.add(method.getName() + (Thread.currentThread() == thread ? "" : " off thread"));
          return null;
        });
    sendAll(new VideoRendererEventListener.EventDispatcher(new Handler(thread.getLooper()), listener));
    // Runs the tasks posted to the thread's looper so that every event has been delivered before
    // the list is compared.
    shadowOf(thread.getLooper()).idle();
    assertEquals(Arrays.asList("onVideoEnabled", "onVideoDecoderInitialized",
        "onVideoInputFormatChanged", "onDroppedFrames", "onVideoSizeChanged",
        "onRenderedFirstFrame", "onVideoDisabled"), calls);
    thread.quit();
  }

  @Test
  public void nullListenerDoesNothing() {
    sendAll(new VideoRendererEventListener.EventDispatcher(new Handler(Looper.getMainLooper()), null));
    sendAll(new VideoRendererEventListener.EventDispatcher(null, null));
    // An idle main looper shows that no event was posted to it.
    assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
  }
}
