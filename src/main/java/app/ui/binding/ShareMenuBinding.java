package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShareMenuBinding extends ViewDataBinding {
    public final TextView copy;
    public final TextView delete;
    public final TextView launch;
    public final TextView repost;
    public final TextView share;

    /**
     * Parameter order is copy, delete, launch, repost, share; subclasses must pass array slots in
     * this order, not in id order.
     */
    public ShareMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView copy, TextView delete, TextView launch, TextView repost, TextView share) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copy = copy;
        this.delete = delete;
        this.launch = launch;
        this.repost = repost;
        this.share = share;
    }
}
