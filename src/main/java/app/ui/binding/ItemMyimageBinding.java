/*
 * Binding of a list item for a saved image. mapBindings walks the item view into a seven-slot
 * array keyed by sViewsWithIds, and the private constructor casts each slot and passes them to
 * ShareItemBinding. It then clears the plain tag on cardView and stores itself on the root. The
 * layout binds no data, so the other methods only keep dirtyFlags and request rebinds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class ItemMyimageBinding extends ShareItemBinding {

    /**
     * Id to slot table filled in the static block below; entries 1 to 6 must each stay under the
     * count given to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Initial -1L means every bit is set, so hasPendingBindings() returns true before the constructor's invalidateAll() sets
     * the value to 1.
     */
    public long dirtyFlags = -1L;


    static {
        sViewsWithIds.put(R.id.ivThumb, 1);
        sViewsWithIds.put(R.id.llName, 2);
        sViewsWithIds.put(R.id.tvVideoName, 3);
        sViewsWithIds.put(R.id.ll_action, 4);
        sViewsWithIds.put(R.id.ivhhare, 5);
        sViewsWithIds.put(R.id.ivDelete, 6);
    }


    public ItemMyimageBinding(DataBindingComponent dataBindingComponent, View root) {
        // The count 7 is six mapped ids plus slot 0. Adding an id to sViewsWithIds means raising
        // this count to the new highest index plus one.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, null, sViewsWithIds));

    }


    private ItemMyimageBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The argument order follows ShareItemBinding's constructor, not slot order: the root,
        // then slots 6, 1, 5, 4, 2 and 3.
        super(dataBindingComponent,
                root, 0,
                (CardView) bindings[0],
                (ImageView) bindings[6],
                (ImageView) bindings[1],
                (ImageView) bindings[5],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[2],
                (TextView) bindings[3]);
        // Each cast above must match the view class in the layout. For example, ll_action at slot
        // 4 must be a LinearLayout, or construction throws ClassCastException.
        this.cardView.setTag(null);
        // Stores this binding on the root under the data binding key, so it can be found from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        // Asks the library to run the pending bindings later; here that only brings dirtyFlags
        // back to 0.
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
