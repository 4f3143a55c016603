/*
 * Holds the video-preview views that callers use: the PlayerView, the back and save icons, two
 * share layouts and the player's progress bar. They are final fields set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPreviewBinding extends ViewDataBinding {
    /**
     * The PlayerView from exo_player_video_detail, slot 5 in ActivityFullvideoBinding.
     */
    public final PlayerView playerView;
    public final ImageView imgIconback;
    public final ImageView imgSaveVideo;
    public final LinearLayout linearLayoutShareVideo;
    public final LinearLayout linearLayoutWhatsappVideo;
    /**
     * The ProgressBar from progressBar_exoplayer, slot 6.
     */
    public final ProgressBar progressBarExoplayer;

    /**
     * Takes twelve views in a fixed order. Several share a type (two ImageViews, three
     * RelativeLayouts, three LinearLayouts), so a caller that mixes them up still compiles.
     */
    public VideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, final PlayerView playerView,
                               final ImageView imgIconback, final ImageView imgSaveVideo, final AspectRatioFrameLayout layoutAspectView,
                               final RelativeLayout linearLayoutDownloadVideo, final LinearLayout linearLayoutShareVideo, final LinearLayout linearLayoutWhatsappVideo,
                               final LinearLayout llShare, final RelativeLayout mainlayout, final ProgressBar progressBarExoplayer,
                               final RelativeLayout toolbar, final View viewMain) {
        // super() runs first, and each final field is assigned only once after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.imgIconback = imgIconback;
        this.imgSaveVideo = imgSaveVideo;
        this.linearLayoutShareVideo = linearLayoutShareVideo;
        this.linearLayoutWhatsappVideo = linearLayoutWhatsappVideo;
        this.progressBarExoplayer = progressBarExoplayer;
    }
}
