/*
 * Concrete binding of the media viewer layout. The public constructor has mapBindings walk the
 * view tree into a four-slot array using idToIndex. The private constructor casts the slots, hands
 * three of them to InstaContentMediaViewBinding and keeps the root. There are no variables or
 * observable fields, so the remaining methods only move dirtyFlags between 0 and 1 under the
 * object's lock and ask the library to rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.instaSaver.design.customviews.PinchImageView;

public class InstaContentMediaViewBindingImpl extends InstaContentMediaViewBinding {

    /**
     * Id to slot table read by mapBindings. The static block fills it before any instance can be
     * built.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * Starts at -1L, all bits set, so hasPendingBindings() is true until executeBindings() stores 0.
     */
    public long dirtyFlags = -1L;

    /**
     * Root view from slot 0, kept here because the parent type has no field for it.
     */
    public final RelativeLayout rootLayout;


    static {

        // Index 0 is left out on purpose: bindings[0] becomes rootLayout. Indices 1 to 3 must stay
        // below the count 4 passed to mapBindings.
        idToIndex.put(R.id.imageView, 1);
        idToIndex.put(R.id.videoView, 2);
        idToIndex.put(R.id.video_flag, 3);
    }

    public InstaContentMediaViewBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The count 4 is one more than the highest index, 3. A smaller count leaves no slot for
        // video_flag.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, idToIndex));
    }

    private InstaContentMediaViewBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 3, the video_flag view, is passed as thumbnail and slot 2 as videoView, to fit the
        // parent's parameter order.
        super(dataBindingComponent, root, 0,
                (PinchImageView) bindings[1],
                (ImageView) bindings[3],
                (VideoView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag. The keyed tag set on root next holds this binding, and the two do
        // not overlap.
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the data binding key, so it can be found from the
        // view.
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
        // Returns false because no observable field is registered; the parent was given 0 local
        // fields.
        return false;
    }
}
