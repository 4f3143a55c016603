/*
 * Shows the templates of one category in a two-column grid and lets the user re-sort or refresh
 * them. onCreate takes the category from the categoryObject extra, wires the views and the back,
 * retry, swipe and sort listeners, and when online starts loadCategoryVideos. That request's
 * callback clears videoList, fills it from the reply and notifies the adapter, which holds the
 * same list object. Two shared values from MyApplication are read here: sortMode picks the order
 * sent to the server, and isDownloading holds the user on this screen.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.model.ModelVideoList;
import com.evlaren.mbitvideostatus.model.ModelVideoListData;
import com.evlaren.mbitvideostatus.model.ModelVideoListDataByCategory;
import com.evlaren.mbitvideostatus.model.VideoCategoryData;
import com.evlaren.mbitvideostatus.retrofitUtils.ApiClient;
import com.evlaren.mbitvideostatus.retrofitUtils.ApiInterface;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import app.picker.adapter.VideoListAdapter;
import app.activity.listeners.CategoryBackListener;
import app.activity.listeners.CategorySortOldestListener;
import app.activity.listeners.NewestCategoryListener;
import app.activity.listeners.PopularCategoryListener;
import app.activity.listeners.RandomCategoryListener;
import app.activity.listeners.RefreshClickListener;
import app.activity.listeners.RefreshListener;
import app.activity.listeners.ShowDialogListener;
import app.common.BaseStatusActivity;
import app.ui.binding.BottomFilterBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.NoInternetBinding;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_CategoryVideo extends BaseStatusActivity {

    public ContentBinding binding;
    public NoInternetBinding noInternetBinding;
    /**
     * Sent as cat_id on every load; taken from the category passed in the intent.
     */
    public Integer categoryId;
    public Integer pendingId;


    public RecyclerView videoRecyclerView;
    public LottieAnimationView loadingAnimation;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView titleText;
    public VideoListAdapter videoAdapter;
    public FloatingActionButton fab;
    public ProgressBar progressBar;


    public String categoryName;

    public VideoCategoryData category;

    /**
     * The one list the adapter draws from; loads clear and refill it in place rather than
     * replacing it, so the adapter keeps seeing the current data.
     */
    public ArrayList<ModelVideoList> videoList = new ArrayList<>();

    public LinearLayout offlineLayout;
    public TextView retryButton;
    public ImageView backButton;
    /**
     * Bottom sheet with the four sort choices; each choice's listener is given this activity.
     */
    public BottomSheetDialog optionsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_categoryvideo);

        optionsDialog = new BottomSheetDialog(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra must hold a serialized VideoCategoryData; its name becomes the title and
            // its id the cat_id of each request.
            category = (VideoCategoryData) intent.getSerializableExtra("categoryObject");
            categoryName = category.getName();
            categoryId = category.getId();
        }


        ModelVideoListData model = new ModelVideoListData();

        noInternetBinding = binding.includedLayout;
        videoRecyclerView = binding.recyclerView;
        swipeRefreshLayout = binding.swipeRefresh;
        loadingAnimation = binding.lottieView;
        progressBar = binding.progressBar;
        backButton = binding.backButton;
        titleText = binding.titleText;
        fab = binding.fab;


        // The loading animation is visible from the start and is hidden once the load answers or
        // fails.
        loadingAnimation.setVisibility(View.VISIBLE);

        offlineLayout = noInternetBinding.offlineLayout;
        retryButton = noInternetBinding.retryButton;


        if (categoryName != null) {
            titleText.setText(categoryName);
        }

        // Offline: the animation stays, the grid is hidden and the swipe spinner is set turning,
        // and since no request starts, nothing here turns it off; the offline layout is shown
        // further down.
        if (!MyApplication.isNetworkConnected()) {
            loadingAnimation.setVisibility(View.VISIBLE);
            videoRecyclerView.setVisibility(View.INVISIBLE);
            swipeRefreshLayout.setRefreshing(true);
            progressBar.setVisibility(View.INVISIBLE);
        }

        backButton.setOnClickListener(new CategoryBackListener(this));
        retryButton.setOnClickListener(new RefreshClickListener(this));

        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        fab.setOnClickListener(new ShowDialogListener(this));

        // The sort sheet is inflated on its own, and each of its four rows gets a listener that
        // holds this activity.
        BottomFilterBinding bottomFilterBinding = BottomFilterBinding.inflate(LayoutInflater.from(this));
        optionsDialog.setContentView(bottomFilterBinding.getRoot());
        optionsDialog.setDismissWithAnimation(true);
        optionsDialog.setCancelable(true);
        optionsDialog.setCanceledOnTouchOutside(true);

        bottomFilterBinding.llRandom.setOnClickListener(new RandomCategoryListener(this));
        bottomFilterBinding.llPopular.setOnClickListener(new PopularCategoryListener(this));
        bottomFilterBinding.llNew.setOnClickListener(new NewestCategoryListener(this));
        bottomFilterBinding.llOld.setOnClickListener(new CategorySortOldestListener(this));

        // The request starts before the adapter exists, but its callback can only run on the main
        // thread after onCreate returns, by which time videoAdapter has been set below.
        if (MyApplication.isNetworkConnected()) {
            offlineLayout.setVisibility(View.GONE);
            loadCategoryVideos();
        }


            // Two columns filled top to bottom; the adapter is given videoList itself, so later
            // clear and addAll calls on that list change what it shows.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            videoAdapter = new VideoListAdapter(this, videoList);
            videoRecyclerView.setLayoutManager(manager);
            videoRecyclerView.setAdapter(videoAdapter);
            videoRecyclerView.getLayoutManager().smoothScrollToPosition(videoRecyclerView, new RecyclerView.State(), videoRecyclerView.getAdapter().getItemCount());
            videoAdapter.notifyDataSetChanged();
        if (!MyApplication.isNetworkConnected()) {
            offlineLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows from videoList each time the screen returns to the foreground.
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // While MyApplication.isDownloading is true, a back press only shows a toast and the
        // screen stays open.
        if (!MyApplication.isDownloading) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "Please Wait while another Download is complete", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This re-requests the category with the current MyApplication.sortMode and replaces videoList
     * with the result.
     */
    public final void loadCategoryVideos() {
        loadingAnimation.setVisibility(View.VISIBLE);
        // The sort order is whatever MyApplication.sortMode holds at call time, and the id goes
        // out as text: categoryId 12 is sent as cat_id 12.
        ApiClient.getClient().create(ApiInterface.class).getVideoListByCategory(MyApplication.sortMode, String.valueOf(categoryId)).
                enqueue(new Callback<ModelVideoListDataByCategory>() {
                    @Override
                    public void onResponse(@NonNull Call<ModelVideoListDataByCategory> call, @NonNull Response<ModelVideoListDataByCategory> response) {
                        // If the body or its data is null, the exception lands in the catch below.
                        // By then videoList is already cleared; the catch notifies the adapter and
                        // shows the offline layout with its retry.
                        try {
                            progressBar.setVisibility(View.INVISIBLE);
                            // Clearing before addAll makes each load replace the list: a second
                            // load with 20 templates leaves 20 rows, not 40.
                            videoList.clear();
                            swipeRefreshLayout.setRefreshing(false);
                            ModelVideoListDataByCategory model = response.body();
                            videoList.addAll(model.getData().getTemplatesList());

                            loadingAnimation.setVisibility(View.INVISIBLE);
                            videoRecyclerView.setVisibility(View.VISIBLE);
                            offlineLayout.setVisibility(View.GONE);
                            videoAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                            videoAdapter.notifyDataSetChanged();
                            // Hands the exception to this callback's own onFailure, so a bad body
                            // ends in the same offline state as a network error.
                            onFailure(call, e);
                        }
                    }

                    // A network failure stops the loaders and shows the offline layout with its
                    // retry; the list stays as it was.
                    @Override
                    public void onFailure(@NonNull Call<ModelVideoListDataByCategory> call, @NonNull Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        loadingAnimation.setVisibility(View.INVISIBLE);
                        offlineLayout.setVisibility(View.VISIBLE);
                    }
                });
    }
}
