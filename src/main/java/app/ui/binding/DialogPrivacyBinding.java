/*
 * Binds the privacy dialog layout, a RelativeLayout root with agree and disagree text views, to
 * PrivacyDialogBinding. The public constructor maps three slots, and the private one fills the
 * inherited fields and tags the root. invalidateAll() leaves flag 1 set until executeBindings()
 * clears it; no view values are ever set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class DialogPrivacyBinding extends PrivacyDialogBinding {

    public static final SparseIntArray idViews = new SparseIntArray();

    static {
        idViews.put(R.id.txt_disagree, 1);
        idViews.put(R.id.txt_agree, 2);
    }

    /**
     * Starts with every bit set, so the binding is dirty until executeBindings() runs.
     */
    public long dirtyFlags = -1;

    public final RelativeLayout rootLayout;

    public DialogPrivacyBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in 0, txt_disagree in 1 and txt_agree in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idViews));
    }

    private DialogPrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, txt_agree, goes first because PrivacyDialogBinding takes agreeText before
        // disagreeText; both are TextViews, so swapped slots would still compile.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only resets the flags, because nothing in this layout is bound to data.
     */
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
     * Marks bit 1, then calls requestRebind() outside the lock.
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
        // Reports every variable as handled without keeping it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
