/*
 * Binds a menu layout with five actions. The repost, share, launch, copy and delete TextViews in
 * slots 1 to 5 go to ShareMenuBinding, and the root LinearLayout in slot 0 stays here as
 * mboundView0. After the constructor requests a rebind, mDirtyFlags switches between 1 from
 * invalidateAll() and 0 from executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class InstaVideoplayMoreBinding extends ShareMenuBinding {
    /**
     * These slot numbers decide which array index the constructor must read for each action.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.repost, 1);
        sViewsWithIds.put(R.id.share, 2);
        sViewsWithIds.put(R.id.launch, 3);
        sViewsWithIds.put(R.id.copy, 4);
        sViewsWithIds.put(R.id.delete, 5);
    }

    /**
     * The root of this layout is a LinearLayout, unlike the RelativeLayout roots of the other
     * screens.
     */
    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public InstaVideoplayMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are six slots: the root plus the five actions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private InstaVideoplayMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ShareMenuBinding takes copy, delete, launch, repost, share, so the slots go 4, 5, 3, 1,
        // 2. All five casts are to TextView, so a swapped index still compiles and wires the wrong
        // action.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Tag the root view with this binding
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
        // Reads the flag under the same monitor that invalidateAll() and executeBindings() write
        // it under.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // The flag is set inside the lock, but requestRebind() runs only after the lock is released.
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
        // The local field count is 0, so no change is ever reported.
        return false;
    }
}
