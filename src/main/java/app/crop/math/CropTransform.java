package app.crop.math;

import android.graphics.Bitmap;

/**
 * Crop rectangle in view coordinates plus the scale needed to map it onto bitmap pixels.
 */
public class CropTransform {
    // the current image scale value
    public float scale;
    // the width of the bitmap
    public float originalWidth;
    // the startX and startY of the crop rect
    public float startX;
    public float startY;
    // the endX and endY of the crop rect
    public float endX;
    public float endY;
    // the width of the crop rect
    public float cropWidth;
    // the height of the crop rect
    public float cropHeight;

    public CropTransform(float scale, float originalWidth, float startX, float startY, float endX, float endY, float cropWidth, float cropHeight) {
        this.scale = scale;
        this.originalWidth = originalWidth;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }

    public Bitmap cropBitmap(final Bitmap bitmap) {
        // View pixels per bitmap pixel. For example, originalWidth 1080, bitmap width 540 and
        // scale 1 give 2, so a 200 px view crop becomes 100 bitmap px.
        float imageScale = originalWidth / bitmap.getWidth() * scale;
        float cropX = Math.abs(startX - endX) / imageScale;
        float cropY = Math.abs(startY - endY) / imageScale;
        float cropWidth = this.cropWidth / imageScale;
        float cropHeight = this.cropHeight / imageScale;
        if (cropX < 0.0f) cropX = 0.0f;
        if (cropY < 0.0f) cropY = 0.0f;
        // Clamps the crop to the bitmap bounds, since createBitmap throws IllegalArgumentException
        // for an area outside the source.
        if (cropY + cropHeight > bitmap.getHeight()) {
            cropHeight = bitmap.getHeight() - cropY;
        }
        if (cropX + cropWidth > bitmap.getWidth()) {
            cropWidth = bitmap.getWidth() - cropX;
        }
        // The casts truncate toward zero, so fractional pixels are dropped.
        return Bitmap.createBitmap(bitmap, (int) cropX, (int) cropY, (int) cropWidth, (int) cropHeight);
    }
}
