/*
 * Binds the video sharing screen's views: a back button, an ExoPlayer PlayerView, a progress bar
 * and two action rows. The public constructor has mapBindings fill a six-slot array from the view
 * tree, and the private one casts slots 0 to 5 into final fields. Because nothing is bound from
 * data, the dirty-flag methods only record whether a rebind is pending, and invalidateAll asks the
 * library for one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding of activity_sharing_video_player, the player for a saved video with its share actions.
 */
public class ActivitySharingVideoPlayerBinding extends ViewDataBinding {
    /**
     * Id to slot table read by mapBindings; indices 1 to 5 must stay below the count 6 given in
     * the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_iconback, 1);
        sViewsWithIds.put(R.id.exo_player_video_detail, 2);
        sViewsWithIds.put(R.id.progressBar_exoplayer, 3);
        sViewsWithIds.put(R.id.linear_layout_whatsapp_video, 4);
        sViewsWithIds.put(R.id.linear_layout_share_video, 5);
    }

    public final RelativeLayout mboundView0;
    public final ImageView backButton;
    public final PlayerView playerView;
    public final ProgressBar loadingBar;
    public final LinearLayout whatsappLayout;
    public final LinearLayout shareLayout;

    /**
     * -1L until the constructor's invalidateAll stores 1; executeBindings later brings it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivitySharingVideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 is five mapped ids plus the root at slot 0; adding an id needs a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySharingVideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        // The view with id exo_player_video_detail must be a PlayerView in the layout, or this
        // cast throws ClassCastException during construction.
        this.playerView = (PlayerView) bindings[2];
        this.loadingBar = (ProgressBar) bindings[3];
        this.whatsappLayout = (LinearLayout) bindings[4];
        this.shareLayout = (LinearLayout) bindings[5];
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        // Stores this binding on the root under the data binding key, so it can be looked up from
        // the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
