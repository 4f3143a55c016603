/*
 * Binds the video player screen, a RelativeLayout root with ten id-mapped views and one included
 * download layout, to PlayerBinding. Rebinding cascades: invalidateAll() and executeBindings() act
 * on this binding and then on the included binding. hasPendingBindings() reports true if either
 * binding has pending work. None of the methods sets view values; the flags only track whether a
 * rebind is pending.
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

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class ActivityVideoPlayerBinding extends PlayerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray idViews;

    static {
        // Sized to the twelve binding slots; setIncludes(0, ...) says that the view in slot 0, the
        // root, holds the layout_download_video include, and its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] { "layout_download_video" }, new int[] { 1 }, new int[] { R.layout.layout_download_video });
        idViews = new SparseIntArray();
        idViews.put(R.id.mainlayout, 2);
        idViews.put(R.id.layout_aspect_view, 3);
        idViews.put(R.id.exo_player_video_detail, 4);
        idViews.put(R.id.progressBar_exoplayer, 5);
        idViews.put(R.id.video_frame, 6);
        idViews.put(R.id.backbtn, 7);
        idViews.put(R.id.tvCreate, 8);
        idViews.put(R.id.ll_notify, 9);
        idViews.put(R.id.llTop, 10);
        idViews.put(R.id.tvPro, 11);
    }

    public long dirtyFlags = -1;

    public final RelativeLayout rootLayout;

    public ActivityVideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root in slot 0, the included binding in slot 1, and the ids listed
        // above in slots 2 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, idViews));
    }

    private ActivityVideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in PlayerBinding's parameter order, not slot order: backbtn from slot 7
        // comes first, the included binding from slot 1 fourth and mainlayout from slot 2 seventh.
        // Each cast must match the view type in its slot.
        super(bindingComponent, root, 1, (ImageView) bindings[7], (PlayerView) bindings[4],
                (AspectRatioFrameLayout) bindings[3], (LikeItemBinding) bindings[1],
                (LinearLayout) bindings[9], (LinearLayout) bindings[10], (RelativeLayout) bindings[2],
                (ProgressBar) bindings[5], (TextView) bindings[8],
                (TextView) bindings[11], (FrameLayout) bindings[6]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears own flags under the lock, then calls executeBindingsOn() on the included binding outside it.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(downloadLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock, so a parent with clear flags still reports true
        // while the included binding has pending work.
        if (downloadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Uses bit value 2, not 1; this class passes one local field to super where the others pass
     * none. The included binding is invalidated before requestRebind() runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        downloadLayout.invalidateAll();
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
