/*
 * Shows video categories as cards, each with a Glide icon loaded from the category's image URL,
 * its name, and a background that cycles through seven drawables by position. Tapping a card opens
 * Activity_CategoryVideo with the category as the "categoryObject" extra. While the shared
 * MyApplication.isDownloading flag is set, a tap only shows a toast. The list passed in is kept by
 * reference, so the caller's changes show after a notify call.
 */
package app.picker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.model.VideoCategoryData;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_CategoryVideo;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import app.ui.binding.SelectionItemBinding;

import java.util.List;

public class VideoCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<VideoCategoryData> categories;
    public Context context;
    /**
     * Set from the parent's context each time a row view is created.
     */
    public LayoutInflater inflater;

    public VideoCategoryAdapter(Context context, List<VideoCategoryData> categories) {
        this.context = context;
        this.categories = categories;
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a CategoryViewHolder, so this check only
        // skips holders of another type.
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder myHolder = (CategoryViewHolder) holder;
            VideoCategoryData category = categories.get(position);
            // DiskCacheStrategy.ALL keeps both the downloaded original and the resized result on
            // disk.
            Glide.with(context).load(category.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(myHolder.thumbnail);
            myHolder.title.setText(category.getName());
            myHolder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While MyApplication.isDownloading is true (the video list sets it when a
                    // download starts), a tap only shows a wait message.
                    if (!MyApplication.isDownloading) {
                        // Reads the category again at tap time with the position captured at bind,
                        // so it picks up an entry replaced at that index.
                        VideoCategoryData category = categories.get(position);
                        Intent intent = new Intent(context, Activity_CategoryVideo.class);
                        // Sent as an extra, so VideoCategoryData has to be Serializable or
                        // Parcelable for putExtra to accept it.
                        intent.putExtra("categoryObject", category);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Please Wait while another Download is complete", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Cycles seven backgrounds by position: position 9 gives 9 % 7 = 2, so bg_cat_3, and
            // position 7 wraps back to bg_cat_1. Adapter positions are never negative, so the
            // default branch is not reached.
            switch (position % 7) {
                case 0:
                    myHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_cat_1));
                    break;

                case 1:
                    myHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_cat_2));
                    break;
                case 2:
                    myHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_cat_3));
                    break;
                case 3:
                    myHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_cat_4));
                    break;
                case 4:
                    myHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_cat_5));
                    break;
                case 5:
                    myHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_cat_6));
                    break;
                case 6:
                    myHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_cat_7));
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The inflater is taken fresh from the parent here and also kept in the field.
        inflater = LayoutInflater.from(parent.getContext());
        SelectionItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.custom_tab, parent, false);
        return new CategoryViewHolder(itemBinding);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public LinearLayout card;
        public LinearLayout background;

        public CategoryViewHolder(SelectionItemBinding itemBinding) {
            super(itemBinding.getRoot());
            thumbnail = itemBinding.iconView;
            title = itemBinding.labelText;
            // The click handler goes on this bottom layout, and the rotating background goes on
            // the tab layout below.
            card = itemBinding.bottomLayout;
            background = itemBinding.tabLayout;
        }
    }
}
