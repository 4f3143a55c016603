/*
 * Concrete binding for the tabbed screen. The public constructor has mapBindings fill a seven-slot
 * array from the inflated view tree. The private one casts each slot and hands the views to
 * ActivityWhatsappBinding in the order its constructor takes them. The layout declares nothing to
 * bind, so executeBindings only clears dirtyFlags, and invalidateAll only sets it to 1 and calls
 * requestRebind; both change dirtyFlags under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

/**
 * The layout has no variables, so binding work is only bookkeeping of the dirty flag.
 */
public class ActivityWhatsappBindingImpl extends ActivityWhatsappBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 1, and
     * executeBindings brings it to 0.
     */
    public long dirtyFlags = -1L;

    /**
     * Root view taken from slot 0 and kept here, because the parent type has no field for it.
     */
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 plus the root at slot 0 give the 7 passed to mapBindings.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.rl_toolbar, 2);
        // Slot numbers are per layout, so img_iconback can sit at different slots in other
        // bindings.
        sViewsWithIds.put(R.id.img_iconback, 3);
        sViewsWithIds.put(R.id.img_whatsapp, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }

    public ActivityWhatsappBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityWhatsappBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the back and WhatsApp buttons before the toolbar, so slot 2 comes after
        // slots 3 and 4.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ImageView) bindings[3],
                (ImageView) bindings[4], (RelativeLayout) bindings[2], (TabLayout) bindings[5],
                (ViewPager) bindings[6]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root under the data binding key, so it can be looked up from
        // the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first rebind as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is written here, so a rebind only marks the binding clean again.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the starting -1L.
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
        // requestRebind lets the library run the pending bindings later; here that only clears
        // dirtyFlags.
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
