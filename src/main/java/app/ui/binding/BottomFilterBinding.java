/*
 * Base binding for a filter sheet with four LinearLayout options: new, old, popular and random.
 * Subclasses supply the four views in that constructor order. inflate() builds the layout with the
 * default binding component and attaches it to no parent, so the caller places the root view
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public abstract class BottomFilterBinding extends ViewDataBinding {


    public final LinearLayout llNew;
    public final LinearLayout llOld;
    public final LinearLayout llPopular;
    public final LinearLayout llRandom;

    public BottomFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout llNew,
                               LinearLayout llOld,
                               LinearLayout llPopular,
                               LinearLayout llRandom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNew = llNew;
        this.llOld = llOld;
        this.llPopular = llPopular;
        this.llRandom = llRandom;
    }

    /**
     * The implied cast throws ClassCastException if dialog_bottom_filter produces a binding that is not a
     * BottomFilterBinding, such as FilterSortBinding.
     */
    public static BottomFilterBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attachToParent false returns the root detached, so the caller
        // must add it to a container or set it as dialog content.
        return inflateInternal(inflater,
                R.layout.dialog_bottom_filter, null, false, DataBindingUtil.getDefaultComponent());
    }
}
