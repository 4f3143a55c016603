/*
 * Abstract base for a theme row binding: the subclass passes ten views in constructor order, and
 * eight of them are kept as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.like.LikeButton;

public abstract class ThemeItemBinding extends ViewDataBinding {
    /**
     * A CardView field, separate from ViewDataBinding's getRoot(); RowVideoItemBinding fills it
     * with slot 0, the layout root.
     */
    public final CardView root;

    public final LikeButton favouriteButton;

    public final ImageView thumbImage;

    public final ImageView thumbDownload;

    public final LinearLayout progressView;

    public final TextView useThemeText;

    public final TextView videoNameText;

    public final TextView progressText;

    /**
     * useThemeText, videoNameText and progressText are all TextViews, and thumb and thumbDownload
     * are both ImageViews, so a subclass that swaps them still compiles.
     */
    public ThemeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView root, LikeButton favouriteButton, ImageView thumb, ImageView thumbDownload, LinearLayout progressView, RelativeLayout relMain, SpinKitView spinKit,  TextView useThemeText, TextView videoNameText, TextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.favouriteButton = favouriteButton;
        this.thumbImage = thumb;
        this.thumbDownload = thumbDownload;
        this.progressView = progressView;
        this.useThemeText = useThemeText;
        this.videoNameText = videoNameText;
        this.progressText = progressText;
    }
}
