/*
 * Holds the views of a video detail screen: the player, a list, a back button, the change-music
 * layout, a progress bar, the animated export text and the song name. Each of the seven
 * constructor parameters is stored unchanged in its final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.hanks.htextview.typer.TyperTextView;

public abstract class VideoDetailBinding extends ViewDataBinding {

    public final PlayerView playerView;

    public final RecyclerView recyclerView;
    public final ImageView backButton;
    public final LinearLayout changeMusicLayout;

    public final ProgressBar progressBar;

    public final TyperTextView exportText;

    public final TextView songNameText;
    public VideoDetailBinding(Object bindingComponent, View root, int localFieldCount, PlayerView playerView, RecyclerView recyclerView, ImageView backButton, LinearLayout changeMusicLayout, ProgressBar progressBar, TyperTextView exportText, TextView songNameText) {
        super(bindingComponent, root, localFieldCount);
        this.playerView = playerView;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.changeMusicLayout = changeMusicLayout;
        this.progressBar = progressBar;
        this.exportText = exportText;
        this.songNameText = songNameText;
    }
}
