/*
 * Abstract holder for a tabbed screen's toolbar and pager views. A subclass casts the mapped views
 * and passes them in, and this constructor stores them in final public fields that cannot change
 * afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Base type for the WhatsApp saver screen: toolbar buttons, tabs and the pager.
 */
public abstract class ActivityWhatsappBinding extends ViewDataBinding {


    public final ImageView backButton;
    public final ImageView whatsAppButton;
    public final RelativeLayout toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * The argument order must match the casts in ActivityWhatsappBindingImpl. The AppBarLayout is accepted but
     * not exposed as a field.
     */
    public ActivityWhatsappBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, ImageView backButton, ImageView whatsAppButton, RelativeLayout toolbarLayout, TabLayout tabLayout, ViewPager viewPager) {
        // localFieldCount goes to ViewDataBinding unchanged; the Impl passes 0 because it observes
        // no fields.
        super(bindingComponent, root, localFieldCount);

        this.backButton = backButton;
        this.whatsAppButton = whatsAppButton;
        this.toolbarLayout = toolbarLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
