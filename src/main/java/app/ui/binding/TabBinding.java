/*
 * Binds a tab layout that has a single id. mapBindings builds a two-slot array, with slot 0 the
 * LinearLayout root and slot 1 the tab text, and both go into TabItemBinding's constructor.
 * invalidateAll sets dirtyFlags to 1 and requests a rebind, executeBindings sets it to 0, and
 * there are no variables or observed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class TabBinding extends TabItemBinding {

    /**
     * Only tabTextView is mapped, at slot 1; adding an id means raising the 2 passed to
     * mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tabTextView, 1);
    }

    public long dirtyFlags;

    public TabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    // Receives the views already mapped by index so they can be handed to the superclass
    private TabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] must be a LinearLayout, or this cast fails while the binding is being built.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        // rootLayout here is the superclass field, filled from bindings[0]; this class declares no root
        // of its own.
        this.rootLayout.setTag(null);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
