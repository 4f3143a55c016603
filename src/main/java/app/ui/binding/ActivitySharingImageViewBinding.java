/*
 * Binds the image sharing screen's views for code that works with them. The public constructor has
 * mapBindings walk the inflated layout into a five-slot array, with the root at slot 0 and the
 * four ids of sViewsWithIds at slots 1 to 4. The private constructor then copies each slot into a
 * typed final field. The layout has no variables, so executeBindings, hasPendingBindings and
 * invalidateAll only move mDirtyFlags between 0 and 1 under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

/**
 * Binding of activity_sharing_image_view, the viewer for a saved image with its share actions.
 */
public class ActivitySharingImageViewBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; every index must stay
     * below the count 5 passed in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_iconback, 1);
        sViewsWithIds.put(R.id.status_img, 2);
        sViewsWithIds.put(R.id.linear_layout_whatsapp_image, 3);
        sViewsWithIds.put(R.id.linear_layout_share_image, 4);
    }

    public final RelativeLayout mboundView0;
    public final ImageView backButton;
    public final ImageView imageView;
    public final LinearLayout whatsappLayout;
    public final LinearLayout shareLayout;

    /**
     * Starts at -1L, so the binding reports pending work until the constructor's invalidateAll
     * stores 1.
     */
    public long mDirtyFlags = -1L;

    public ActivitySharingImageViewBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is four mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivitySharingImageViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.whatsappLayout = (LinearLayout) bindings[3];
        this.shareLayout = (LinearLayout) bindings[4];
        // Slot 0 is the layout root itself, which needs no entry in sViewsWithIds.
        mboundView0 = (RelativeLayout) bindings[0];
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
