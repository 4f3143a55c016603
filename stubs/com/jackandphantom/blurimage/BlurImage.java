// Local stand-in for com.jackandphantom.blurimage.BlurImage of the BlurImage library, which is not
// served on Maven Central and blurs with RenderScript, which does not run under Robolectric.
// Written from the app's callers: BlurImage.with(ctx).load(bitmap).intensity(r).Async(b).into(iv),
// blurring in plain Java on the bitmap's pixels (three box-blur passes each way, close to a
// Gaussian blur of the same radius).
package com.jackandphantom.blurimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BlurImage {

    private static final float MAX_RADIUS = 25f;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private Bitmap image;
    private float intensity = MAX_RADIUS;
    private boolean async;

    private BlurImage() {
    }

    public static BlurImage with(Context context) {
        return new BlurImage();
    }

    public BlurImage load(Bitmap bitmap) {
        image = bitmap;
        return this;
    }

    /**
     * The blur radius in pixels, at most 25.
     */
    public BlurImage intensity(float intensity) {
        this.intensity = Math.min(intensity, MAX_RADIUS);
        return this;
    }

    public BlurImage Async(boolean async) {
        this.async = async;
        return this;
    }

    /**
     * Shows the blurred copy in the view; with Async(true) the blur runs on a worker thread and
     * the view is set on the main thread afterwards.
     */
    public void into(final ImageView imageView) {
        if (!async) {
            imageView.setImageBitmap(blur(image, Math.round(intensity)));
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap blurred = blur(image, Math.round(intensity));
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(blurred);
                    }
                });
            }
        });
    }

    private static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius > 0) {
            int[] temp = new int[w * h];
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, temp, w, h, radius, true);
                boxBlur(temp, pixels, w, h, radius, false);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * One running-sum box blur along rows (horizontal) or columns, edges clamped.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * w : line;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[base + clamp(i, length) * step];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = ((a / window) << 24) | ((red / window) << 16) | ((g / window) << 8) | (b / window);
                int add = in[base + clamp(i + r + 1, length) * step];
                int sub = in[base + clamp(i - r, length) * step];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
