/*
 * Abstract holder for a shared-item card's views. The constructor copies the card, the delete,
 * thumbnail and share images, the buttons layout and the caption into public final fields. Three
 * ImageView parameters sit side by side, so a caller that passes them in the wrong order compiles
 * and runs but wires each field to the wrong image.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ShareItemBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView deleteImage;
    public final ImageView thumbImage;
    public final ImageView shareImage;
    public final LinearLayout buttonsLayout;
    public final TextView captionText;

    public ShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView deleteImage, ImageView thumbImage, ImageView shareImage, LinearLayout buttonsLayout, LinearLayout linearLayout, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.deleteImage = deleteImage;
        this.thumbImage = thumbImage;
        this.shareImage = shareImage;
        this.buttonsLayout = buttonsLayout;
        this.captionText = captionText;
    }


}
