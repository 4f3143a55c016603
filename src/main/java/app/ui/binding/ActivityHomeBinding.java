/*
 * Holds typed references to the home screen's views for the data-binding runtime. A generated
 * subclass passes the views to the constructor, which stores them in final fields and registers
 * the nested no-internet binding as contained, so the runtime handles it together with this
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base for the main screen layout; the nested no-internet layout has its own binding, kept in
 * noInternetBinding.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    public final LottieAnimationView emptyAnimation;
    public final RecyclerView recyclerView;
    public final FloatingActionButton createFab;
    public final RecyclerView listView;
    public final ImageView moreButton;
    public final ImageView settingsButton;
    public final LinearLayout creationLayout;
    public final LinearLayout favouriteLayout;
    public final LinearLayout instaSaverLayout;
    public final LinearLayout whatsappSaverLayout;
    public final NoInternetBinding noInternetBinding;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Seventeen views arrive by position; five are LinearLayouts and two each are RecyclerViews
     * and ImageViews, so a swap among those compiles but binds the wrong view.
     */
    public ActivityHomeBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                        final LottieAnimationView emptyAnimation, final RecyclerView recyclerView,
                        final FloatingActionButton createFab, final FrameLayout flFragmentcontainer,
                        final RecyclerView listView, final ImageView moreButton, final ImageView settingsButton,
                        final LinearLayout historyLayout, final LinearLayout creationLayout,
                        final LinearLayout favouriteLayout, final LinearLayout instaSaverLayout,
                        final LinearLayout whatsappSaverLayout, final NoInternetBinding noInternetBinding,
                        final ProgressBar progressBar, final SwipeRefreshLayout swipeRefresh,
                        final RelativeLayout toolbar, final TextView tvSavemode) {
        // The component, root view and local field count go straight to ViewDataBinding, which
        // Java requires to run before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyAnimation = emptyAnimation;
        this.recyclerView = recyclerView;
        this.createFab = createFab;
        this.listView = listView;
        this.moreButton = moreButton;
        this.settingsButton = settingsButton;
        this.creationLayout = creationLayout;
        this.favouriteLayout = favouriteLayout;
        this.instaSaverLayout = instaSaverLayout;
        this.whatsappSaverLayout = whatsappSaverLayout;
        // This is stored even when null, so callers must check it before use.
        this.noInternetBinding = noInternetBinding;
        // Mark this binding as the one containing the included layout
        if (noInternetBinding != null) {
            // Skipped when the included layout is absent; the field above is then null as well.
            setContainedBinding(noInternetBinding);
        }
        // The remaining fields are set after the contained binding is registered; nothing in the
        // constructor reads them, so their order is free.
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }
}
