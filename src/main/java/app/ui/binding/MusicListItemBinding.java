/*
 * Keeps the four views of a row, the row LinearLayout, two TextViews and an ImageView, as final
 * public fields, filled once by a subclass that has already located them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of music_list_items, one song row in the music picker.
 */
public abstract class MusicListItemBinding extends ViewDataBinding {
    public final LinearLayout rowLayout;
    public final TextView titleView;
    public final TextView playingIndicator;
    public final ImageView actionIcon;

    public MusicListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rowLayout, TextView titleView, TextView playingIndicator, ImageView actionIcon) {
        // _localFieldCount is the number of observed fields the subclass tracks;
        // MusicListItemsBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
        this.titleView = titleView;
        this.playingIndicator = playingIndicator;
        this.actionIcon = actionIcon;
    }
}
