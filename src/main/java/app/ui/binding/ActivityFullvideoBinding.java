/*
 * Gives a full-video screen typed access to twelve mapped views plus the root, including the
 * ExoPlayer PlayerView and its AspectRatioFrameLayout. mapBindings fills a 13-slot array from
 * sViewsWithIds, and the private constructor hands slots 1 to 12 to VideoPreviewBinding and keeps
 * slot 0. After that, mDirtyFlags is the only state: invalidateAll() sets it to 1 and
 * executeBindings() sets it back to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class ActivityFullvideoBinding extends VideoPreviewBinding {
    /**
     * For example, exo_player_video_detail maps to slot 5, which the constructor passes first as
     * the PlayerView. view_main maps to slot 7, the only slot cast to a plain View.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_iconback, 2);
        sViewsWithIds.put(R.id.mainlayout, 3);
        sViewsWithIds.put(R.id.layout_aspect_view, 4);
        sViewsWithIds.put(R.id.exo_player_video_detail, 5);
        sViewsWithIds.put(R.id.progressBar_exoplayer, 6);
        sViewsWithIds.put(R.id.view_main, 7);
        sViewsWithIds.put(R.id.ll_share, 8);
        sViewsWithIds.put(R.id.linear_layout_whatsapp_video, 9);
        sViewsWithIds.put(R.id.linear_layout_download_video, 10);
        sViewsWithIds.put(R.id.img_save_video, 11);
        sViewsWithIds.put(R.id.linear_layout_share_video, 12);
    }

    public final RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ActivityFullvideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are thirteen slots: slot 0 for the root and 1 to 12 from the table. A new table
        // entry with slot 13 would need this count raised to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityFullvideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows VideoPreviewBinding's parameters, so the slots run 5, 2, 11, 4, 10,
        // 12, 9, 8, 3, 6, 1, 7. A swapped pair of same-typed views, such as the two ImageViews,
        // would still compile and wire the wrong view.
        super(bindingComponent, root, 0, (PlayerView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[11],
                (AspectRatioFrameLayout) bindings[4], (RelativeLayout) bindings[10], (LinearLayout) bindings[12],
                (LinearLayout) bindings[9], (LinearLayout) bindings[8], (RelativeLayout) bindings[3],
                (ProgressBar) bindings[6], (RelativeLayout) bindings[1], (View) bindings[7]);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        // Tag the root view with this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This leaves mDirtyFlags at 1, so hasPendingBindings() stays true until the next
        // executeBindings().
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
        // requestRebind() runs after the synchronized block ends, so this binding's monitor is not
        // held while a rebind is requested.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed above is 0), so this reports
        // no change for every call.
        return false;
    }
}
