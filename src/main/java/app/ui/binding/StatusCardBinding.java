/*
 * Abstract holder for a status card's views; the constructor assigns each view argument to a
 * public final field once. StatusCardItemBinding supplies the views from its slot array, and its
 * root, passed as the cardView argument, ends up in instaCard.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.CircleProgress;

public abstract class StatusCardBinding extends ViewDataBinding {

    public final ImageView albumIcon;
    public final CircleProgress circleProgress;
    public final CardView instaCard;
    public final TextView titleText;
    public final RelativeLayout thumbnailLayout;
    public final ImageView moreButton;
    public final TextView hashTagText;
    public final ImageView playButton;
    public final ImageView repostButton;
    public final ImageView thumbnailImage;

    public StatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView albumIcon, CircleProgress circleProgress, CardView cardView, TextView hashTagText, RelativeLayout thumbnailLayout, LinearLayout nameLayout, LinearLayout utilLayout, ImageView moreButton, ImageView playButton, ImageView repostButton, ImageView thumbnailImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumIcon = albumIcon;
        this.circleProgress = circleProgress;
        // instaCard holds the card passed as cardView; in StatusCardItemBinding that card is the
        // layout root from bindings[0].
        this.instaCard = cardView;
        this.titleText = titleText;
        this.thumbnailLayout = thumbnailLayout;
        // moreButton, playButton, repostButton and thumbnailImage are all ImageViews, so only
        // their order in the caller's argument list decides which view each of these fields gets.
        this.moreButton = moreButton;
        this.hashTagText = hashTagText;
        this.playButton = playButton;
        this.repostButton = repostButton;
        this.thumbnailImage = thumbnailImage;
    }


}
