/*
 * Gives code for a tabbed screen typed access to its back button, tab strip and pager. A subclass
 * constructor fills these fields once, and they are final afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the back button, tab strip and pager of a tabbed screen; only these three of the
 * constructor's views are kept as fields.
 */
public abstract class AlbumsBinding extends ViewDataBinding {
    public final ImageView backButton;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    /**
     * Subclasses pass views already cast and in this exact order; the two RelativeLayout
     * parameters are easy to swap without a compile error.
     */
    public AlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, RelativeLayout relativeMain, TabLayout tabs, RelativeLayout toolbar, TextView toolbarTitle, ViewPager viewPager) {
        // relativeMain, toolbar and toolbarTitle are not stored, so after construction nothing on
        // this type reaches them.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.tabLayout = tabs;
        this.viewPager = viewPager;
    }
}
