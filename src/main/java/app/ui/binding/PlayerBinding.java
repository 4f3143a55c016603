/*
 * Abstract base for the video player screen binding. The subclass passes its mapped views and the
 * included download layout binding in constructor order, and eight of them become public final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBinding extends ViewDataBinding {
    public final ImageView backButton;

    public final PlayerView playerView;

    /**
     * Null only when the subclass passes no include; ActivityVideoPlayerBinding uses it without a
     * null check.
     */
    public final LikeItemBinding downloadLayout;

    public final LinearLayout notifyLayout;

    public final RelativeLayout mainLayout;

    public final ProgressBar progressBar;

    public final TextView createText;

    public final TextView proText;

    /**
     * Eleven views follow the three ViewDataBinding arguments. notifyLayout and toplayout are both
     * LinearLayouts, and createText and proText are both TextViews, so swapping either pair still
     * compiles.
     */
    public PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, PlayerView playerView, AspectRatioFrameLayout aspectRatioLayout, LikeItemBinding downloadLayout, LinearLayout notifyLayout, LinearLayout toplayout, RelativeLayout mainLayout, ProgressBar progressBar, TextView createText, TextView proText, FrameLayout videoFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.playerView = playerView;
        this.downloadLayout = downloadLayout;
        // register this binding as the container of the included layout's binding
        if (downloadLayout != null) {
            setContainedBinding(downloadLayout);
        }
        this.notifyLayout = notifyLayout;
        this.mainLayout = mainLayout;
        this.progressBar = progressBar;
        this.createText = createText;
        this.proText = proText;
    }
}
