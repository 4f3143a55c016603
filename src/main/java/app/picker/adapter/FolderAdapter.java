/*
 * Shows the album folders as rows of names and highlights one of them. A bind draws the pressed
 * background on the row whose index equals selectedPosition and the unpressed background on every
 * other row. FolderClickListener gets this adapter and the bound index, then changes
 * selectedPosition and the host screen's image grid.
 */
package app.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.models.Album_Folder;

import app.ui.binding.FolderBinding;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
    public LayoutInflater inflater;
    /**
     * The constructor replaces this with its argument, so the adapter reads the caller's list
     * directly.
     */
    public ArrayList<Album_Folder> folders = new ArrayList<>();
    public Context context;
    /**
     * Index of the highlighted folder; it starts at 0, so the first folder is highlighted before
     * any tap.
     */
    public int selectedPosition = 0;

    public class FolderHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RelativeLayout container;

        public FolderHolder(FolderBinding binding) {
            super(binding.getRoot());
            nameText = binding.folderName;
            container = binding.folderContainer;
        }
    }

    public FolderAdapter(Context context, ArrayList<Album_Folder> folders) {
        com.bumptech.glide.Glide.with(context);
        this.context = context;
        this.folders = folders;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        holder.nameText.setText(folders.get(position).name);
        // Each bind builds a new listener carrying this position; after a selection every row is
        // rebound, so the positions are fresh.
        holder.itemView.setOnClickListener(new FolderClickListener(this, position));
        int drawResource = R.drawable.main_bg_unpress;
        if (selectedPosition == position) drawResource = R.drawable.main_bg_pressed;
        holder.container.setBackground(ContextCompat.getDrawable(context, drawResource));
        // Marks the holder as not recyclable, so RecyclerView does not pool it for reuse at
        // another position.
        holder.setIsRecyclable(false);
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        return new FolderHolder(DataBindingUtil.inflate(inflater, R.layout.adapter_folder, parent, false));
    }
}
