/*
 * Wraps an inflated song row. mapBindings fills a four-slot array with the root LinearLayout and
 * the views with ids tv_song_name, tv_use and iv_play. The constructor hands them to
 * MusicListItemBinding, tags the root with this binding and marks it dirty. No variables are
 * bound, so a rebind only clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

/**
 * Binding of music_list_items; its root is the row layout.
 */
public class MusicListItemsBinding extends MusicListItemBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow the order of the super constructor's view parameters; slot 0 is the
        // root, hence the array size of 4.
        sViewsWithIds.put(R.id.tv_song_name, 1);
        sViewsWithIds.put(R.id.tv_use, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
    }

    public final LinearLayout mboundView0;

    /**
     * Starts with every bit set; invalidateAll sets it to 1 and executeBindings sets it back to 0.
     */
    public long mDirtyFlags = -1L;

    public MusicListItemsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MusicListItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // The data binding library reads this tag to find the binding that belongs to the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves a rebind pending, so hasPendingBindings returns true until executeBindings runs.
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
