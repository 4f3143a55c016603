package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Filled by ImageSelectBinding by position from slots 5, 3, 6, 8, 4, 2, 1, 7, in parameter order.
 */
public abstract class ImageSelectBaseBinding extends ViewDataBinding {

    public final RecyclerView folderRecycler;
    public final TextView imageCountText;
    public final RecyclerView imageRecycler;
    public final RecyclerView selectionRecycler;
    public final TextView doneText;
    public final ImageView backIcon;
    public final RelativeLayout toolbarLayout;
    public final LinearLayout selectLayout;

    public ImageSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView folderRecycler, TextView imageCountText, RecyclerView imageRecycler, RecyclerView selectionRecycler, TextView doneText, ImageView backIcon, RelativeLayout toolbarLayout, LinearLayout selectLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.folderRecycler = folderRecycler;
        this.imageCountText = imageCountText;
        this.imageRecycler = imageRecycler;
        this.selectionRecycler = selectionRecycler;
        this.doneText = doneText;
        this.backIcon = backIcon;
        this.toolbarLayout = toolbarLayout;
        this.selectLayout = selectLayout;
    }


}
