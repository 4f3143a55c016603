/*
 * Binds the image pager layout. Four ids map to slots 1 to 4, mapBindings builds a five-slot
 * array, and the private constructor casts the slots into InstagalleryViewpagerBinding's
 * parameters, keeping the FrameLayout root from slot 0 in rootLayout. No variables exist, so the
 * binding only tracks whether it is dirty, through dirtyFlags under its own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class ImagePagerBinding extends InstagalleryViewpagerBinding {

    /**
     * Constructor arguments follow the superclass order, not the slot order: back (3) is passed
     * first, then count_info (2), more_vert (4) and viewPager (1).
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout rootLayout;
    static {
        viewIdMap.put(R.id.viewPager, 1);
        viewIdMap.put(R.id.count_info, 2);
        viewIdMap.put(R.id.back, 3);
        viewIdMap.put(R.id.more_vert, 4);
    }

    public long dirtyFlags;

    public ImagePagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // Receives the views already mapped by index so they can be handed to the superclass
    private ImagePagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (ImageView) bindings[4], (ViewPager) bindings[1]);
        // Overwritten by the invalidateAll call below, which leaves the value at 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This is the only work a pass does; afterwards hasPendingBindings returns false until
            // invalidateAll runs again.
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
        // Accepts any variable id with true and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
