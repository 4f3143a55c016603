/*
 * Subclasses supply every view through the one constructor, which copies them into public final
 * fields and attaches the NoInternetBinding include, when one is given, as a contained binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of a list screen with its toolbar and loading, refresh and offline states; only the eight views
 * declared below are kept as fields.
 */
public abstract class ContentBinding extends ViewDataBinding {
    /**
     * Ten views follow the three arguments that go to ViewDataBinding unchanged; subclasses must
     * pass them in exactly this order.
     */
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieView, FloatingActionButton fab, FrameLayout frameLayout, RecyclerView recyclerView, ImageView backButton, NoInternetBinding includedLayout,ProgressBar progressBar, SwipeRefreshLayout swipeRefresh, RelativeLayout relativeLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.includedLayout = includedLayout;
        // register this binding as the container of the included layout's binding
        if (includedLayout != null) {
            setContainedBinding(includedLayout);
        }
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
    }

    public final LottieAnimationView lottieView;

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    public final ImageView backButton;

    public final NoInternetBinding includedLayout;

    public final ProgressBar progressBar;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView titleText;
}
