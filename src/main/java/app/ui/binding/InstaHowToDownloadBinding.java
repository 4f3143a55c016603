/*
 * Concrete binding of the how-to card. mapBindings gets a one-slot array and no id map, so only
 * the CardView root is captured. FooterItemBinding adds no fields, so mboundView0 is the only view
 * this binding holds.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

/**
 * Binding of insta_how_to_download.
 */
public class InstaHowToDownloadBinding extends FooterItemBinding {
    public final CardView mboundView0;

    /**
     * -1L until the constructor's invalidateAll stores 1; executeBindings later brings it to 0.
     */
    public long mDirtyFlags = -1L;

    public InstaHowToDownloadBinding(DataBindingComponent bindingComponent, View root) {
        // With a null id map, ids inside the card are not collected. Exposing one needs a map and
        // a count above 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private InstaHowToDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView0 = (CardView) bindings[0];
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
