/*
 * Binding of the action bar under the template preview. mapBindings fills a nine-slot array from
 * eight mapped ids plus the LinearLayout root. The private constructor passes slots 1 to 8, cast
 * in slot order, to LikeItemBinding and keeps slot 0 here. As nothing is bound from data, the
 * dirty-flag methods only record whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.like.LikeButton;

/**
 * Binding of layout_download_video, the action bar under the template preview.
 */
public class LayoutDownloadVideoBinding extends LikeItemBinding {
    /**
     * Id to slot table; indices 1 to 8 must stay below the count 9 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.like_button, 1);
        sViewsWithIds.put(R.id.iv_favourite, 2);
        sViewsWithIds.put(R.id.iv_download, 3);
        sViewsWithIds.put(R.id.ll_action, 4);
        sViewsWithIds.put(R.id.ll_left, 5);
        sViewsWithIds.put(R.id.ll_right, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_download, 8);
    }

    public final LinearLayout mboundView0;

    /**
     * -1L until the constructor's invalidateAll stores 1.
     */
    public long mDirtyFlags = -1L;

    public LayoutDownloadVideoBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 is eight mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LayoutDownloadVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout. For example, like_button at slot 1
        // must be a LikeButton, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (LikeButton) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Stores this binding on the root under the data binding key, so it can be found from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Asks the library to run the pending bindings later; here that only brings mDirtyFlags
        // back to 0.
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
