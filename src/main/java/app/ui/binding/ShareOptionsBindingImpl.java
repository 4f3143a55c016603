/*
 * Creates a ShareOptionsBinding from an inflated view tree. mapBindings places the five option
 * texts in slots 1 to 5 by id and the root in slot 0, and the private constructor passes them on
 * in slot order. The root is kept as a LinearLayout and tagged with this binding, and the binding
 * starts dirty. executeBindings has nothing to bind and only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class ShareOptionsBindingImpl extends ShareOptionsBinding {

    /**
     * Option ids keyed to slots; the array size is 6 because slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.copy_all, 1);
        sViewsWithIds.put(R.id.copy, 2);
        sViewsWithIds.put(R.id.copy_hashtags, 3);
        sViewsWithIds.put(R.id.launch, 4);
        sViewsWithIds.put(R.id.redownload, 5);
    }

    public ShareOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ShareOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots pass straight through in order, from slot 1 (R.id.copy_all) as copyAllText to slot
        // 5 (R.id.redownload) as redownloadText.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping.
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 1L;
        }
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
