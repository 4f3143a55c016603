/*
 * Binds the splash layout, a LinearLayout root with one logo image, to LogoBinding. The public
 * constructor maps the view tree into a slot array, and the private one casts the slots into
 * fields and tags the root with this binding. invalidateAll() then leaves flag 1 set until
 * executeBindings(), which only clears the flags, runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class ActivitySplashscreenBinding extends LogoBinding {

    public static final SparseIntArray idViews = new SparseIntArray();

    static {
        idViews.put(R.id.ivLogo, 1);
    }

    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public ActivitySplashscreenBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root in slot 0 and ivLogo in slot 1 through idViews; null means there are
        // no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, idViews));
    }

    private ActivitySplashscreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after every field is assigned and replaces the initial -1 with 1.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks bit 1 under the lock and calls requestRebind() after releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports success without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }
}
