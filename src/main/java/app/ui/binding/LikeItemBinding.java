/*
 * Base binding for a list item with a like button, a favourite icon, a name label and action, left
 * and right layouts. Subclasses pass eight views positionally. The constructor stores the like
 * button, the favourite icon, the three layouts and the name label as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.like.LikeButton;

public abstract class LikeItemBinding extends ViewDataBinding {
    public final LikeButton likeButton;
    public final ImageView ivFavourite;
    public final LinearLayout llAction;
    public final LinearLayout llLeft;
    public final LinearLayout llRight;
    public final TextView tvName;


    /**
     * Image, layout and text parameters of the same type sit side by side, so a swapped argument
     * would compile but bind the wrong view.
     */
    public LikeItemBinding(Object component, View view, int fieldCount,
                           LikeButton likeButton,
                           ImageView ivFavourite,
                           ImageView ivExtra,
                           LinearLayout llAction,
                           LinearLayout llLeft,
                           LinearLayout llRight,
                           TextView tvName,
                           TextView tvExtra) {

        super(component, view, fieldCount);
        this.likeButton = likeButton;
        this.ivFavourite = ivFavourite;
        this.llAction = llAction;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvName = tvName;
    }
}
