/*
 * Builds a VideoDetailBinding from an inflated view tree. mapBindings fills an 8-slot array, using
 * sViewsWithIds to place seven views by id and the root in slot 0. The private constructor casts
 * those slots into the base constructor, keeps the root as rootLayout, tags it with this binding
 * and marks the binding dirty. executeBindings binds nothing and only resets dirtyFlags, so
 * hasPendingBindings is true only between invalidateAll and the next executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.hanks.htextview.typer.TyperTextView;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class VideoDetailBindingImpl extends VideoDetailBinding {

    /**
     * View ids keyed to slots 1 to 7; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_iconback, 1);
        sViewsWithIds.put(R.id.tvExport, 2);
        sViewsWithIds.put(R.id.exo_player_video_detail, 3);
        sViewsWithIds.put(R.id.progressBar_exoplayer, 4);
        sViewsWithIds.put(R.id.imageSelection_RecyclerView, 5);
        sViewsWithIds.put(R.id.ll_change_music, 6);
        sViewsWithIds.put(R.id.tvsongName, 7);
    }

    public VideoDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private VideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.exo_player_video_detail is slot 3 and becomes playerView; R.id.tvExport is
        // slot 2 and becomes exportText. A slot holding another view type throws
        // ClassCastException.
        super(bindingComponent, root, 0, (PlayerView) bindings[3], (RecyclerView) bindings[5],
                (ImageView) bindings[1], (LinearLayout) bindings[6], (ProgressBar) bindings[4],
                (TyperTextView) bindings[2], (TextView) bindings[7]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping.
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts dirty so the first rebind pass runs.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change leads to a rebind.
        return false;
    }
}
