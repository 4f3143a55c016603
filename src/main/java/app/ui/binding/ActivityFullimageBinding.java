/*
 * Gives a full-image screen typed access to its views. ViewDataBinding.mapBindings fills a
 * ten-slot array using the static id table, and the private constructor passes slots 1 to 9 up to
 * ImagePreviewBinding while keeping slot 0, the root. The local field count is 0, so nothing is
 * observed and mDirtyFlags is the only state. invalidateAll() sets the flag and requests a rebind,
 * executeBindings() clears it without touching any view, and hasPendingBindings() reports whether
 * it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class ActivityFullimageBinding extends ImagePreviewBinding {
    /**
     * Gives each view id its slot index. For example, a view with id status_img lands in slot 4,
     * which the constructor casts to ImageView and passes on as the status image.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.img_iconback, 3);
        sViewsWithIds.put(R.id.status_img, 4);
        sViewsWithIds.put(R.id.ll_share, 5);
        sViewsWithIds.put(R.id.linear_layout_whatsapp_image, 6);
        sViewsWithIds.put(R.id.linear_layout_download_image, 7);
        sViewsWithIds.put(R.id.save_image, 8);
        sViewsWithIds.put(R.id.linear_layout_share_image, 9);
    }

    public final RelativeLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ActivityFullimageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 10 slots because slot 0 holds the root and the table uses 1 to 9. The null
        // means no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityFullimageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow ImagePreviewBinding's parameter order, not slot order. Slot 7, the
        // download RelativeLayout, goes second and slot 2, the toolbar, goes last. A view of the
        // wrong type fails here with ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (RelativeLayout) bindings[7], (LinearLayout) bindings[9],
                (LinearLayout) bindings[6], (LinearLayout) bindings[5], (ProgressBar) bindings[1], (ImageView) bindings[8],
                (ImageView) bindings[4], (RelativeLayout) bindings[2]);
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
