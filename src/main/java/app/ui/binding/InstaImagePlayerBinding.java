/*
 * Concrete binding of the image viewer layout. mapBindings fills a two-slot array: the FrameLayout
 * root at slot 0 and the image_view view at slot 1, which is passed to ImagePlayerBinding as
 * imageView. The dirty-flag methods only track whether a rebind is pending, because nothing is
 * bound from data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

/**
 * Binding of insta_image_player.
 */
public class InstaImagePlayerBinding extends ImagePlayerBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only one id is mapped, so slot 1 is the highest index and the count below is 2.
        sViewsWithIds.put(R.id.image_view, 1);
    }

    public final FrameLayout mboundView0;

    public long mDirtyFlags = -1L;

    public InstaImagePlayerBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 is the single mapped id plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private InstaImagePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image_view view must be an ImageView or a subclass, or this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        // The root must be a FrameLayout in the layout for this cast to succeed.
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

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
