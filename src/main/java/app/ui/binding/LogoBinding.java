/*
 * Abstract base that holds a single logo ImageView, set once through the constructor by subclasses
 * such as ActivitySplashscreenBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LogoBinding extends ViewDataBinding {
    public final ImageView logo;

    public LogoBinding(Object bindingComponent, View view, int localFieldCount, ImageView logo) {
        super(bindingComponent, view, localFieldCount);
        this.logo = logo;
    }
}
