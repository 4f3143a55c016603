/*
 * Base binding for a history list that exposes the empty-state layout and the RecyclerView as
 * final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class VideoHistoryBinding extends ViewDataBinding {
    public final RelativeLayout emptyView;
    public final RecyclerView videoHistoryList;

    /**
     * Takes the animation view first, then the empty view and the list.
     * FragmentInstahistoryBinding passes slots 3, 2, 1 in that order.
     */
    public VideoHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView ivfavourite, RelativeLayout videoEmptyView, RecyclerView videoHistoryList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = videoEmptyView;
        this.videoHistoryList = videoHistoryList;
    }
}
