/*
 * Shows the favourite videos saved in VideoStore in a two-column staggered grid, or an empty view
 * when there are none. favouriteVideos is the one list the adapter holds. Every refresh clears it,
 * refills it from the store, then notifies the adapter. Swipe-to-refresh and back are handled by
 * separate listener classes.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.model.ModelVideoList;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.FavouritesBinding;
import app.activity.listeners.FavouriteRefreshListener;
import app.activity.listeners.FavouriteBackListener;
import app.picker.adapter.VideoListAdapter;
import app.common.BaseStatusActivity;
import app.status.core.screen.storage.VideoStore;

import java.util.ArrayList;

public class Activity_Videofavourite extends BaseStatusActivity {

    public ArrayList<ModelVideoList> favouriteVideos;
    public FavouritesBinding binding;
    public RecyclerView favouriteList;
    public VideoListAdapter videoAdapter;
    public VideoStore videoStore;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView backButton;
    public RelativeLayout emptyView;

    /**
     * Appends to favouriteVideos without clearing it, so callers clear it first. A null or empty
     * store leaves the list as it was, and the empty view appears only when the list ends up
     * empty.
     */
    public final void loadFavourites() {
        videoStore = new VideoStore(this);
        ArrayList<ModelVideoList> favVideos = videoStore.loadVideos();
        if (favVideos != null && favVideos.size() > 0) {
            for (int i = 0; i < favVideos.size(); i++) {
                this.favouriteList.setVisibility(View.VISIBLE);
                this.emptyView.setVisibility(View.GONE);
                this.favouriteVideos.add(favVideos.get(i));
            }
        }
        if (this.favouriteVideos.size() == 0) {
            this.favouriteList.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_favouritevideo);
        // The list is created once and handed to the adapter. Refreshes change it in place,
        // because reassigning it would break the adapter's link to it.
        this.favouriteVideos = new ArrayList<>();
        this.favouriteList = this.binding.favouriteList;
        this.swipeRefresh = this.binding.swipeRefresh;
        this.backButton = this.binding.backButton;
        this.emptyView = this.binding.emptyView;

        // The views are bound before loading because loadFavourites switches their visibility.
        loadFavourites();
        // Two columns, vertical orientation.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.videoAdapter = new VideoListAdapter(this, this.favouriteVideos);
        this.favouriteList.setLayoutManager(staggeredGridLayoutManager);
        this.favouriteList.setAdapter(this.videoAdapter);
        this.videoAdapter.notifyDataSetChanged();
        this.swipeRefresh.setOnRefreshListener(new FavouriteRefreshListener(this));
        this.backButton.setOnClickListener(new FavouriteBackListener(this));
    }

    @Override
    public void onPause() {
        this.favouriteVideos.clear();
        loadFavourites();
        this.videoAdapter.notifyDataSetChanged();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Reloading on resume picks up favourites added or removed on other screens since this one
        // was last shown.
        this.favouriteVideos.clear();
        loadFavourites();
        this.videoAdapter.notifyDataSetChanged();
        super.onResume();
    }
}
