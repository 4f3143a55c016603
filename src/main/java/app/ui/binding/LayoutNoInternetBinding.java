/*
 * Wraps an inflated offline-notice view. mapBindings collects the root LinearLayout and the view
 * with id txt_retry into a two-slot array. The constructor passes both to NoInternetBinding, tags
 * the root with this binding and marks it dirty. No variables are bound, so a rebind only clears
 * mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

/**
 * Binding of layout_no_internet; its root is the offline layout itself.
 */
public class LayoutNoInternetBinding extends NoInternetBinding {
    /**
     * Maps txt_retry to slot 1; slot 0 is the root, which is why mapBindings is asked for an array
     * of size 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_retry, 1);
    }

    public final LinearLayout mboundView0;

    /**
     * Starts with every bit set; invalidateAll sets it to 1 and executeBindings sets it back to 0.
     */
    public long mDirtyFlags = -1L;

    public LayoutNoInternetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutNoInternetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // The data binding library reads this tag to find the binding that belongs to the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings, which here only resets the dirty flag.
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
