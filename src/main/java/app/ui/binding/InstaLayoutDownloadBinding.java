/*
 * Binds a download list item layout, a CardView root with nine id-mapped views, to
 * VideoItemBinding. The public constructor maps ten slots, and the private one hands the views to
 * the base class and tags the root with this binding. invalidateAll() marks the binding dirty, and
 * executeBindings() only clears the flag because nothing is bound to data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.bcgdv.asia.lib.fanmenu.FanMenuButtons;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class InstaLayoutDownloadBinding extends VideoItemBinding {
    public static final SparseIntArray idViews = new SparseIntArray();

    static {
        idViews.put(R.id.thumbnail, 1);
        idViews.put(R.id.play_view, 2);
        idViews.put(R.id.progressbar, 3);
        idViews.put(R.id.download_task_info, 4);
        idViews.put(R.id.myFABSubmenu, 5);
        idViews.put(R.id.btn_operation, 6);
        idViews.put(R.id.more, 7);
        idViews.put(R.id.title, 8);
        idViews.put(R.id.hash_tag, 9);
    }

    /**
     * Minus one marks every bit dirty until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    public final CardView rootCard;

    public InstaLayoutDownloadBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the CardView root in slot 0 and the nine ids above in slots 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, idViews));
    }

    private InstaLayoutDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // VideoItemBinding's parameter order decides the order here: btn_operation from slot 6
        // comes first, download_task_info from slot 4 second, hash_tag from slot 9 third, and
        // thumbnail from slot 1 eighth. With four ImageViews and three TextViews among the
        // arguments, a swapped slot of the same type compiles without error.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (TextView) bindings[4],
                (TextView) bindings[9], (ImageView) bindings[7],
                (FanMenuButtons) bindings[5], (ImageView) bindings[2], (NumberProgressBar) bindings[3],
                (ImageView) bindings[1], (TextView) bindings[8]);
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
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
     * Sets bit 1 under the lock; requestRebind() is called after release.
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
        // Accepts every variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }
}
