/*
 * Binds the image selection layout. It maps eight view ids to slots 1 to 8, builds a nine-slot
 * array with mapBindings and casts the slots into ImageSelectBaseBinding's constructor, keeping
 * the LinearLayout root from slot 0 in rootLayout. The binding has no variables, so its only state
 * is dirtyFlags, which invalidateAll sets and executeBindings clears under the binding's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class ImageSelectBinding extends ImageSelectBaseBinding {

    /**
     * The slot index in the constructor decides the field, not the id's name. For example,
     * rvCounterImages at slot 1 is cast to RelativeLayout and becomes toolbarLayout, and
     * folderList_RecyclerView at slot 5 becomes albumList.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final LinearLayout rootLayout;
    static {
        viewIdMap.put(R.id.rvCounterImages, 1);
        viewIdMap.put(R.id.img_iconback, 2);
        viewIdMap.put(R.id.imageCount_TextView, 3);
        viewIdMap.put(R.id.img_done, 4);
        viewIdMap.put(R.id.folderList_RecyclerView, 5);
        viewIdMap.put(R.id.imageList_RecyclerView, 6);
        viewIdMap.put(R.id.selectImages_LinearLayout, 7);
        viewIdMap.put(R.id.imageSelection_RecyclerView, 8);
    }

    public long dirtyFlags;

    public ImageSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight ids, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    // Receives the views already mapped by index so they can be handed to the superclass
    private ImageSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[5], (TextView) bindings[3], (RecyclerView) bindings[6], (RecyclerView) bindings[8], (TextView) bindings[4], (ImageView) bindings[2], (RelativeLayout) bindings[1], (LinearLayout) bindings[7]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        // Any variable id is answered with true, and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
