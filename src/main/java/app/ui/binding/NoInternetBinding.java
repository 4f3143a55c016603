/*
 * Holds the offline notice's root LinearLayout and retry TextView, which a subclass locates and
 * passes in; both stay fixed for the binding's life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of layout_no_internet, the offline notice included in the home and category screens.
 */
public abstract class NoInternetBinding extends ViewDataBinding {
    public final LinearLayout offlineLayout;
    public final TextView retryButton;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks;
     * LayoutNoInternetBinding passes 0.
     */
    public NoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout offlineLayout, TextView retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineLayout = offlineLayout;
        this.retryButton = retryButton;
    }
}
