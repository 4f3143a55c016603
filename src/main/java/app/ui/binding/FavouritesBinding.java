/*
 * Exposes the views of a favourites list screen as final fields: the list, the back button, the
 * pull-to-refresh container and the view shown when the list is empty. The frame layout, animation
 * view, toolbar and title text are passed in but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FavouritesBinding extends ViewDataBinding {
    public final RecyclerView favouriteList;
    public final ImageView backButton;
    public final SwipeRefreshLayout swipeRefresh;

    public final RelativeLayout emptyView;

    public FavouritesBinding(Object bindingComponent, View root, int localFieldCount,
                             RecyclerView favouriteList, FrameLayout frameLayout,
                             ImageView backButton, LottieAnimationView ivfavourite,
                             SwipeRefreshLayout swipeRefresh, RelativeLayout toolbar,
                             TextView tvmusictitle, RelativeLayout videoEmptyView) {
        super(bindingComponent, root, localFieldCount);
        this.favouriteList = favouriteList;
        this.backButton = backButton;
        this.swipeRefresh = swipeRefresh;
        // emptyView is filled from the videoEmptyView parameter.
        this.emptyView = videoEmptyView;
    }
}
