/*
 * Concrete binding for the download form. The constructor maps the view tree into six slots
 * through idToIndex and passes slots 1 to 5 to DownloadBaseBinding in its parameter order. It
 * keeps slot 0 as cardRoot, tags root with this binding and calls invalidateAll(). No variables
 * exist, so executeBindings() only resets dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class DownloadBinding extends DownloadBaseBinding {

    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * Starts at -1L, all bits set, so hasPendingBindings() is true before the constructor's invalidateAll() stores 1.
     */
    public long dirtyFlags = -1L;

    /**
     * Holds slot 0 of the mapped array, the one view not listed in idToIndex.
     */
    public final CardView cardRoot;


    static {
        idToIndex.put(R.id.input_layout_url, 1);
        idToIndex.put(R.id.input_url, 2);
        idToIndex.put(R.id.btn_howto, 3);
        idToIndex.put(R.id.btn_download, 4);
        idToIndex.put(R.id.home_directory, 5);
    }


    public DownloadBinding(DataBindingComponent dataBindingComponent, View root) {
        // The size 6 must cover the highest index in idToIndex, here 5, plus slot 0.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, idToIndex));

    }


    private DownloadBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Worked order: btn_download (slot 4) and btn_howto (slot 3) come first, then
        // home_directory (5), input_layout_url (1) and input_url (2).
        super(dataBindingComponent,
                root, 0,
                (Button) bindings[4],
                (Button) bindings[3],
                (TextView) bindings[5],
                (TextInputLayout) bindings[1],
                (MaterialEditText) bindings[2]);
        this.cardRoot = (CardView) bindings[0];
        // Clears the card's tag after mapping, then tags root so the binding can be found from its
        // view.
        this.cardRoot.setTag(null);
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
            // Any non-zero value keeps hasPendingBindings() true. requestRebind() then schedules
            // executeBindings(), which clears it.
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
        return false;
    }
}
