/*
 * Holds typed references to the views of an audio editing screen, so callers can reach them
 * without looking each one up by id. A subclass passes in the views it found, and the constructor
 * keeps twelve of them in final fields. The background image, the llButton layout and the
 * waveform's parent layout are accepted but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.mbitvideostatus.customaudioutils.MarkerView;
import com.evlaren.mbitvideostatus.customaudioutils.WaveformView;

public abstract class AudioEditorBinding extends ViewDataBinding {
    public final ImageButton frwdButton;
    public final RecyclerView musicList;
    public final Toolbar toolbar;
    public final MarkerView startMarker;
    public final TextView startText;
    public final ImageButton rewindButton;
    public final ImageButton playButton;
    public final LinearLayout buttonLayout;
    public final MarkerView endMarker;
    public final TextView endText;
    public final TextView endTimeText;
    public final WaveformView waveformView;

    public AudioEditorBinding(Object bindingComponent, View root, int localFieldCount, ImageButton frwdButton, RecyclerView musicList, Toolbar toolbar, ImageView bkgnd, MarkerView endMarker, TextView endText, ImageButton playButton, ImageButton rewindButton, LinearLayout llButton, LinearLayout buttonLayout, MarkerView startMarker, TextView title, TextView txtStartText, WaveformView waveFormView, RelativeLayout waveformParent) {
        // super must run before any field is set; localFieldCount tells the base class how many
        // observable fields this binding can track.
        super(bindingComponent, root, localFieldCount);
        this.frwdButton = frwdButton;
        this.musicList = musicList;
        this.toolbar = toolbar;
        this.startMarker = startMarker;
        // startText is filled from the txtStartText parameter.
        this.startText = txtStartText;
        this.rewindButton = rewindButton;
        this.playButton = playButton;
        this.buttonLayout = buttonLayout;
        this.endMarker = endMarker;
        this.endText = endText;
        // endTimeText is filled from the parameter named title, not from endText. In
        // AudioEditorBindingImpl that is the view in slot 2, which comes from R.id.title.
        this.endTimeText = title;
        this.waveformView = waveFormView;
    }
}
