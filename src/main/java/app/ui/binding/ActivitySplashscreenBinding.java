package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import bindings.support.BindingComponent;
import bindings.support.res.BindingIds;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class ActivitySplashscreenBinding extends LogoBinding {

    /**
     * Slot 0 is the root layout and slot 1 the logo, which is why mapBindings is given a size of
     * 2.
     */
    public static final SparseIntArray idViews = new SparseIntArray();

    static {
        idViews.put(R.id.ivLogo, 1);
    }

    /**
     * Minus one sets every bit, so a fresh binding reports dirty.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public ActivitySplashscreenBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, idViews));
    }

    private ActivitySplashscreenBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Attaches this binding to its root view for later lookup.
        root.setTag(BindingIds.dataBinding, this);
        // Runs only after all fields are set.
        g();
    }

    /**
     * Clears all dirty bits.
     */
    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks bit 1 under the lock and calls l() after releasing it.
     */
    @Override
    public void g() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        l();
    }

}
