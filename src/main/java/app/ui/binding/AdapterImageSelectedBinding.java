/*
 * Binds a selected-image item. An ImageView and three FrameLayouts, found by mapBindings in slots
 * 1 to 4, go to SelectedImageBinding, and the root RelativeLayout in slot 0 stays here as
 * mboundView0. Construction ends in invalidateAll(). After that the dirty flag drops to 0 on
 * executeBindings() and returns to 1 on the next invalidateAll().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class AdapterImageSelectedBinding extends SelectedImageBinding {
    /**
     * The array is created at its declaration, ahead of the static block, because static
     * initializers run in text order and the puts below need it to exist.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.selected_ImageView, 1);
        sViewsWithIds.put(R.id.selectImage_Layout, 2);
        sViewsWithIds.put(R.id.fl_imgdelete, 3);
        sViewsWithIds.put(R.id.editImage_Layout, 4);
    }

    public long mDirtyFlags = -1L;

    public AdapterImageSelectedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are five slots: the root, then selected_ImageView, selectImage_Layout,
        // fl_imgdelete and editImage_Layout at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AdapterImageSelectedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots pass in reverse (4, 3, 2, 1) to fit SelectedImageBinding's order of edit, delete,
        // select, image. The three FrameLayouts share a type, so a swap would compile and attach
        // the wrong view.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (FrameLayout) bindings[3], (FrameLayout) bindings[2],
                (ImageView) bindings[1]);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        // Tag the root view with this binding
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
        // Runs outside the lock, so the monitor is not held while a rebind is requested.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so nothing is observed and this returns false.
        return false;
    }
}
