/*
 * Abstract holder for a list screen's views. The constructor stores the recycler view, the
 * swipe-refresh layout and the empty-state layout in public final fields. The animation view
 * parameter comes first, so subclasses must pass views in exactly this parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ListScreenBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RelativeLayout emptyLayout;

    public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, RelativeLayout emptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyLayout = emptyLayout;
    }


}
