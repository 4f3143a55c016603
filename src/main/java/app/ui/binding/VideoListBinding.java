/*
 * Binds a video list screen that includes a second layout, layout_no_internet, whose binding is
 * created along with this one. mapBindings uses sIncludes to build that inner binding into slot 1
 * and sViewsWithIds to place the other views in slots 2 to 10. The constructor then hands
 * everything to ContentBinding. Unlike the other bindings here, invalidateAll, hasPendingBindings
 * and executeBindings also act on the inherited includedLayout binding, so it is dirtied and
 * flushed together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class VideoListBinding extends ContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    static {
        // Eleven slots, matching the size passed to mapBindings. Slot 0 (the root) includes one
        // layout, layout_no_internet, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_no_internet"}, new int[]{1}, new int[]{R.layout.layout_no_internet});
        sViewsWithIds = new SparseIntArray();
        // Plain views start at slot 2 because slot 1 is taken by the included layout.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ivback, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.frecycle, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.fab, 9);
        sViewsWithIds.put(R.id.animationView, 10);
    }

    public VideoListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VideoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 here, not 0. Slot 1 is cast to LayoutNoInternetBinding rather than
        // to a view.
        super(bindingComponent, root, 1, (LottieAnimationView) bindings[10], (FloatingActionButton) bindings[9],
                (FrameLayout) bindings[6], (RecyclerView) bindings[7], (ImageView) bindings[3],
                (LayoutNoInternetBinding) bindings[1], (ProgressBar) bindings[8], (SwipeRefreshLayout) bindings[5],
                (RelativeLayout) bindings[2], (TextView) bindings[4]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs includedLayout's pending work after this binding's own flags are cleared.
        executeBindingsOn(includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when only includedLayout is dirty.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the value 2 rather than 1; any nonzero value counts as pending.
            this.dirtyFlags = 2L;
        }
        // includedLayout is invalidated before requestRebind, so the scheduled pass finds both
        // bindings dirty.
        includedLayout.invalidateAll();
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
