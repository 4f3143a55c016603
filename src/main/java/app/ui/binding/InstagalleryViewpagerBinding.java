/*
 * Abstract base of a paged gallery screen. A subclass passes in a back icon, a title text, an
 * options icon and the pager, and the constructor stores them in final public fields under the
 * names backButton, titleText, optionsButton and viewPager.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class InstagalleryViewpagerBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView titleText;
    public final ImageView optionsButton;
    public final ViewPager viewPager;

    /**
     * The two ImageViews sit first and third, so swapping them compiles but binds the wrong icon.
     */
    public InstagalleryViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView ivheading, ImageView ivOption, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = ivBack;
        this.titleText = ivheading;
        this.optionsButton = ivOption;
        this.viewPager = viewpager;
    }
}
