/*
 * Binds a download-list fragment layout. mapBindings finds the downloading_list RecyclerView in
 * slot 1 and the root RelativeLayout in slot 0. The RecyclerView goes up to DownloadingListBinding
 * as downloadingList and the root is kept as mboundView0. The dirty flag is 1 after construction
 * and drops to 0 when executeBindings() runs, which is all hasPendingBindings() checks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class FragmentInstadownloadBinding extends DownloadingListBinding {
    /**
     * The static block that follows fills this after the initializer has created it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.downloading_list, 1);
    }

    public long mDirtyFlags = -1L;

    public FragmentInstadownloadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are two slots, the root and downloading_list. The count must stay one above the
        // highest slot in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentInstadownloadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException if the view with id downloading_list is not a
        // RecyclerView.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        // Tag the root view with this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag, so hasPendingBindings() is true until the first executeBindings().
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Taking the same monitor as hasPendingBindings() means a reader sees either the old or
        // the cleared value, never a torn long.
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

    /**
     * Marks the binding dirty, then calls requestRebind() after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this returns false for every call.
        return false;
    }
}
