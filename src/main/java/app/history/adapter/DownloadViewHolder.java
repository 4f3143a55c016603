package app.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bcgdv.asia.lib.fanmenu.FanMenuButtons;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.github.lzyzsd.circleprogress.CircleProgress;

import app.ui.binding.StatusCardBinding;
import app.ui.binding.VideoItemBinding;

/**
 * Shared by two layouts, so fields the chosen layout lacks stay null. The video item leaves
 * circleProgress and footerView null. The status card leaves statusIcon, progressBar, fanMenu and
 * taskCountText null. Callers must check for null before using them.
 */
public class DownloadViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView statusIcon;
    public NumberProgressBar progressBar;
    public TextView titleText;
    public ImageView actionIcon;
    public FanMenuButtons fanMenu;
    public View overlay;
    public TextView taskCountText;
    public TextView hashTagText;
    public CircleProgress circleProgress;
    public View footerView;



    public DownloadViewHolder(VideoItemBinding binding) {
        super(binding.getRoot());
        thumbnail = binding.thumbnail;
        statusIcon = binding.btnOperation;
        progressBar = binding.progressBar;
        titleText = binding.title;
        // The selected state lets a marquee-ellipsized title scroll, if the layout sets marquee.
        titleText.setSelected(true);
        actionIcon = binding.more;
        fanMenu = binding.fabSubmenu;
        overlay = binding.playView;
        taskCountText = binding.downloadTaskInfo;
        hashTagText = binding.hashTag;

    }

    public DownloadViewHolder(StatusCardBinding binding) {
        super(binding.getRoot());
        thumbnail = binding.thumbnailImage;
        titleText = binding.hashTagText;
        titleText.setSelected(true);
        actionIcon = binding.moreButton;
        footerView = binding.repostButton;
        overlay = binding.playButton;
        hashTagText = binding.titleText;
        circleProgress = binding.circleProgress;



    }
}
