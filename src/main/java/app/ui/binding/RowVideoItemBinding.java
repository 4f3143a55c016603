/*
 * Binds a theme list row, a CardView root with nine id-mapped views, to ThemeItemBinding. Unlike
 * the other bindings here, it keeps no root field of its own; slot 0 goes to the base class as its
 * CardView root. The constructor tags the root and calls invalidateAll(), and executeBindings()
 * only clears the flag because no view values are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.github.ybq.android.spinkit.SpinKitView;
import com.like.LikeButton;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class RowVideoItemBinding extends ThemeItemBinding {

    public static final SparseIntArray idViews = new SparseIntArray();

    static {
        idViews.put(R.id.rel_main, 1);
        idViews.put(R.id.ivThumb, 2);
        idViews.put(R.id.progressview, 3);
        idViews.put(R.id.spin_kit, 4);
        idViews.put(R.id.txt_progress, 5);
        idViews.put(R.id.ivThumbDownload, 6);
        idViews.put(R.id.tvUseTheme, 7);
        idViews.put(R.id.tvVideoName, 8);
        idViews.put(R.id.icfavourite, 9);
    }

    /**
     * Minus one keeps the binding dirty until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    public RowVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the CardView root in 0, and rel_main through icfavourite in 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, idViews));
    }

    private RowVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ThemeItemBinding's order: the root from slot 0, icfavourite from slot
        // 9, ivThumb from slot 2 and ivThumbDownload from slot 6; the three TextViews come from
        // slots 7, 8 and 5.
        super(bindingComponent, root, 0, (CardView) bindings[0], (LikeButton) bindings[9], (ImageView) bindings[2], (ImageView) bindings[6],
                (LinearLayout) bindings[3], (RelativeLayout) bindings[1], (SpinKitView) bindings[4], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[5]);
        // this.root is the inherited CardView field holding slot 0, not the View parameter root
        // used on the next line.
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks bit 1, then calls requestRebind() outside the lock.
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
