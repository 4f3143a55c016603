/*
 * Abstract base for a download list item binding that keeps all nine views passed to its
 * constructor as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bcgdv.asia.lib.fanmenu.FanMenuButtons;
import com.daimajia.numberprogressbar.NumberProgressBar;

public abstract class VideoItemBinding extends ViewDataBinding {
    public final ImageView btnOperation;

    public final TextView downloadTaskInfo;

    public final TextView hashTag;

    public final ImageView more;

    public final FanMenuButtons fabSubmenu;

    public final ImageView playView;

    public final NumberProgressBar progressBar;

    public final ImageView thumbnail;

    public final TextView title;

    /**
     * Subclasses pass views in this order. btnOperation, more, playView and thumbnail are all
     * ImageViews, and downloadTaskInfo, hashTag and title are all TextViews, so a misplaced slot
     * of the same type compiles without error.
     */
    public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnOperation, TextView downloadTaskInfo, TextView hashTag, ImageView more, FanMenuButtons fabSubmenu, ImageView playView, NumberProgressBar progressBar, ImageView thumbnail, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOperation = btnOperation;
        this.downloadTaskInfo = downloadTaskInfo;
        this.hashTag = hashTag;
        this.more = more;
        this.fabSubmenu = fabSubmenu;
        this.playView = playView;
        this.progressBar = progressBar;
        this.thumbnail = thumbnail;
        this.title = title;
    }
}
