/*
 * Concrete binding for the filter sheet. The constructor maps five slots through sViewsWithIds,
 * passes the four option layouts to BottomFilterBinding and keeps slot 0 as rootLayout. It then
 * tags root with this binding and marks itself dirty, after which the bind cycle only toggles
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class FilterSortBinding extends BottomFilterBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1L, so the binding counts as pending until executeBindings() stores 0.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;


    static {
        sViewsWithIds.put(R.id.ll_random, 1);
        sViewsWithIds.put(R.id.ll_popular, 2);
        sViewsWithIds.put(R.id.ll_new, 3);
        sViewsWithIds.put(R.id.ll_old, 4);
    }

    public FilterSortBinding(DataBindingComponent dataBindingComponent, View root) {
        // The size 5 is the four id entries plus slot 0, which becomes rootLayout.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, sViewsWithIds));
    }

    private FilterSortBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The id slots are random 1, popular 2, new 3 and old 4. The base takes new, old, popular,
        // random, so the slots go in as 3, 4, 2, 1.
        super(dataBindingComponent, root, 0,
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag after mapping, before tagging root with this binding.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // True while bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never triggers a rebind.
        return false;
    }
}
