package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class HistoryLayoutBinding extends ViewDataBinding {
    /**
     * The four views come sorted by name: emptyView, ivfavourite, mutlilinearMain,
     * videoHistoryList; callers must keep that order.
     */
    public HistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emptyView, LottieAnimationView ivfavourite, LinearLayout mutlilinearMain, RecyclerView videoHistoryList) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
