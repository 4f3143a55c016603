/*
 * Builds an AudioEditorBinding from an inflated view tree. mapBindings walks the tree once and
 * fills a 15-slot array: sViewsWithIds puts each view with a listed id in its slot, and slot 0
 * holds the root. The private constructor casts those slots into the base constructor, registers
 * the binding on the root and marks it dirty. With no variables or observable fields,
 * executeBindings only clears dirtyFlags, and hasPendingBindings reports whether that has happened
 * since the last invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.customaudioutils.MarkerView;
import com.evlaren.mbitvideostatus.customaudioutils.WaveformView;

public class AudioEditorBindingImpl extends AudioEditorBinding {

    /**
     * Maps a view id to its slot in the bindings array. Slots run 1 to 14, and with slot 0 for the
     * root that gives the array size 15 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending work. It starts with every bit on, invalidateAll sets it to 1 and
     * executeBindings clears it to 0, always under the instance lock.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.waveformParent, 3);
        sViewsWithIds.put(R.id.bkgnd, 4);
        sViewsWithIds.put(R.id.wave_formView, 5);
        sViewsWithIds.put(R.id.startMarker, 6);
        sViewsWithIds.put(R.id.end_Marker, 7);
        sViewsWithIds.put(R.id.llButton, 8);
        sViewsWithIds.put(R.id.txtStartText, 9);
        sViewsWithIds.put(R.id.imgRewind_btn, 10);
        sViewsWithIds.put(R.id.imgPlay_btn, 11);
        sViewsWithIds.put(R.id.Frwd_button, 12);
        sViewsWithIds.put(R.id.endText, 13);
        sViewsWithIds.put(R.id.MusicList, 14);
    }

    public AudioEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private AudioEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base constructor's parameter order. For example, slot
        // 12 (R.id.Frwd_button) becomes frwdButton, and slot 0, the root, becomes buttonLayout. A
        // view of another type in a slot makes the cast throw ClassCastException.
        super(bindingComponent, root, 0, (ImageButton) bindings[12], (RecyclerView) bindings[14],
                (Toolbar) bindings[1], (ImageView) bindings[4], (MarkerView) bindings[7], (TextView) bindings[13],
                (ImageButton) bindings[11], (ImageButton) bindings[10], (LinearLayout) bindings[8],
                (LinearLayout) bindings[0], (MarkerView) bindings[6], (TextView) bindings[2],
                (TextView) bindings[9], (WaveformView) bindings[5], (RelativeLayout) bindings[3]);
        // Clears the root's plain tag once mapBindings has read the tree.
        buttonLayout.setTag(null);
        // Storing the binding under the library's dataBinding tag key lets the root view be mapped
        // back to this binding later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the new binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the same lock that invalidateAll uses to set them.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the flag is set, so the scheduled pass sees it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Keeps no variables: it ignores any id and value and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so a field change never asks
        // for a rebind.
        return false;
    }
}
