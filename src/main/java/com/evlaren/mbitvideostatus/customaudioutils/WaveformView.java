/*
 * Turns a sound file's frame gains into normalised column heights once, in setSoundFile. Every
 * onDraw then redraws them from the shared position state: offset, selectionStart, selectionEnd
 * and the play cursor, all in zoomed pixels. The zoom level picks a factor from
 * zoomFactorByZoomLevel that converts between pixels and frames, and the helpers use sampleRate
 * and samplesPerFrame to go on to seconds. Touches, flings and each finished draw go to the
 * listener; the view itself never changes offset or the selection.
 */
package com.evlaren.mbitvideostatus.customaudioutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.audio.soundfile.SoundFileUtils;

/**
 * Draws the per-frame gains of a sound file as a waveform, one column per pixel, with the
 * selection (selectionStart..selectionEnd) highlighted, the view scrolled by offset pixels and a
 * play cursor. At zoom factor 1 one pixel is one frame of samplesPerFrame samples. Touches and
 * redraws are reported to the listener.
 */
public class WaveformView extends View {

    public interface WaveformListener {
        default void waveformTouchStart(float x) {
        }

        default void waveformTouchMove(float x) {
        }

        default void waveformTouchEnd() {
        }

        default void waveformFling(float velocityX) {
        }

        default void waveformDraw() {
        }
    }

