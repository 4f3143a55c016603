package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class AdapterFolderBinding extends FolderBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the folder-name label; slot 0 is the outer layout, cast to rl_bg below.
        sViewsWithIds.put(R.id.foldername, 1);
    }

    public long mDirtyFlags = -1L;

    public AdapterFolderBinding(e.k.d_2 bindingComponent, View root) {
        // 2 = slot 0 plus the single mapped id.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AdapterFolderBinding(e.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RelativeLayout) bindings[0]);
        rl_bg.setTag(null);
        // Tag the root view with this binding
        root.setTag(e.k.g.a.dataBinding, this);
        g();
    }

    /**
     * Clears the dirty flag under the same lock that e() and g() use.
     */
    @Override
    public void b() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void g() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        l();
    }
}
