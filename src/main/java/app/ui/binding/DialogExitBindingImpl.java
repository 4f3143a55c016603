/*
 * Concrete binding for the exit dialog. mapBindings fills a three-slot array, the two buttons are
 * cast to TextView and passed to DialogExitBinding, and the CardView root is kept here. The
 * dirty-flag methods only record whether a rebind is pending, because the layout binds no data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

/**
 * Binding of dialog_exit.
 */
public class DialogExitBindingImpl extends DialogExitBinding {
    /**
     * btn_no goes to slot 1 and btn_yes to slot 2, matching the parent's argument order of
     * noButton then yesButton.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_no, 1);
        sViewsWithIds.put(R.id.btn_yes, 2);
    }

    public final CardView mboundView0;

    /**
     * -1L until the constructor's invalidateAll stores 1.
     */
    public long mDirtyFlags = -1L;

    public DialogExitBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogExitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both buttons must be TextViews or subclasses in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        // Stores this binding on the root under the data binding key, so it can be found from the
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
