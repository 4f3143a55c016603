/*
 * Binds the home screen layout, which includes layout_no_internet as a nested binding. mapBindings
 * builds a 19-slot array: slot 0 is the root, slot 1 the content layout, slot 2 the included
 * NoInternetBinding, and slots 3 to 18 the ids in viewIdMap. Each binding step is passed on to the
 * nested binding: invalidateAll invalidates it, executeBindings runs it, and hasPendingBindings is
 * true while either binding is dirty. dirtyFlags is written under this binding's lock, while the
 * nested binding keeps its own state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class HomeScreenBinding extends ActivityHomeBinding {

    /**
     * The 19 must equal the slot count passed to mapBindings so that the include table covers
     * every index.
     */
    public static final ViewDataBinding.IncludedLayouts includedBindings = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray viewIdMap;
    static {
        // layout_no_internet is included inside view 1 and bound at index 2
        includedBindings.setIncludes(1, new String[] {"layout_no_internet"}, new int[] {2}, new int[] {R.layout.layout_no_internet});
        // Slots start at 3 because slots 0 to 2 are taken by the root, the content layout and the
        // include.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.ivsetting, 4);
        viewIdMap.put(R.id.toolbar_title, 5);
        viewIdMap.put(R.id.ic_moreapp, 6);
        viewIdMap.put(R.id.categoryrecyle, 7);
        viewIdMap.put(R.id.swipeRefreshLayout, 8);
        viewIdMap.put(R.id.frameLayout, 9);
        viewIdMap.put(R.id.frecycle, 10);
        viewIdMap.put(R.id.progress, 11);
        viewIdMap.put(R.id.animationView, 12);
        viewIdMap.put(R.id.fab, 13);
        viewIdMap.put(R.id.ll_bottom, 14);
        viewIdMap.put(R.id.ll_favourite, 15);
        viewIdMap.put(R.id.ll_instasaver, 16);
        viewIdMap.put(R.id.ll_wasasver, 17);
        viewIdMap.put(R.id.ll_creation, 18);
    }

    public final RelativeLayout rootLayout;
    public final RelativeLayout contentLayout;

    public long dirtyFlags;

    public HomeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing includedBindings lets mapBindings place a binding for the included layout in
        // slot 2 instead of a plain view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedBindings, viewIdMap));
    }

    // Receives the views already mapped by index so they can be handed to the superclass
    private HomeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] holds the included NoInternetBinding, not a view, since slot 2 is declared as an
        // include; the 1 is the local field count.
        super(bindingComponent, root, 1, (LottieAnimationView) bindings[12], (RecyclerView) bindings[7], (FloatingActionButton) bindings[13], (FrameLayout) bindings[9], (RecyclerView) bindings[10], (ImageView) bindings[6], (ImageView) bindings[4], (LinearLayout) bindings[14], (LinearLayout) bindings[18], (LinearLayout) bindings[15], (LinearLayout) bindings[16], (LinearLayout) bindings[17], (NoInternetBinding) bindings[2],(ProgressBar) bindings[11], (SwipeRefreshLayout) bindings[8], (RelativeLayout) bindings[3], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no entry in viewIdMap; it is the view given as index 1 to setIncludes, the
        // container of the included layout.
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Clears this binding first, then has the nested binding execute whatever it has pending.
        executeBindingsOn(noInternetBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the nested binding guards its own state, so a clean
        // parent still reports pending while the include is dirty.
        if (noInternetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; this class writes 2 here where the other
            // bindings write 1.
            dirtyFlags = 2;
        }
        // The include is invalidated before requestRebind, so the scheduled pass finds both
        // bindings dirty.
        noInternetBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind of this binding.
        return false;
    }
}
