/*
 * Abstract base that passes its three arguments straight to ViewDataBinding and adds no fields, so
 * subclasses hold any views they need.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of insta_how_to_download, the how-to card at the foot of the Insta download list; it binds no views.
 */
public abstract class FooterItemBinding extends ViewDataBinding {
    public FooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
