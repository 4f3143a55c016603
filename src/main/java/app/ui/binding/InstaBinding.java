/*
 * Abstract base for a tabbed screen binding that holds back and header icons, a TabLayout and the
 * binding of an included content layout, each set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class InstaBinding extends ViewDataBinding {

    public final ImageView iconBack;

    public final ImageView insIcon;

    public final ViewPagerBinding contentLayout;

    public final TabLayout tabs;

    /**
     * Subclasses pass their views in this exact order after the three ViewDataBinding arguments.
     */
    public InstaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconBack, ImageView insIcon, ViewPagerBinding contentLayout, RelativeLayout toolbarLayout, TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconBack = iconBack;
        this.insIcon = insIcon;
        this.contentLayout = contentLayout;
        // register this binding as the container of the included layout's binding
        if (contentLayout != null) {
            setContainedBinding(contentLayout);
        }
        this.tabs = tabs;
    }
}
