/*
 * Exposes a video album screen's content frame and list as final fields; the animation view and
 * empty-list layout are passed in but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class VideoAlbumBinding extends ViewDataBinding {

    public final LinearLayout contentFrame;

    public final RecyclerView videoAlbumList;

    public VideoAlbumBinding(Object bindingComponent, View root, int localFieldCount,
                             LinearLayout contentFrame, LottieAnimationView pickAVideo,
                             LinearLayout listEmpty, RecyclerView videoAlbumList) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.videoAlbumList = videoAlbumList;
    }
}
