/*
 * Concrete binding for a video list item. It maps nine slots through idToIndex and passes them to
 * VideoItemBaseBinding with slot 0 as cardRoot. It then clears that card's tag, tags root with
 * this binding and marks itself dirty. There are no variables, so executeBindings() only resets
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class VideoListItemBinding extends VideoItemBaseBinding {

    /**
     * Eight ids fill slots 1 to 8, and slot 0 has no entry, which gives the nine-slot array.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * Initial -1L, every bit set, marks the binding pending. Only the test against zero in hasPendingBindings()
     * reads it.
     */
    public long dirtyFlags = -1L;


    static {
        idToIndex.put(R.id.recycleMain, 1);
        idToIndex.put(R.id.ivThumb, 2);
        idToIndex.put(R.id.ivThumbDownload, 3);
        idToIndex.put(R.id.llName, 4);
        idToIndex.put(R.id.tvVideoName, 5);
        idToIndex.put(R.id.llAction, 6);
        idToIndex.put(R.id.ivhhare, 7);
        idToIndex.put(R.id.ivDelete, 8);
    }


    public VideoListItemBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 9, null, idToIndex));

    }


    private VideoListItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Worked order: card 0, ivThumb 2, ivDelete 8, ivThumbDownload 3, ivhhare 7, llAction 6,
        // llName 4, recycleMain 1, tvVideoName 5.
        super(dataBindingComponent, root, 0,
                (CardView) bindings[0],
                (ImageView) bindings[2],
                (ImageView) bindings[8],
                (ImageView) bindings[3],
                (ImageView) bindings[7],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[4],
                (RelativeLayout) bindings[1],
                (TextView) bindings[5]);
        this.cardRoot.setTag(null);
        // Storing this under the dataBinding id lets the binding be looked up from its root view.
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
            // Any non-zero value marks the binding pending, and requestRebind() leads to
            // executeBindings(), which stores 0.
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
        // There are no observed fields whose change would need a rebind, so this returns false.
        return false;
    }
}
