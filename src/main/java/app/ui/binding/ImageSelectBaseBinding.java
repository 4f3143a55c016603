/*
 * Abstract holder for the image picker's views, which the constructor fills once into public final
 * fields. Several fields have names that differ from their parameters, so match each field to its
 * view by the assignment rather than by name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageSelectBaseBinding extends ViewDataBinding {

    public final RecyclerView albumList;
    public final TextView countText;
    public final RecyclerView imageGrid;
    public final RecyclerView selectedList;
    public final TextView doneText;
    public final ImageView backButton;
    public final RelativeLayout toolbarLayout;
    public final LinearLayout bottomLayout;

    public ImageSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView folderRecycler, TextView imageCountText, RecyclerView imageRecycler, RecyclerView selectionRecycler, TextView doneText, ImageView backButton, RelativeLayout toolbarLayout, LinearLayout selectLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // folderRecycler becomes albumList, imageCountText becomes countText, imageRecycler
        // becomes imageGrid and selectionRecycler becomes selectedList; bottomLayout, below, comes
        // from selectLayout.
        this.albumList = folderRecycler;
        this.countText = imageCountText;
        this.imageGrid = imageRecycler;
        this.selectedList = selectionRecycler;
        this.doneText = doneText;
        this.backButton = backButton;
        this.toolbarLayout = toolbarLayout;
        this.bottomLayout = selectLayout;
    }


}
