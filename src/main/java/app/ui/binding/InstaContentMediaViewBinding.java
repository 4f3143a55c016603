/*
 * Abstract base that gives the media viewer typed, final access to a zoomable photo view, a video
 * view and a thumbnail image, all supplied once by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.evlaren.mbitvideostatus.instaSaver.design.customviews.PinchImageView;

/**
 * InstaContentMediaViewBindingImpl fills photoView, videoView and thumbnail from slots 1, 2 and 3. thumbnail
 * is the view whose id is video_flag.
 */
public abstract class InstaContentMediaViewBinding extends ViewDataBinding {

    public final PinchImageView photoView;
    public final ImageView thumbnail;
    public final VideoView videoView;


    /**
     * The parameter order is photoView, thumbnail, videoView rather than the slot order 1, 2, 3,
     * so a subclass must cross the last two casts.
     */
    public InstaContentMediaViewBinding(Object component, View root, int fieldCount,
                                PinchImageView photoView,
                                ImageView thumbnail,
                                VideoView videoView) {
        super(component, root, fieldCount);
        this.photoView = photoView;
        this.thumbnail = thumbnail;
        this.videoView = videoView;
    }

}
