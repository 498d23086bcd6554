package com.google.android.exoplayer2.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.b.DecoderCounters;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {
  private static void sendAll(e_2.EventDispatcher d) {
    d.a(new DecoderCounters());
    d.a("decoder", 5L, 7L);
    d.a((Format) null);
    d.a(3, 100L);
    d.a(640, 360, 90, 1f);
    d.a((android.view.Surface) null);
    d.b(new DecoderCounters());
  }

  @Test
  public void deliversEachEventOnTheHandlerThread() {
    HandlerThread thread = new HandlerThread("video");
    thread.start();
    List<String> calls = new ArrayList<>();
    e_2 listener = (e_2) Proxy.newProxyInstance(e_2.class.getClassLoader(),
        new Class<?>[] {e_2.class}, (proxy, method, args) -> {
          calls.add(method.getName() + (Thread.currentThread() == thread ? "" : " off thread"));
          return null;
        });
    sendAll(new e_2.EventDispatcher(new Handler(thread.getLooper()), listener));
    shadowOf(thread.getLooper()).idle();
    assertEquals(Arrays.asList("onVideoEnabled", "onVideoDecoderInitialized",
        "onVideoInputFormatChanged", "onDroppedFrames", "onVideoSizeChanged",
        "onRenderedFirstFrame", "onVideoDisabled"), calls);
    thread.quit();
  }

  @Test
  public void nullListenerDoesNothing() {
    sendAll(new e_2.EventDispatcher(new Handler(Looper.getMainLooper()), null));
    sendAll(new e_2.EventDispatcher(null, null));
    assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
  }
}
