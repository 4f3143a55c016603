package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class MainActivityBinding extends AppbarLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray idToIndex;

    /**
     * Starts at -1L so hasPendingBindings() is true at once. Unlike the other bindings, this one also asks the
     * appbar binding for pending work.
     */
    public long dirtyFlags = -1L;


    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // Index 1, given with insta_main_appbar, is the slot later cast to InstaBinding.
        // idToIndex stays null because no other view has its own slot.
        includedLayouts.setIncludes(0, new String[]{"insta_main_appbar"},
                new int[]{1},
                new int[]{R.layout.insta_main_appbar});
        idToIndex = null;
    }

    public MainActivityBinding(DataBindingComponent dataBindingComponent, View root) {
        // executeBindings(), hasPendingBindings() and invalidateAll() use appbarBinding without a null check, so slot 1 must always hold the
        // included binding.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, includedLayouts, idToIndex));
    }

    private MainActivityBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent,
                root, 1,
                (LinearLayout) bindings[0],
                (InstaBinding) bindings[1]);
        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // Clears the dirty flags, then runs the included appbar's bindings.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(appbarBinding);
    }

    // True while this binding or the included appbar has pending bindings.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return appbarBinding.hasPendingBindings();
    }

    // Marks everything dirty, including the appbar, and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 rather than 1 makes no difference to hasPendingBindings(), which only tests for non-zero.
            dirtyFlags = 2;
        }
        appbarBinding.invalidateAll();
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
