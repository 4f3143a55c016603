/*
 * RecyclerView adapter that shows a list of app entries, each as an image loaded with Glide from
 * its image link plus a name, and opens the entry's link when its row is clicked. The context and
 * list are public fields that AppLinkClickListener reads back at click time, so replacing or
 * changing apps changes what existing row listeners open.
 */
package app.apps.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.model.model;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Backing list; getItemCount returns its size, so it must not be null once the adapter is
     * attached.
     */
    public List<model> apps;

    public AppListAdapter(Context context, List<model> apps) {
        this.context = context;
        this.apps = apps;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ad_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Glide.with(context).load(apps.get(position).getImagelink()).into(holder.thumbnail);
        holder.nameText.setText(apps.get(position).getName());
        // Marking the name selected lets a TextView set to marquee scroll its text.
        holder.nameText.setSelected(true);
        // A new listener is made on each bind and holds this row's position.
        holder.itemView.setOnClickListener(new AppLinkClickListener(this, position));
    }

    /**
     * Holds the name and image views looked up once from the ad_item layout, so binding avoids
     * repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            thumbnail = itemView.findViewById(R.id.iv);
        }
    }
}
