/*
 * Binds the video-creation dialog layout, a CardView root with one progress text view, to
 * CreatingDialogBinding. Construction maps two slots, stores the root card and tags the root view
 * with this binding. It then calls invalidateAll(), whose flag 1 stays set until executeBindings()
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class DialogVideocreatingBinding extends CreatingDialogBinding {

    public static final SparseIntArray idViews = new SparseIntArray();

    static {
        idViews.put(R.id.txt_progress, 1);
    }

    /**
     * Every bit is set at the start; invalidateAll() in the constructor replaces the value with 1.
     */
    public long dirtyFlags = -1;

    public final CardView rootCard;

    public DialogVideocreatingBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the CardView root and slot 1 the txt_progress view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, idViews));
    }

    private DialogVideocreatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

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
     * Sets bit 1 under the lock and requests a rebind only after releasing it.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist here, so no change ever triggers a rebind.
        return false;
    }
}
