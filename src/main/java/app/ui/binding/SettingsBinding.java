/*
 * Concrete binding for the settings screen. The constructor maps eleven slots through idToIndex,
 * passes ten of them to SettingsBaseBinding in its parameter order and keeps slot 0 as rootLayout.
 * It then tags root with this binding and calls invalidateAll(). Nothing is bound, so the cycle
 * only moves dirtyFlags between 1 and 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class SettingsBinding extends SettingsBaseBinding {
    /**
     * Ids 1 to 10 name the slots. Slot 0 has no entry, which is why mapBindings is asked for 11.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * Starts at -1L with all 64 bits set, so hasPendingBindings() returns true before the first executeBindings().
     */
    public long dirtyFlags = -1L;

    /**
     * Holds slot 0 of the mapped array.
     */
    public final LinearLayout rootLayout;


    static {
        idToIndex.put(R.id.ib_back, 1);
        idToIndex.put(R.id.llMyCreations, 2);
        idToIndex.put(R.id.llfavourite, 3);
        idToIndex.put(R.id.llMoreApps, 4);
        idToIndex.put(R.id.llRateus, 5);
        idToIndex.put(R.id.llShareapp, 6);
        idToIndex.put(R.id.llPrivacy, 7);
        idToIndex.put(R.id.tvAppVer, 8);
        idToIndex.put(R.id.banner_container, 9);
        idToIndex.put(R.id.tvAds, 10);
    }

    public SettingsBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, null, idToIndex));
    }

    /**
     * Worked order of the rows: llMoreApps 4, llMyCreations 2, llPrivacy 7, llRateus 5, llShareapp
     * 6, llfavourite 3. The two TextViews follow as tvAds 10 and tvAppVer 8.
     */
    private SettingsBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // bannerContainer comes from slot 9, banner_container. The actual root view is slot 0, kept
        // separately in rootLayout.
        super(dataBindingComponent, root, 0, (LinearLayout) bindings[9],
                (ImageView) bindings[1],
                (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[3],
                (TextView) bindings[10],
                (TextView) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag after mapping, then registers this binding on root under
        // the dataBinding id.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    // Nothing to bind; only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // True while bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Non-zero means pending, and requestRebind() schedules the executeBindings() that
            // sets it back to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and value without storing either.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
