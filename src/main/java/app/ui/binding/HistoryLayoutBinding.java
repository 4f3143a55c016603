package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class HistoryLayoutBinding extends ViewDataBinding {
    /**
     * The four views come sorted by name: contentFrame, ivfavourite, listEmpty,
     * videoHistoryList; callers must keep that order.
     */
    public HistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentFrame, LottieAnimationView ivfavourite, LinearLayout listEmpty, RecyclerView videoHistoryList) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
