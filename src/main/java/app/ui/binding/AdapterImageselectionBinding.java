package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class AdapterImageselectionBinding extends CardItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout mboundView0;

    static {
        // The card is in slot 1 and the image in slot 2; the constructor passes them in that
        // order.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.selected_ImageView, 2);
    }

    public long mDirtyFlags = -1L;

    public AdapterImageselectionBinding(e.k.d_2 bindingComponent, View root) {
        // 3 = two mapped ids plus slot 0.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdapterImageselectionBinding(e.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[2]);
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears only the plain tag; the binding goes under the keyed tag next.
        mboundView0.setTag(null);
        // Tag the root view with this binding
        root.setTag(e.k.g.a.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction until b() sets the flag to 0.
     */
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
