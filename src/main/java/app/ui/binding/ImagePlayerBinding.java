/*
 * Abstract base holding the one ImageView of the image viewer. A subclass casts it from its mapped
 * slot and passes it to the constructor, and the field is final afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of insta_image_player, the single image viewer.
 */
public abstract class ImagePlayerBinding extends ViewDataBinding {
    public final ImageView imageView;

    public ImagePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
