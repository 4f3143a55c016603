/*
 * Base binding for a media player's control bar: it receives the duration and position texts, the
 * play and pause buttons and the progress bar, but keeps none of them in fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public abstract class PlayerControlsBinding extends ViewDataBinding {

    public PlayerControlsBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView exoDuration, ImageButton exoPause, ImageButton exoPlay,
                                 TextView exoPosition, DefaultTimeBar exoProgress) {
        super(bindingComponent, root, localFieldCount);
    }
}
