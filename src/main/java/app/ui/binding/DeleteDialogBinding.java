/*
 * Concrete binding for the delete dialog. Its constructor has mapBindings fill an eight-slot array
 * through idToIndex and casts each slot to the type the base constructor expects. It then tags
 * root with this binding and calls invalidateAll(). With no variables, the bind cycle only moves
 * dirtyFlags between 1 and 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class DeleteDialogBinding extends DeleteDialogBaseBinding {

    /**
     * Ids 1 to 7 plus slot 0 make the eight slots requested from mapBindings. Slot 0 has no id
     * entry and becomes layoutMain.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * Starts at -1L so the binding reports pending work until executeBindings() sets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        idToIndex.put(R.id.layout_main, 1);
        idToIndex.put(R.id.rlexit, 2);
        idToIndex.put(R.id.tv_alert, 3);
        idToIndex.put(R.id.btn_no, 4);
        idToIndex.put(R.id.tv_no, 5);
        idToIndex.put(R.id.btn_yes, 6);
        idToIndex.put(R.id.tv_yes, 7);
    }

    public DeleteDialogBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, null, idToIndex));
    }

    private DeleteDialogBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Worked mapping: btn_no is slot 4 and goes first as btnNo, and btn_yes at slot 6 goes
        // second as btnYes. tv_no and tv_yes, at slots 5 and 7, are passed last.
        super(dataBindingComponent, root, 0,
                (CardView) bindings[4],
                (CardView) bindings[6],
                (FrameLayout) bindings[0],
                (CardView) bindings[1],
                (RelativeLayout) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[7]);
        // Clears the slot-0 view's tag once mapping is done, then stores this binding on root
        // under the dataBinding tag id.
        this.layoutMain.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();

    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            // Any non-zero value means pending, and requestRebind() schedules the
            // executeBindings() that resets it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the variable and reports success for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
