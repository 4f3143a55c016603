/*
 * Turns an inflated favourites view tree into a FavouritesBinding. mapBindings fills a 9-slot
 * array using sViewsWithIds. The private constructor casts the slots into the base constructor and
 * keeps slot 0 as rootLayout, then tags the root with this binding and marks it dirty. With no
 * variables or observable fields, executeBindings only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class FavouritesBindingImpl extends FavouritesBinding {

    /**
     * Maps view ids to array slots 1 to 8; slot 0 for the root brings the size to 9.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, is set to 1 by invalidateAll and is cleared to 0 by
     * executeBindings.
     */
    public long dirtyFlags = -1L;


    /**
     * The root view, held as a RelativeLayout; the cast throws if the layout's root is another
     * type.
     */
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_iconback, 2);
        sViewsWithIds.put(R.id.tvmusictitle, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.favouritrecycle, 6);
        sViewsWithIds.put(R.id.videoEmpty_View, 7);
        sViewsWithIds.put(R.id.ivfavourite, 8);
    }

    public FavouritesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FavouritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.favouritrecycle maps to slot 6, which becomes favouriteList, and
        // R.id.videoEmpty_View maps to slot 7, which becomes emptyView.
        super(bindingComponent, root, 0, (RecyclerView) bindings[6], (FrameLayout) bindings[5],
                (ImageView) bindings[2], (LottieAnimationView) bindings[8], (SwipeRefreshLayout) bindings[4],
                (RelativeLayout) bindings[1], (TextView) bindings[3], (RelativeLayout) bindings[7]);
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag now that mapping is done; the binding itself is stored under
        // a separate tag key on the next line.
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
        // True while dirtyFlags is nonzero, that is, after invalidateAll and before the next
        // executeBindings.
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
        // The flag is set before the rebind is scheduled, so the pass finds work pending.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores any variable id and value and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
