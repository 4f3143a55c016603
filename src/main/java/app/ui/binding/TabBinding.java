package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class TabBinding extends TabItemBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tabTextView, 1);
    }

    public long dirtyFlags;

    public TabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_layout) {
        // 2 slots: root at 0 and tabTextView at 1.
        this(bindingComponent, root_layout, ViewDataBinding.mapBindings(bindingComponent, root_layout, 2, null, viewIdMap));
    }

    // Receives the views already mapped by index so they can be handed to the superclass
    private TabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_layout, Object[] os) {
        super(bindingComponent, root_layout, 0, (LinearLayout) os[0], (TextView) os[1]);
        this.dirtyFlags = -1L;
        // rootLayout here is the superclass field, filled from os[0]; this class declares no root
        // of its own.
        this.rootLayout.setTag(null);
        root_layout.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called after the tags are set, since it requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
