/*
 * Builds a VideoAlbumBinding from an inflated view tree. mapBindings fills a 5-slot array through
 * sViewsWithIds, and the private constructor casts four slots into the base constructor and keeps
 * the root as rootLayout. The root is then tagged with this binding, and invalidateAll marks it
 * dirty and schedules a rebind. With no variables or observable fields, that rebind only clears
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class VideoAlbumBindingImpl extends VideoAlbumBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    /**
     * Root view from slot 0, cast to RelativeLayout.
     */
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 1);
        sViewsWithIds.put(R.id.rvVideoAlbum, 2);
        sViewsWithIds.put(R.id.list_empty, 3);
        sViewsWithIds.put(R.id.ivfavourite, 4);
    }

    public VideoAlbumBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VideoAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is contentFrame, slot 2 the album list (R.id.rvVideoAlbum), slot 3 the empty-list
        // layout and slot 4 the animation view; the base constructor's parameter order differs
        // from the slot order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LottieAnimationView) bindings[4],
                (LinearLayout) bindings[3], (RecyclerView) bindings[2]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores any variable id and value and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
