/*
 * Binds a history fragment layout made of a RecyclerView list, an empty-state RelativeLayout and a
 * LottieAnimationView, mapped to slots 1 to 3. The root RelativeLayout in slot 0 is kept as
 * mboundView0. VideoHistoryBinding receives the three mapped views. From then on only the dirty
 * flag changes, between 1 after invalidateAll() and 0 after executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class FragmentInstahistoryBinding extends VideoHistoryBinding {
    /**
     * The static block can fill this only because this initializer runs first.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.video_history_list, 1);
        sViewsWithIds.put(R.id.videoEmpty_View, 2);
        sViewsWithIds.put(R.id.ivfavourite, 3);
    }

    public long mDirtyFlags = -1L;

    public FragmentInstahistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root, the list, the empty view and ivfavourite.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentInstahistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // VideoHistoryBinding takes the animation view, the empty view and the list in that order,
        // so the slots pass as 3, 2, 1.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[3], (RelativeLayout) bindings[2],
                (RecyclerView) bindings[1]);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Construction ends dirty: mDirtyFlags becomes 1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction until executeBindings() clears the flag.
     */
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
        // Requested after the lock is released, so scheduling does not hold this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so this reports no change.
        return false;
    }
}
