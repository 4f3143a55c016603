/*
 * Binds a folder row whose root RelativeLayout, slot 0, is handed to FolderBinding as
 * folderContainer instead of being kept in a field of its own. The foldername TextView sits in
 * slot 1. After construction the dirty flag is the only state: invalidateAll() sets it,
 * executeBindings() clears it and hasPendingBindings() tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class AdapterFolderBinding extends FolderBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.foldername, 1);
    }

    public long mDirtyFlags = -1L;

    public AdapterFolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are two slots: 0 for the root and 1 for foldername.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AdapterFolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast to RelativeLayout here, so the layout's root element has to be one or
        // the cast fails.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RelativeLayout) bindings[0]);
        // super() has already assigned folderContainer, so the root's plain tag can be cleared
        // through it. The keyed dataBinding tag set below uses a separate slot.
        folderContainer.setTag(null);
        // Tag the root view with this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // With the flag at 1, hasPendingBindings() is true until the first executeBindings().
        invalidateAll();
    }

    /**
     * Clears the dirty flag under the same lock that hasPendingBindings() and invalidateAll() use.
     */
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and false is returned for
        // every call.
        return false;
    }
}
