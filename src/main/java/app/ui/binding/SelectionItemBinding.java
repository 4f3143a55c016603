/*
 * Abstract holder for a selection item's views. The constructor copies the icon, the tab layout,
 * the bottom layout and the label into public final fields, each set once. Parameter order decides
 * which field each view fills, and because both layouts share the LinearLayout type they can be
 * swapped without any error.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SelectionItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final LinearLayout tabLayout;
    public final LinearLayout bottomLayout;
    public final TextView labelText;

    public SelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, LinearLayout tabLayout, LinearLayout bottomLayout, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.tabLayout = tabLayout;
        this.bottomLayout = bottomLayout;
        this.labelText = labelText;
    }


}
