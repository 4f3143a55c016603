package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with a folder-name label; subclasses pass both views from their bound-view
 * array.
 */
public abstract class FolderBinding extends ViewDataBinding {
    public final TextView foldername;
    public final RelativeLayout rl_bg;

    public FolderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView foldername, RelativeLayout rl_bg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foldername = foldername;
        this.rl_bg = rl_bg;
    }
}
