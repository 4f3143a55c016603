package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class FragmentInstahistoryBinding extends VideoHistoryBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout mboundView0;

    static {
        // The list, empty view and animation take slots 1 to 3; the constructor passes them as 3,
        // 2, 1.
        sViewsWithIds.put(R.id.video_history_list, 1);
        sViewsWithIds.put(R.id.videoEmpty_View, 2);
        sViewsWithIds.put(R.id.ivfavourite, 3);
    }

    public long mDirtyFlags = -1L;

    public FragmentInstahistoryBinding(e.k.d_2 bindingComponent, View root) {
        // 4 = three mapped ids plus slot 0.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentInstahistoryBinding(e.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[3], (RelativeLayout) bindings[2],
                (RecyclerView) bindings[1]);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        // Stores this binding under the keyed dataBinding tag; the plain tag was cleared on the
        // line above.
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
     * Returns true from construction until b() clears the flag.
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
