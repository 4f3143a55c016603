/*
 * Exposes the single ViewPager of a pager screen as a final field, taken unchanged from the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {

    public final ViewPager viewPager;

    public ViewPagerBinding(Object bindingComponent, View root, int localFieldCount,
                            ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }

}
