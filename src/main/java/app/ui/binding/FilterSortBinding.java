package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import binding.support.BindingComponent;
import binding.support.BindingResources;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class FilterSortBinding extends BottomFilterBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1L so the binding reads as pending. All access goes through synchronized blocks
     * on this.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;


    static {
        sViewsWithIds.put(R.id.ll_random, 1);
        sViewsWithIds.put(R.id.ll_popular, 2);
        sViewsWithIds.put(R.id.ll_new, 3);
        sViewsWithIds.put(R.id.ll_old, 4);
    }

    public FilterSortBinding(BindingComponent dataBindingComponent, View root) {
        // The count 5 covers slot 0, the root kept as rootLayout, plus the four option ids at
        // indices 1 to 4.
        final Object[] bindings = ViewDataBinding.j(dataBindingComponent, root, 5, null, sViewsWithIds);
        // Arguments run llNew, llOld, llPopular, llRandom, which are ll_new 3, ll_old 4,
        // ll_popular 2 and ll_random 1. The table's order is not the parameter order.
        super(dataBindingComponent, root, 0,
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingResources.Ids.dataBinding, this);
        g();
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    public void b() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // True while bindings are still pending.
    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void g() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        l();
    }
}
