/*
 * Abstract holder for the crop screen's views. The constructor copies each view argument into a
 * public final field, so every field is set once and never reassigned. CropEditBinding supplies
 * the views from its slot array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evlaren.mbitvideostatus.imagecrop.view.ImageCropView;

public abstract class CropImageBinding extends ViewDataBinding {

    public final CardView cropCard;
    public final ImageCropView cropImageView;
    public final LinearLayout cropLayout;
    /**
     * Filled from the stickerLayout parameter, which CropEditBinding feeds with bindings[10], the
     * fl_sticker slot.
     */
    public final FrameLayout stickerLayout;
    public final CardView fullImageCard;
    public final RelativeLayout fullLayout;

    /**
     * Parameter order, not names, decides which field each view fills; CropEditBinding passes
     * views by bindings index in this order, so reordering parameters means changing that call too.
     */
    public CropImageBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cropCard, ImageCropView cropImageView, LinearLayout cropLayout, FrameLayout stickerLayout, FrameLayout frameLayout, CardView fullImageCard, RelativeLayout fullLayout, ImageView backButton, ImageView imageView, ProgressBar progressBar, ImageView cropDoneButton, TextView cropTitle, TextView fullTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropCard = cropCard;
        this.cropImageView = cropImageView;
        this.cropLayout = cropLayout;
        this.stickerLayout = stickerLayout;
        this.fullImageCard = fullImageCard;
        this.fullLayout = fullLayout;
        this.backButton = backButton;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.cropDoneButton = cropDoneButton;
        this.cropTitle = cropTitle;
        this.fullTitle = fullTitle;
    }

    /**
     * These six fields are declared after the constructor but are still final, so Java requires
     * the constructor to assign each one, which it does.
     */
    public final ImageView backButton;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final ImageView cropDoneButton;
    public final TextView cropTitle;
    public final TextView fullTitle;

}
