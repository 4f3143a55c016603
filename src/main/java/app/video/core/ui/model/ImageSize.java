/*
 * A mutable pair of ints, aspectX and aspectY, set by the constructor and changeable through the
 * public fields.
 */
package app.video.core.ui.model;

/**
 * Pixel size of one template image slot.
 */
public class ImageSize {
    public int aspectX;
    public int aspectY;

    public ImageSize(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }
}
