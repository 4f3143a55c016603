/*
 * Abstract base for tab bindings that keeps just the root layout in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the root layout handed in by TabBinding as bindings[0].
 */
public abstract class TabItemBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public TabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView tabTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here; TabBinding clears this view's tag right after this constructor returns.
        this.rootLayout = rootLayout;
    }


}