    public SoundFileUtils soundFile;
    /**
     * Set once setSoundFile has run; the conversion helpers divide by sampleRate and
     * samplesPerFrame, which stay 0 until then.
     */
    public boolean initialized;
    public int sampleRate;
    public int samplesPerFrame;
    public double[] zoomFactorByZoomLevel = {0.5, 1.0, 2.0, 4.0};
    /**
     * Index into zoomFactorByZoomLevel; the default 1 selects factor 1.0.
     */
    public int zoomLevel = 1;
    /**
     * Selection bounds in zoomed pixels, start inclusive and end exclusive, as onDraw tests them.
     */
    public int selectionStart;
    public int selectionEnd;
    /**
     * Pixels scrolled from the waveform's start; screen column x shows pixel offset + x.
     */
    public int offset;

    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private final Paint playbackPaint = new Paint();
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector flingDetector;
    private WaveformListener listener;
    /**
     * One normalised height, 0 to 1, per frame; null until setSoundFile, which onDraw and maxPos
     * check.
     */
    private double[] heights;
    private int playbackPos = -1;
    private float density = 1f;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.rgb(255, 193, 7));
        unselectedPaint.setColor(Color.rgb(120, 120, 120));
        backgroundPaint.setColor(Color.rgb(40, 40, 40));
        playbackPaint.setColor(Color.WHITE);
        gridPaint.setColor(Color.LTGRAY);
        applyDensity(getResources().getDisplayMetrics().density);
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (listener != null) {
                    // Passes the horizontal velocity in pixels per second.
                    listener.waveformFling(velocityX);
                }
                return true;
            }
        });
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the sound file's frame gains, smoothed over neighbours and scaled so the loudest
     * frame fills the height.
     */
    public void setSoundFile(SoundFileUtils soundFile) {
        this.soundFile = soundFile;
        sampleRate = soundFile.getSampleRate();
        samplesPerFrame = soundFile.getSamplesPerFrame();
        int frames = soundFile.getNumFrames();
        int[] gains = soundFile.getFrameGains();
        heights = new double[frames];
        // Starting at 1 keeps very quiet files from being stretched and avoids dividing by zero
        // when every gain is 0.
        double max = 1;
        for (int i = 0; i < frames; i++) {
            // Weighted mean with the frame itself counted twice: gains 10, 20, 30 give
            // (40+10+30)/4 = 20 in the middle, (20+20)/3 ≈ 13.3 first and (60+20)/3 ≈ 26.7 last.
            double sum = gains[i] * 2;
            int n = 2;
            if (i > 0) {
                sum += gains[i - 1];
                n++;
            }
            if (i + 1 < frames) {
                sum += gains[i + 1];
                n++;
            }
            heights[i] = sum / n;
            max = Math.max(max, heights[i]);
        }
        for (int i = 0; i < frames; i++) {
            // Afterwards every height lies in 0..1, so onDraw only has to scale by half the view
            // height.
            heights[i] /= max;
        }
        initialized = true;
        invalidate();
    }

    /**
     * Screen density, which sizes the time labels.
     */
    public void applyDensity(float density) {
        this.density = density;
        gridPaint.setTextSize(12 * density);
        invalidate();
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(int zoomLevel) {
        // Clamps to the array's range: 7 becomes 3 (factor 4.0) and -1 becomes 0 (factor 0.5).
        this.zoomLevel = Math.max(0, Math.min(zoomFactorByZoomLevel.length - 1, zoomLevel));
        invalidate();
    }

    private double zoomFactor() {
        return zoomFactorByZoomLevel[zoomLevel];
    }

    /**
     * The waveform's width in pixels at the current zoom.
     */
    public int maxPos() {
        // 1000 frames give 2000 px at factor 2.0 and 500 px at 0.5.
        return heights == null ? 0 : (int) (heights.length * zoomFactor());
    }

    public int secondsToPixels(double seconds) {
        // Adding 0.5 rounds: at 44100 Hz, 1024 samples per frame and factor 1, five seconds give
        // 215.3 + 0.5, so 215 px.
        return (int) (zoomFactor() * seconds * sampleRate / samplesPerFrame + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        // The inverse of secondsToPixels without rounding: 215 px give 215 × 1024 / 44100 ≈ 4.99
        // s.
        return pixels * (double) samplesPerFrame / (sampleRate * zoomFactor());
    }

    public int pixelsToMillisecs(int pixels) {
        // The same conversion in milliseconds, rounded to nearest: 215 px give 4992 ms.
        return (int) (pixels * (1000.0 * samplesPerFrame) / (sampleRate * zoomFactor()) + 0.5);
    }

    public int secondsToFrames(double seconds) {
        // Frames do not depend on zoom, so the zoom factor is left out here.
        return (int) (seconds * sampleRate / samplesPerFrame + 0.5);
    }

    /**
     * The play cursor position in pixels; -1 hides it.
     */
    public void setPlayback(int pos) {
        // Only stores the value; the cursor moves on the next redraw, so callers have to
        // invalidate.
        playbackPos = pos;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector reports an event as handled, as on a fling's UP, the listener's touch
        // calls are skipped, so that gesture ends with waveformFling instead of waveformTouchEnd.
        // Without a listener touches are still consumed.
        if (flingDetector.onTouchEvent(event) || listener == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.waveformTouchStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.waveformTouchMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.waveformTouchEnd();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        if (heights != null) {
            // The vertical centre; each column is drawn symmetrically about it.
            int ctr = height / 2;
            double factor = zoomFactor();
            for (int x = 0; x < width; x++) {
                int pos = offset + x;
                // Zoom maps pixels to frames: at factor 2.0 pixel 101 shows frame 50, and at 0.5
                // it shows frame 202, so some frames are skipped.
                int frame = (int) (pos / factor);
                // Past the last frame, the rest of the width keeps the background.
                if (frame >= heights.length) {
                    break;
                }
                // Scaling by ctr - 1 keeps a full-height column inside the view, and the line from
                // ctr - h to ctr + 1 + h is always at least one pixel long.
                float h = (float) (heights[frame] * (ctr - 1));
                // The selection is tested in the same zoomed pixels as offset.
                Paint paint = pos >= selectionStart && pos < selectionEnd ? selectedPaint : unselectedPaint;
                canvas.drawLine(x, ctr - h, x, ctr + 1 + h, paint);
            }
            // One tick with a label every 5 seconds.
            int step = Math.max(1, secondsToPixels(5));
            // max(1, …) keeps the loop advancing when five seconds round to 0 px. The first tick
            // is the first multiple of step after offset, so none is drawn at 0: with step 215 and
            // offset 500, 500/215 = 2 gives pos 645, drawn at x 145 and labelled round(14.98) =
            // 15s.
            for (int pos = (offset / step + 1) * step; pos - offset < width && pos <= maxPos(); pos += step) {
                float x = pos - offset;
                canvas.drawLine(x, 0, x, 6 * density, gridPaint);
                // Using the text size as the baseline y puts the label just below the top edge.
                canvas.drawText(Math.round(pixelsToSeconds(pos)) + "s", x + 2 * density, gridPaint.getTextSize(), gridPaint);
            }
            if (playbackPos >= 0) {
                // playbackPos is in zoomed pixels like offset, so subtracting offset gives the
                // screen column.
                canvas.drawLine(playbackPos - offset, 0, playbackPos - offset, height, playbackPaint);
            }
        }
        if (listener != null) {
            // Called after every draw, even when no sound file is set.
            listener.waveformDraw();
        }
    }
}
