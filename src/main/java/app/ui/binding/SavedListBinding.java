/*
 * Abstract holder for the saved list's views, with the same constructor shape as
 * ListScreenBinding: the recycler view, the swipe-refresh layout and the empty-state layout go
 * into public final fields. SavedBinding passes its slots in this parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SavedListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RelativeLayout emptyLayout;

    public SavedListBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, RelativeLayout emptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyLayout = emptyLayout;
    }


}
