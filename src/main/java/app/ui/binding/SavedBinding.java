/*
 * Binds the saved-items layout. Four ids map to slots 1 to 4, mapBindings builds a five-slot
 * array, and the private constructor casts the slots into SavedListBinding's parameters, keeping
 * the RelativeLayout root from slot 0 in rootLayout. invalidateAll marks dirtyFlags and requests a
 * rebind. executeBindings clears the flag and binds nothing, since the binding has no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class SavedBinding extends SavedListBinding {

    /**
     * Swapping two ids here changes which view lands in each slot. Slot 1 is cast to
     * SwipeRefreshLayout and slot 3 to RelativeLayout, so swapping ids of different view types
     * fails at construction.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final RelativeLayout rootLayout;
    static {
        viewIdMap.put(R.id.swipe_refreshl_whatsapp_saver, 1);
        viewIdMap.put(R.id.recyclersaved, 2);
        viewIdMap.put(R.id.videoEmpty_View, 3);
        viewIdMap.put(R.id.ivfavourite, 4);
    }

    public long dirtyFlags;

    public SavedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // Receives the views already mapped by index so they can be handed to the superclass
    private SavedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is the animation view; order follows SavedListBinding's parameters, not slot
        // numbers.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[4], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (RelativeLayout) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag; the keyed tag set next is what ties the root back to this binding.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since the local field count is 0, so there is never a change to
        // report.
        return false;
    }
}
