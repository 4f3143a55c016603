package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class ActivityAlbumsBinding extends AlbumsBinding {

    /**
     * Maps view ids to binding-array slots 1 to 6; slot 0 is the root, so mapBindings is given a
     * size of 7.
     */
    public static final SparseIntArray idViews = new SparseIntArray();

    static {
        idViews.put(R.id.toolbar, 1);
        idViews.put(R.id.ib_back, 2);
        idViews.put(R.id.toolbar_title, 3);
        idViews.put(R.id.relative_main, 4);
        idViews.put(R.id.tabs, 5);
        idViews.put(R.id.viewpager, 6);
    }

    /**
     * All bits set, so the binding counts as dirty from creation until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    public final RelativeLayout rootLayout;

    public ActivityAlbumsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idViews));
    }

    private ActivityAlbumsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow AlbumsBinding's parameter order, not slot order: ib_back from slot 2
        // comes first, toolbar from slot 1 fourth.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[4], (TabLayout) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[3], (ViewPager) bindings[6]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last so every field is assigned before requestRebind() runs.
        invalidateAll();
    }

    /**
     * Clears every dirty bit.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Reads under the same lock that executeBindings() and invalidateAll() write under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets only bit 1, then calls requestRebind() outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
