/*
 * Shows one gallery entry as an image, or as a video with a play button. setMediaSource chooses
 * the mode from the file extension through MimeTypes. Images load through Glide into the pinch
 * image view. For videos, Glide loads the source into the image view as a still and the play
 * button is shown; playVideo then swaps in the VideoView. When playback ends or showImage is
 * called, the still and button return, and detaching from the window stops playback.
 */
package f.p.b.d.b.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.instaSaver.design.activities.Activity_GalleryPager;
import com.evlaren.mbitvideostatus.instaSaver.design.customviews.PinchImageView;

import app.ui.binding.InstaContentMediaViewBinding;
import app.media.util.MimeTypes;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class MediaItemView extends FrameLayout {

    public RequestManager requestManager;
    public InstaContentMediaViewBinding binding;
    public PinchImageView imageView;
    public VideoView videoView;
    public View playButton;
    public boolean isVideo = false;
    public View rootView;
    public String mediaSource;
    public Activity_GalleryPager.GalleryItem galleryItem;

    public MediaItemView(Context context) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added with match-parent size so it fills this frame.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.insta_content_media_view, null, false);
        rootView = binding.getRoot();
        addView(rootView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestManager = Glide.with(context);
        imageView = binding.photoView;
        playButton = binding.thumbnail;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * videoView is assigned only when setMediaSource gets a video source, so that call must come
     * first; the play button is wired there for this reason.
     */
    public final void playVideo(String mediaSource) {
        videoView.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        playButton.setVisibility(GONE);
        videoView.setVideoPath(mediaSource);
        videoView.start();
        videoView.requestFocus();
        // When the clip ends, the view goes back to the still image and play button.
        videoView.setOnCompletionListener(mp -> showImage());
        galleryItem = null;
    }

    public void showImage() {
        // Does nothing for image sources, where videoView may never have been assigned.
        if (isVideo) {
            if (videoView != null && videoView.isPlaying()) {
                videoView.stopPlayback();
            }
            playButton.setVisibility(VISIBLE);
            videoView.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
        }
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
        isVideo = MimeTypes.isVideoExtension(mediaSource);
        if (isVideo) {
            // Taken from the binding on the first video source and kept for later ones.
            if (videoView == null) {
                videoView = binding.videoView;
            }
            videoView.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
            playButton.setVisibility(VISIBLE);
            requestManager.load(this.mediaSource).into(imageView);

            final String videoUrl = this.mediaSource;
            // The click plays the source that was current when it was wired.
            playButton.setOnClickListener(v -> playVideo(videoUrl));
            // A view tagged with Integer 0 starts playing at once; other tags wait for a tap.
            if (this.getTag().equals(0)) {
                playVideo(videoUrl);
            }
        } else {
            playButton.setVisibility(GONE);
            // Hides a video left visible by an earlier source when the view is reused for an
            // image.
            if (videoView != null && videoView.getVisibility() == VISIBLE) {
                videoView.setVisibility(GONE);
            }
            if (imageView != null) {
                imageView.setVisibility(VISIBLE);
                try {
                    // DiskCacheStrategy.DATA caches the original fetched data rather than the
                    // transformed result.
                    requestManager.load(this.mediaSource).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
                } catch (OutOfMemoryError e) {
                    System.gc();
                    System.gc();
                    System.gc();
                }
            }
        }
    }

    public String getMediaSource() {
        return mediaSource;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops playback when the view leaves the window, such as when a pager drops the page.
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
    }

}
