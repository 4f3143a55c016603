/*
 * Binding for a category item layout. The constructor maps the view tree into a four-slot array
 * and hands the image, two LinearLayouts and the text view to SelectionItemBinding. It then tags
 * root with this binding and marks itself dirty. No variables are bound, so executeBindings() only
 * clears the dirty flags that invalidateAll() sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class CategoryItemBinding extends SelectionItemBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 has no id entry here and
     * is passed on as the second LinearLayout argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1L, all 64 bits set, so hasPendingBindings() reports pending work until executeBindings() clears it. Only zero
     * versus non-zero is ever tested.
     */
    public long dirtyFlags = -1L;


    static {
        sViewsWithIds.put(R.id.ll_bg, 1);
        sViewsWithIds.put(R.id.cat_img, 2);
        sViewsWithIds.put(R.id.tabTextView, 3);
    }


    public CategoryItemBinding(DataBindingComponent dataBindingComponent, View root) {
        // The size 4 is the three id entries, slots 1 to 3, plus slot 0; it must cover the highest
        // index in sViewsWithIds.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, sViewsWithIds));

    }


    private CategoryItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0,
                (ImageView) bindings[2],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[0],
                (TextView) bindings[3]);
        // Clears this view's tag once mapping is done, then stores this binding on root under the
        // dataBinding id so it can be looked up from the view.
        this.bottomLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Stores 1 in place of the initial -1L. Any non-zero value keeps hasPendingBindings()
            // true until the next executeBindings().
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value without storing it, and returns true in every case.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
