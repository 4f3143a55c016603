/*
 * Binds the favourites list layout. It maps four view ids to slots 1 to 4, builds a five-slot
 * array with mapBindings and casts the slots into HistoryLayoutBinding's constructor. The root
 * sits at slot 0 as a RelativeLayout kept in rootLayout. The binding holds no variables:
 * invalidateAll marks dirtyFlags and requests a rebind, and executeBindings just clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class FavouriteListBinding extends HistoryLayoutBinding {

    /**
     * Slot numbers are the indexes the private constructor reads, so content_frame at 1 becomes
     * the first LinearLayout argument and list_empty at 3 the second.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final RelativeLayout rootLayout;
    static {
        viewIdMap.put(R.id.content_frame, 1);
        viewIdMap.put(R.id.rvVideoAlbum, 2);
        viewIdMap.put(R.id.list_empty, 3);
        viewIdMap.put(R.id.ivfavourite, 4);
    }

    public long dirtyFlags;

    public FavouriteListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // Receives the views already mapped by index so they can be handed to the superclass
    private FavouriteListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LottieAnimationView) bindings[4],
                (LinearLayout) bindings[3], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag; the keyed tag set on the next line is a separate slot and
        // holds the binding.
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
        // Returns true for every id without storing anything, so callers always see the variable
        // as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
