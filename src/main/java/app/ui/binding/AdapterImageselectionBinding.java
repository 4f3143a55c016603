/*
 * Binds an image-selection card item. mapBindings puts the CardView in slot 1 and the ImageView in
 * slot 2, both go to CardItemBinding, and the root RelativeLayout in slot 0 is kept as
 * mboundView0. mDirtyFlags is the only mutable state: invalidateAll() sets it and requests a
 * rebind, and executeBindings() resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class AdapterImageselectionBinding extends CardItemBinding {
    /**
     * The static block below fills this, and it runs after this initializer.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.selected_ImageView, 2);
    }

    public long mDirtyFlags = -1L;

    public AdapterImageselectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 for the root, 1 for card and 2 for selected_ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdapterImageselectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches CardItemBinding's parameters (card, then image), which here is also
        // slot order.
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[2]);
        mboundView0 = (RelativeLayout) bindings[0];
        // The cast assumes the layout root is a RelativeLayout.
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

    /**
     * Returns true from construction until executeBindings() sets the flag to 0.
     */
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
        // Called after the synchronized block ends, so the monitor on this binding is not held
        // while a rebind is requested.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no change is ever reported.
        return false;
    }
}
