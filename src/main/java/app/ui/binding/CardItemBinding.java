/*
 * Base binding for a card item that keeps the image view it is given as thumbnailImage. Subclasses
 * such as AdapterImageselectionBinding pass in the views mapBindings found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public final ImageView thumbnailImage;

    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, ImageView selectedImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = selectedImageView;
    }
}
