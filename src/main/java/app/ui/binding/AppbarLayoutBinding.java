/*
 * Base binding for a layout that pairs a LinearLayout of content with an included appbar binding.
 * Subclasses pass both in, and the constructor stores them and registers the appbar as a binding
 * contained in this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AppbarLayoutBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final InstaBinding appbarBinding;

    public AppbarLayoutBinding(Object component, View root, int localFieldsCount, LinearLayout contentLayout,
                               InstaBinding appbarBinding) {
        super(component, root, localFieldsCount);
        this.contentLayout = contentLayout;
        this.appbarBinding = appbarBinding;
        // Link the included appbar binding back to this containing binding.
        if (appbarBinding != null) {
            setContainedBinding(appbarBinding);
        }
    }
}
