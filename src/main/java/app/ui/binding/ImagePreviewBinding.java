/*
 * Holds the image-preview views that callers use, as final fields set once in the constructor from
 * views a subclass found. ActivityFullimageBinding is the subclass that fills them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePreviewBinding extends ViewDataBinding {
    /**
     * The back icon, taken from slot 3 in ActivityFullimageBinding.
     */
    public final ImageView imgIconback;
    public final LinearLayout linearLayoutShareImage;
    public final LinearLayout linearLayoutWhatsappImage;
    /**
     * The ProgressBar from slot 1.
     */
    public final ProgressBar progress;
    public final ImageView saveImage;
    /**
     * The view with id status_img, from slot 4.
     */
    public final ImageView statusImage;

    public ImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView imgIconback, RelativeLayout linearLayoutDownloadImage, LinearLayout linearLayoutShareImage,
                               LinearLayout linearLayoutWhatsappImage, LinearLayout llShare, ProgressBar progress,
                               ImageView saveImage, ImageView statusImage, RelativeLayout toolbar) {
        // super() has to run first, and each final field is assigned exactly once after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIconback = imgIconback;
        this.linearLayoutShareImage = linearLayoutShareImage;
        this.linearLayoutWhatsappImage = linearLayoutWhatsappImage;
        this.progress = progress;
        this.saveImage = saveImage;
        this.statusImage = statusImage;
    }
}
