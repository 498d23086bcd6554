package com.google.android.exoplayer2.video;

import android.os.Handler;
import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * Interface definition of a listener for video renderer events.
 */
public interface VideoRendererEventListener {

  /**
   * Called to report the video decoder's name, as well as the initialization duration.
   *
   * @param decoderName The name of the decoder.
   * @param initializedTimestampMs The time at which initialization finished.
   * @param initializationDurationMs Time taken to initialize the decoder in milliseconds.
   */
  void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs,
      long initializationDurationMs);

  /**
   * Called when a video is enabled for the playback.
   *
   * @param counters Accumulated event counters associated with this video output.
   */
  void onVideoEnabled(DecoderCounters counters);

  /**
   * Called when the format of the media being consumed by the renderer changes.
   *
   * @param format The new media format.
   */
  void onVideoInputFormatChanged(Format format);

  /**
   * Called to report that video frames have been dropped.
   *
   * @param count The number of dropped frames.
   * @param elapsedMs The duration in milliseconds over which the frames were dropped.
   */
  void onDroppedFrames(int count, long elapsedMs);

  /**
   * Called when there's a video size change.
   *
   * @param width The new video width.
   * @param height The new video height.
   * @param unappliedRotationDegrees The clockwise rotation in degrees that the application should
   *     apply for the video.
   * @param pixelWidthHeightRatio The width to height ratio of each pixel.
   */
  void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
      float pixelWidthHeightRatio);

  /**
   * Called when a first frame has been rendered to the surface.
   *
   * @param surface The {@link Surface} to which a first frame has been rendered.
   */
  void onRenderedFirstFrame(Surface surface);

  /**
   * Called when the renderer is disabled.
   *
   * @param counters Accumulated event counters associated with this video output.
   */
  void onVideoDisabled(DecoderCounters counters);

  /**
   * Dispatches events to a {@link VideoRendererEventListener}.
   */
  final class EventDispatcher {

    /**
     * Null exactly when listener is null; every method checks listener before touching it.
     */
    private final Handler handler;
    /**
     * A null listener turns every dispatch method into a no-op.
     */
    private final VideoRendererEventListener listener;

    /**
     * @param handler A handler for dispatching events, or null if creating a dummy instance.
     * @param listener The listener to which events should be dispatched, or null.
     */
    public EventDispatcher(Handler handler, VideoRendererEventListener listener) {
      // A handler is only kept when there is a listener, so a dummy dispatcher with a null
      // listener needs no handler.
      this.handler = listener != null ? com.google.android.exoplayer2.util.Assertions.checkNotNull(handler) : null;
      this.listener = listener;
    }

    /**
     * Posts onVideoEnabled to the handler's thread; the call returns before the listener runs.
     */
    public void enabled(final DecoderCounters counters) {
      // Testing listener is enough because handler is non-null whenever listener is. The counters
      // object is captured by reference, so the listener sees its state when it runs, not when
      // this is called.
      if (listener != null) {
        // Events posted from one thread reach the handler in call order. If the handler's looper
        // is quitting, post returns false and the event is silently dropped.
        handler.post(new Runnable()  {
          @Override
          public void run() {
            listener.onVideoEnabled(counters);
          }
        });
      }
    }

    /**
     * Posts onVideoDecoderInitialized; the overloads differ only by parameter types.
     */
    public void decoderInitialized(final String decoderName,
        final long initializedTimestampMs, final long initializationDurationMs) {
      // Both values are captured now, so this event always reports this initialization.
      if (listener != null) {
        handler.post(new Runnable()  {
          @Override
          public void run() {
            listener.onVideoDecoderInitialized(decoderName, initializedTimestampMs,
                initializationDurationMs);
          }
        });
      }
    }

    /**
     * Posts onVideoInputFormatChanged with the format exactly as passed in.
     */
    public void inputFormatChanged(final Format format) {
      if (listener != null) {
        handler.post(new Runnable()  {
          @Override
          public void run() {
            listener.onVideoInputFormatChanged(format);
          }
        });
      }
    }

    /**
     * Posts onDroppedFrames with the count and the span it covers, both captured when this is
     * called.
     */
    public void droppedFrames(final int droppedFrameCount, final long elapsedMs) {
      if (listener != null) {
        handler.post(new Runnable()  {
          @Override
          public void run() {
            listener.onDroppedFrames(droppedFrameCount, elapsedMs);
          }
        });
      }
    }

    /**
     * Posts onVideoSizeChanged; values are captured now, so later size changes queue separate
     * events.
     */
    public void videoSizeChanged(final int width, final int height,
        final int unappliedRotationDegrees, final float pixelWidthHeightRatio) {
      if (listener != null) {
        handler.post(new Runnable()  {
          @Override
          public void run() {
            listener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
          }
        });
      }
    }

    /**
     * Posts onRenderedFirstFrame with the surface that was rendered to.
     */
    public void renderedFirstFrame(final Surface surface) {
      if (listener != null) {
        handler.post(new Runnable()  {
          @Override
          public void run() {
            // The listener gets the same Surface instance that was rendered to.
            listener.onRenderedFirstFrame(surface);
          }
        });
      }
    }

    /**
     * Posts onVideoDisabled; counters.ensureUpdated() runs on the handler thread just before the listener sees
     * the counters.
     */
    public void disabled(final DecoderCounters counters) {
      // The counters are only brought up to date when the posted task runs, not at this call.
      if (listener != null) {
        handler.post(new Runnable()  {
          @Override
          public void run() {
            counters.ensureUpdated();
            listener.onVideoDisabled(counters);
          }
        });
      }
    }

  }
}
