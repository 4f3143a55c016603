package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import binding.support.BindingComponent;
import binding.support.BindingResources;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class MainActivityBinding extends AppbarLayoutBinding {
    public static final ViewDataBinding.c includedLayouts;
    public static final SparseIntArray idToIndex;

    /**
     * Starts at -1L so e() is true at once. Unlike the other bindings, this one also asks the
     * appbar binding for pending work.
     */
    public long dirtyFlags = -1L;


    static {
        includedLayouts = new ViewDataBinding.c(2);
        // Index 1, given with insta_main_appbar, is the slot later cast to MainAppbarBinding.
        // idToIndex stays null because no other view has its own slot.
        includedLayouts.a(0, new String[]{"insta_main_appbar"},
                new int[]{1},
                new int[]{R.layout.insta_main_appbar});
        idToIndex = null;
    }

    public MainActivityBinding(BindingComponent dataBindingComponent, View root) {
        // b(), e() and g() use appbarBinding without a null check, so slot 1 must always hold the
        // included binding.
        final Object[] bindings = ViewDataBinding.j(dataBindingComponent, root, 2, includedLayouts, idToIndex);
        super(dataBindingComponent,
                root, 1,
                (LinearLayout) bindings[0],
                (MainAppbarBinding) bindings[1]);
        this.contentLayout.setTag(null);
        root.setTag(BindingResources.Ids.dataBinding, this);
        g();
    }

    // Clears the dirty flags, then runs the included appbar's bindings.
    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        appbarBinding.c();
    }

    // True while this binding or the included appbar has pending bindings.
    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return appbarBinding.e();
    }

    // Marks everything dirty, including the appbar, and requests a rebind.
    @Override
    public void g() {
        synchronized (this) {
            // The value 2 rather than 1 makes no difference to e(), which only tests for non-zero.
            dirtyFlags = 2;
        }
        appbarBinding.g();
        l();
    }
}
