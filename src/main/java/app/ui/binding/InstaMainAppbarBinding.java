/*
 * Binds the tabbed app bar screen, a CoordinatorLayout root with toolbar views, a tab strip and an
 * included insta_main_content layout, to InstaBinding. The included binding is part of the rebind
 * cycle: invalidateAll() and executeBindings() act on it after this binding, and
 * hasPendingBindings() reports pending work in either. No view values are set; the flags only
 * track pending rebinds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class InstaMainAppbarBinding extends InstaBinding {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray idViews;

    static {
        // Sized to the six slots; the include inside the root, slot 0, puts its binding into slot
        // 1.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"insta_main_content"}, new int[]{1}, new int[]{R.layout.insta_main_content});
        idViews = new SparseIntArray();
        idViews.put(R.id.rl_toolbar, 2);
        idViews.put(R.id.img_iconback, 3);
        idViews.put(R.id.ins_icon, 4);
        idViews.put(R.id.slidindg_tabs, 5);
    }

    public long dirtyFlags = -1;

    public final CoordinatorLayout rootLayout;

    public InstaMainAppbarBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root in 0, the included binding in 1, and rl_toolbar through
        // slidindg_tabs in 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, idViews));
    }

    private InstaMainAppbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow InstaBinding's order: img_iconback from slot 3, ins_icon from slot 4,
        // the included binding from slot 1, rl_toolbar from slot 2, then the tabs from slot 5.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (ImageView) bindings[4],
                (ViewPagerBinding) bindings[1], (RelativeLayout) bindings[2], (TabLayout) bindings[5]);
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears own flags, then calls executeBindingsOn() on contentLayout outside the lock.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(contentLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // contentLayout is used here and in invalidateAll() without a null check, so the layout
        // must contain the include; this check runs outside the lock.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit value 2 rather than 1, matching the one local field passed to super; contentLayout is
     * invalidated before requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
