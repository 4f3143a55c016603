/*
 * Binds a status card item layout whose root is itself the card. mapBindings builds a twelve-slot
 * array from eleven ids plus the root, and the private constructor casts each slot into
 * StatusCardBinding's parameters. The binding holds no variables: invalidateAll only sets
 * dirtyFlags and requests a rebind, executeBindings clears the flag, and hasPendingBindings
 * reports whether it is set. Each read and write of dirtyFlags takes the binding's own lock.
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

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class StatusCardItemBinding extends StatusCardBinding {

    /**
     * Slots reach the superclass in parameter order: slot 4 (album_icon) becomes albumIcon, slot 5
     * (circle_progress) circleProgress, slot 9 (hash_tag) hashTagText and slot 8 (title)
     * titleText.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.insta_frm, 1);
        viewIdMap.put(R.id.thumbnail, 2);
        viewIdMap.put(R.id.play_view, 3);
        viewIdMap.put(R.id.album_icon, 4);
        viewIdMap.put(R.id.circle_progress, 5);
        viewIdMap.put(R.id.ll_util, 6);
        viewIdMap.put(R.id.llName, 7);
        viewIdMap.put(R.id.title, 8);
        viewIdMap.put(R.id.hash_tag, 9);
        viewIdMap.put(R.id.more, 10);
        viewIdMap.put(R.id.repost, 11);
    }

    public long dirtyFlags;

    public StatusCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve covers slot 0 for the root plus ids 1 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    // Receives the views already mapped by index so they can be handed to the superclass
    private StatusCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root bindings[0] goes in as the cardView argument, so the root must be a CardView or the
        // cast fails.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (CircleProgress) bindings[5], (CardView) bindings[0], (TextView) bindings[9], (RelativeLayout) bindings[1], (LinearLayout) bindings[7], (LinearLayout) bindings[6], (ImageView) bindings[10], (ImageView) bindings[3], (ImageView) bindings[11], (ImageView) bindings[2], (TextView) bindings[8]);
        this.dirtyFlags = -1L;
        // The root tag is cleared through instaCard, the field that holds bindings[0].
        this.instaCard.setTag(null);
        // Keyed tag that points the root card back at this binding.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1; requestRebind below then schedules the pass that clears it.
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
