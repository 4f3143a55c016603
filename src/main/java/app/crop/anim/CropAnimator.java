/*
 * Moves an ImageCropView by a total offset of (targetX, targetY) over durationMillis with a cubic
 * ease-out. Each run() computes how far along the curve the current time is, moves the view by the
 * difference from the previous step, and posts itself again on the view's handler until the
 * duration has elapsed.
 */
package app.crop.anim;

import com.evlaren.mbitvideostatus.imagecrop.view.ImageCropView;

public class CropAnimator implements Runnable {

    public final ImageCropView view;

    public final double durationMillis;
    public final long startTimeMillis;
    public final double targetX;
    public final double targetY;

    /**
     * Offset already applied to the view, so each step moves only by the newly eased distance.
     */
    public double lastX;
    public double lastY;

    public CropAnimator( ImageCropView view, double durationMillis, long startTimeMillis, double targetX, double targetY )
    {
        this.view = view;

        this.durationMillis = durationMillis;
        this.startTimeMillis = startTimeMillis;
        this.targetX = targetX;
        this.targetY = targetY;
        lastX = 0.0;
        lastY = 0.0;
    }

    @Override
    public void run()
    {
        long now = System.currentTimeMillis();
        // Clamps elapsed time to the duration so the final step lands exactly on the target.
        double currentMs = Math.min( durationMillis, now - startTimeMillis );

        // cubic ease-out of the elapsed time
        double t = currentMs / durationMillis - 1.0;
        // Progress 0..1 maps to t -1..0; halfway, t = -0.5 gives eased 0.875, so 87.5% of the
        // offset is applied.
        double eased = t * t * t + 1.0;

        double x = targetX * eased;

        final double y = eased * targetY;

        view.moveBy( ( x - lastX ), ( y - lastY ) );

        lastX = x;
        lastY = y;

        // The step that reaches the full duration is not reposted, which ends the animation.
        if ( currentMs < durationMillis )
        {
            view.handler.post( this );
        }
    }

}
