package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_AddMusic;

public class ItemSelectListener implements View.OnClickListener {

    public final Activity_AddMusic.MusicListAdapter holder;
    public final int position;

    public ItemSelectListener(Activity_AddMusic.MusicListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int position = this.position;
        holder.playingPosition = position;
        holder.notifyDataSetChanged();
        // The selection map holds only the clicked position afterwards.
        holder.selectedPositions.clear();
        holder.selectedPositions.put(position, true);

        Activity_AddMusic.haltPlayback(holder.activity);

        // The song is reloaded only when a different row is picked; picking the same row keeps the
        // loaded song.
        if (this.holder.lastSelected != position) {
            holder.activity.selectedSong = holder.activity.songs.get(position);
            holder.activity.songPath = holder.activity.selectedSong.path;
            Activity_AddMusic.loadSelectedSong(holder.activity);
        }
        // Updated after the check so the comparison above sees the previous row.
        holder.lastSelected = position;
        holder.activity.isTrimmed = true;
        holder.notifyDataSetChanged();
    }
}
