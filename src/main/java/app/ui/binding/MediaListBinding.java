package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class MediaListBinding extends ListScreenBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1L, with all bits set, so the binding counts as pending until executeBindings() sets it to 0.
     * Read and write it only while holding the lock on this.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.swipe_refreshl_whatsapp_saver, 1);
        sViewsWithIds.put(R.id.recyclerViewMedia, 2);
        sViewsWithIds.put(R.id.videoEmpty_View, 3);
        sViewsWithIds.put(R.id.ivfavourite, 4);
    }

    public MediaListBinding(DataBindingComponent dataBindingComponent, View root) {
        // The count 5 is the highest mapped index, 4, plus one. Slot 0 is kept here as rootLayout
        // rather than passed to the superclass.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, sViewsWithIds));
    }

    private MediaListBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (LottieAnimationView) bindings[4], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (RelativeLayout) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag. The next line stores the binding under a keyed tag, which is
        // separate, so the two do not overwrite each other.
        this.rootLayout.setTag(null);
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
            return false;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
