/*
 * Base binding for a menu of five TextView actions, each stored as a final field ending in Button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShareMenuBinding extends ViewDataBinding {
    public final TextView copyButton;
    public final TextView deleteButton;
    public final TextView launchButton;
    public final TextView repostButton;
    public final TextView shareButton;

    /**
     * Parameters are in alphabetical order from copy to share, not in menu order.
     * InstaVideoplayMoreBinding reads slots 4, 5, 3, 1, 2 to fit them.
     */
    public ShareMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView copy, TextView delete, TextView launch, TextView repost, TextView share) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyButton = copy;
        this.deleteButton = delete;
        this.launchButton = launch;
        this.repostButton = repost;
        this.shareButton = share;
    }
}
