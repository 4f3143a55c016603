/*
 * Click listener for one row of the music list. It marks the row as playing and selected, stops
 * any playback, loads the song if it differs from the last one selected, and then redraws the
 * list.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_AddMusic;

public class ItemSelectListener implements View.OnClickListener {

    public final Activity_AddMusic.MusicListAdapter adapter;
    public final int position;

    public ItemSelectListener(Activity_AddMusic.MusicListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The first redraw shows the new playing row at once, before the song is loaded.
        adapter.playingPosition = position;
        adapter.notifyDataSetChanged();
        // The selection map is cleared before this row is put in, so only one row is ever marked
        // selected.
        adapter.selectedPositions.clear();
        adapter.selectedPositions.put(position, true);

        // Playback is halted before a new song loads, so two songs never play together.
        Activity_AddMusic.haltPlayback(adapter.activity);

        // Tapping the row that is already selected skips reloading the song but still sets the
        // flags and redraws.
        if (this.adapter.lastSelected != position) {
            adapter.activity.selectedSong = adapter.activity.songs.get(position);
            adapter.activity.songPath = adapter.activity.selectedSong.path;
            Activity_AddMusic.loadSelectedSong(adapter.activity);
        }
        // lastSelected is updated only after the comparison above, so the next tap is compared
        // with this row.
        adapter.lastSelected = position;
        adapter.activity.isTrimmed = true;
        adapter.notifyDataSetChanged();
    }
}
