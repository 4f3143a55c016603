/*
 * Maps an inflated player-controls view tree into a 6-slot array with mapBindings and
 * sViewsWithIds. It passes the five control views to PlayerControlsBinding and keeps the root as
 * rootLayout. The binding registers itself on the root and starts dirty. With no variables or
 * observable fields, executeBindings only resets dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class PlayerControlsBindingImpl extends PlayerControlsBinding {

    /**
     * Control view ids keyed to slots 1 to 5; for example, R.id.exo_play is slot 1.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    /**
     * The root view, cast to FrameLayout from slot 0.
     */
    public final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exo_play, 1);
        sViewsWithIds.put(R.id.exo_pause, 2);
        sViewsWithIds.put(R.id.exo_position, 3);
        sViewsWithIds.put(R.id.exo_progress, 4);
        sViewsWithIds.put(R.id.exo_duration, 5);
    }

    public PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order to fit the base parameters: slot 5 is the duration, slot 2
        // pause, slot 1 play, slot 3 position and slot 4 the progress bar.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageButton) bindings[2],
                (ImageButton) bindings[1], (TextView) bindings[3], (DefaultTimeBar) bindings[4]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true only until the next executeBindings clears the flags.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting the flag under the lock pairs with the locked read in hasPendingBindings.
        synchronized (this) {
            this.dirtyFlags = 1L;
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
