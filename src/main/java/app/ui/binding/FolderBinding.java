/*
 * Base binding for a folder row that exposes the name TextView and the row's RelativeLayout. Both
 * are final and set once from the views a subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FolderBinding extends ViewDataBinding {
    public final TextView folderName;
    public final RelativeLayout folderContainer;

    public FolderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView foldername, RelativeLayout rl_bg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.folderName = foldername;
        this.folderContainer = rl_bg;
    }
}
