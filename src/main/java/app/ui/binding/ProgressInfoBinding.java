/*
 * Base binding for a view with one progress ImageView, kept as progressInfoImage.
 * InstafloatViewBinding passes it from slot 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressInfoBinding extends ViewDataBinding {
    public final ImageView progressInfoImage;

    public ProgressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView progressInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressInfoImage = progressInfo;
    }
}
