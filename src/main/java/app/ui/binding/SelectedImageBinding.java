/*
 * Base binding for a selected-image item that keeps three FrameLayouts and the selected ImageView
 * as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SelectedImageBinding extends ViewDataBinding {
    public final FrameLayout editImageLayout;
    public final FrameLayout deleteImageLayout;
    public final FrameLayout selectImageLayout;
    public final ImageView selectedImage;

    /**
     * The three FrameLayout parameters share a type, so a caller that swaps edit, delete and
     * select still compiles. AdapterImageSelectedBinding passes slots 4, 3, 2 here in that order.
     */
    public SelectedImageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout editImageLayout, FrameLayout deleteImageLayout, FrameLayout selectImageLayout, ImageView selectedImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editImageLayout = editImageLayout;
        this.deleteImageLayout = deleteImageLayout;
        this.selectImageLayout = selectImageLayout;
        this.selectedImage = selectedImageView;
    }
}
