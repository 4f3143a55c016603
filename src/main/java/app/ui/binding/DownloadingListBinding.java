/*
 * Base binding for a screen with one RecyclerView, exposed as downloadingList.
 * FragmentInstadownloadBinding supplies it from slot 1 of its mapped views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DownloadingListBinding extends ViewDataBinding {
    public final RecyclerView downloadingList;

    public DownloadingListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDownloadinglist) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadingList = rvDownloadinglist;
    }
}
