/*
 * Binds the crop-editing layout. A static table assigns each view id a slot number, mapBindings
 * fills an array of views by those slots, and the private constructor casts the slots into the
 * CropImageBinding fields. After construction the binding tags the root with itself and calls
 * invalidateAll, which marks it dirty and requests a rebind. executeBindings only clears that
 * dirty state, since no variables or observed fields exist. dirtyFlags is guarded by the binding's
 * own lock and is the one piece of state that executeBindings, hasPendingBindings and
 * invalidateAll share.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.imagecrop.view.ImageCropView;

public class CropEditBinding extends CropImageBinding {

    /**
     * Slot numbers run from 1 to 13 and must stay below the 14 passed to mapBindings, because slot
     * 0 is left for the root layout. Each number is also the index the constructor reads, so
     * renumbering an entry means changing its cast there as well.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivback, 1);
        viewIdMap.put(R.id.crop_image, 2);
        viewIdMap.put(R.id.txt_crop, 3);
        viewIdMap.put(R.id.full_image, 4);
        viewIdMap.put(R.id.txt_full, 5);
        viewIdMap.put(R.id.tvCropDone, 6);
        viewIdMap.put(R.id.frmlayout, 7);
        viewIdMap.put(R.id.full_layout, 8);
        viewIdMap.put(R.id.image_view, 9);
        viewIdMap.put(R.id.fl_sticker, 10);
        viewIdMap.put(R.id.crop_layout, 11);
        viewIdMap.put(R.id.cropImageView, 12);
        viewIdMap.put(R.id.progress, 13);
    }

    public final RelativeLayout rootLayout;

    public long dirtyFlags;

    public CropEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the array length, the root at 0 plus the thirteen ids; null means the layout has
        // no included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    // Receives the views already mapped by index so they can be handed to the superclass
    private CropEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the layout's view types and the superclass parameter order; bindings[7] and
        // bindings[10] are both cast to FrameLayout, so swapping them still runs but binds the wrong
        // views.
        super(bindingComponent, root, 0, (CardView) bindings[2], (ImageCropView) bindings[12], (LinearLayout) bindings[11], (FrameLayout) bindings[10], (FrameLayout) bindings[7], (CardView) bindings[4], (RelativeLayout) bindings[8], (ImageView) bindings[1], (ImageView) bindings[9], (ProgressBar) bindings[13], (ImageView) bindings[6], (TextView) bindings[3], (TextView) bindings[5]);
        // -1L sets every bit, but the invalidateAll call at the end of the constructor overwrites
        // it with 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Keyed tag that lets the data binding library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only marks the binding clean, and hasPendingBindings
            // then reports false.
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
        return false;
    }
}
