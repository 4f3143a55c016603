/*
 * Runs the start screen: a horizontal strip of categories above a two-column grid of templates,
 * both filled by one get-templates request in loadVideoList. onCreate first builds the privacy
 * sheet and shows it when the firstrun preference is unset or true. It then wires the views, the
 * shortcut buttons and the retry, swipe and sort listeners, and starts the load. The template
 * adapter wraps the templates list once and is notified after each change, while the category
 * adapter is rebuilt on every successful reply. MyApplication.sortMode picks the order sent to the
 * server, and back opens Activity_Quit instead of closing the screen.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.model.ModelVideoList;
import com.evlaren.mbitvideostatus.model.ModelVideoListData;
import com.evlaren.mbitvideostatus.model.VideoCategoryData;
import com.evlaren.mbitvideostatus.retrofitUtils.ApiClient;
import com.evlaren.mbitvideostatus.retrofitUtils.ApiInterface;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import app.picker.adapter.VideoCategoryAdapter;
import app.picker.adapter.VideoListAdapter;
import app.activity.listeners.HomeAlbumsListener;
import app.activity.listeners.HomeDialogShowListener;
import app.activity.listeners.HomeFavouritesClickListener;
import app.activity.listeners.HomeFirstRunDisagreeListener;
import app.activity.listeners.HomeFirstRunAgreeListener;
import app.activity.listeners.HomeMoreAppsClickListener;
import app.activity.listeners.HomeRefreshListener;
import app.activity.listeners.HomeRetryClickListener;
import app.activity.listeners.HomeSettingsListener;
import app.activity.listeners.HomeSortNewestListener;
import app.activity.listeners.HomeSortOldestListener;
import app.activity.listeners.HomeSortPopularListener;
import app.activity.listeners.HomeSortRandomListener;
import app.activity.listeners.HomeWhatsAppListener;
import app.activity.listeners.OpenInstaDownloadListener;
import app.common.BaseStatusActivity;
import app.ui.binding.BottomFilterBinding;
import app.ui.binding.ActivityHomeBinding;
import app.ui.binding.NoInternetBinding;
import app.ui.binding.PrivacyDialogBinding;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Home extends BaseStatusActivity {
    public ActivityHomeBinding binding;
    public NoInternetBinding noInternetBinding;
    /**
     * Read from the PREFERENCE file under the firstrun key, defaulting to true, so a fresh install
     * sees the privacy sheet.
     */
    public boolean isFirstRun;
    public RecyclerView categoryRecyclerView ,templateRecyclerView;
    public LottieAnimationView loadingAnimation;
    public VideoCategoryAdapter categoryAdapter;
    public VideoListAdapter templateAdapter;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView dialogNoButton;
    /**
     * Filled from the reply's categories; the category adapter is built around this list after
     * each successful load.
     */
    public List<VideoCategoryData> categories = new ArrayList<>();
    /**
     * The list the template adapter was created with; loads clear and refill it in place, so that
     * adapter stays valid.
     */
    public ArrayList<ModelVideoList> templates = new ArrayList<>();

    public ImageView settingsButton,moreAppsButton;
    public LinearLayout favouritesButton,instaSaverButton,whatsAppButton,albumsButton;

    public FloatingActionButton fab;
    /**
     * privacyDialog asks for agreement on first run; sortDialog holds the four sort choices.
     */
    public BottomSheetDialog privacyDialog,sortDialog;
    public TextView dialogYesButton, retryButton;
    public LinearLayout offlineLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initiate necessary classes
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        // first-run dialog
        PrivacyDialogBinding policyDialogBinding = PrivacyDialogBinding.inflate(LayoutInflater.from(this));
        privacyDialog = new BottomSheetDialog(this);

        privacyDialog.setContentView(policyDialogBinding.getRoot());
        // Cancelable and closed by a touch outside, so the sheet can be dismissed without either
        // the agree or the disagree listener running.
        privacyDialog.setCancelable(true);
        privacyDialog.setCanceledOnTouchOutside(true);

        // views + listeners of the first-run dialog
        dialogYesButton = policyDialogBinding.agreeText;
        dialogNoButton = policyDialogBinding.disagreeText;

        dialogYesButton.setOnClickListener(new HomeFirstRunAgreeListener(this));
        dialogNoButton.setOnClickListener(new HomeFirstRunDisagreeListener(this));


        // The default of true means the sheet appears whenever the firstrun key is absent; nothing
        // in this method writes that key back.
        SharedPreferences  pref = getSharedPreferences("PREFERENCE",MODE_PRIVATE);
        isFirstRun = pref.getBoolean("firstrun",true);
        if (isFirstRun){
            privacyDialog.show();
        }


        // This dialog holds the sort bottom sheet set up below.
        sortDialog = new BottomSheetDialog(this);


        // view + event initialization
        categoryRecyclerView = binding.recyclerView;
         settingsButton = binding.settingsButton;
         moreAppsButton = binding.moreButton;
         noInternetBinding = binding.noInternetBinding;
        templateRecyclerView = binding.listView;
        swipeRefreshLayout = binding.swipeRefresh;
        loadingAnimation = binding.emptyAnimation;
        progressBar = binding.progressBar;
        favouritesButton = binding.favouriteLayout;
        instaSaverButton = binding.instaSaverLayout;
        whatsAppButton = binding.whatsappSaverLayout;
        albumsButton = binding.creationLayout;
        fab = binding.createFab;

        // offlineLayout and retryButton come from the included no-internet layout, not from the
        // main binding.
        offlineLayout =  noInternetBinding.offlineLayout;
        retryButton = noInternetBinding.retryButton;
        loadingAnimation.setVisibility(View.VISIBLE);

        // The grid is attached to an adapter over the still-empty templates list before any reply
        // arrives, so the callback's notifyDataSetChanged always has a target.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        templateAdapter = new VideoListAdapter(this, templates);
        templateRecyclerView.setLayoutManager(manager);
        templateRecyclerView.setAdapter(templateAdapter);
        templateRecyclerView.getLayoutManager().smoothScrollToPosition(templateRecyclerView, new RecyclerView.State(), templateRecyclerView.getAdapter().getItemCount());
        templateAdapter.notifyDataSetChanged();



        // The category strip scrolls sideways; its adapter is set only once a reply has succeeded.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false);
        categoryRecyclerView.setLayoutManager(layoutManager);

        // The load starts whether or not the device is online; offline, its failure callback shows
        // the offline layout and stops the spinner.
        loadVideoList();
        settingsButton.setOnClickListener(new HomeSettingsListener(this));
        moreAppsButton.setOnClickListener(new HomeMoreAppsClickListener(this));
        retryButton.setOnClickListener(new HomeRetryClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        favouritesButton.setOnClickListener(new HomeFavouritesClickListener(this));
        instaSaverButton.setOnClickListener(new OpenInstaDownloadListener(this));
        whatsAppButton.setOnClickListener(new HomeWhatsAppListener(this));
        albumsButton.setOnClickListener(new HomeAlbumsListener(this));
        fab.setOnClickListener(new HomeDialogShowListener(this));

        BottomFilterBinding  bottomFilterBinding = BottomFilterBinding.inflate(LayoutInflater.from(this));
        sortDialog.setContentView(bottomFilterBinding.getRoot());
        sortDialog.setDismissWithAnimation(true);
        sortDialog.setCancelable(true);
        sortDialog.setCanceledOnTouchOutside(true);
        bottomFilterBinding.llRandom.setOnClickListener(new HomeSortRandomListener(this));
        bottomFilterBinding.llPopular.setOnClickListener(new HomeSortPopularListener(this));
        bottomFilterBinding.llNew.setOnClickListener(new HomeSortNewestListener(this));
        bottomFilterBinding.llOld.setOnClickListener(new HomeSortOldestListener(this));

        // Offline: the grid hides and the swipe spinner is set turning; the load's callback runs
        // only after onCreate returns, so its setRefreshing(false) comes after this.
        if (!MyApplication.isNetworkConnected()) {
            templateRecyclerView.setVisibility(View.INVISIBLE);
            swipeRefreshLayout.setRefreshing(true);
            progressBar.setVisibility(View.INVISIBLE);
            offlineLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the grid from templates each time the screen comes to the foreground;
        // templateAdapter is assigned in onCreate before this can run.
        templateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this activity; it starts Activity_Quit on top and leaves the home
        // screen in the back stack.
        startActivity(new Intent(this, Activity_Quit.class));
    }


    /**
     * This fetches templates and categories in one call using MyApplication.sortMode. Both lists are
     * replaced, not appended to.
     */
    public final void loadVideoList() {
        // The order sent is MyApplication.sortMode as it stands when this runs; changing the mode
        // on its own does not reload the lists.
        ApiClient.getClient().create(ApiInterface.class).getVideoList(MyApplication.sortMode).
                enqueue(new Callback<ModelVideoListData>() {
                    @Override
                    public void onResponse(@NonNull Call<ModelVideoListData> call, @NonNull Response<ModelVideoListData> response) {
                        try {
                            // Both lists are cleared before the body is read. A null body or null
                            // data throws into the catch below, which leaves them empty and
                            // notified and shows the offline layout with its retry.
                            templates.clear();
                            categories.clear();
                            progressBar.setVisibility(View.INVISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                            ModelVideoListData model = response.body();
                            templates.addAll(model.getData().getTemplatesList());
                            categories.addAll(model.getData().getCategoriesList());
                            categoryRecyclerView.setVisibility(View.VISIBLE);
                            // A new category adapter is made on every successful reply, wrapping
                            // the same categories list and replacing the one on the recycler.
                            categoryAdapter = new VideoCategoryAdapter(Activity_Home.this,categories);
                            categoryRecyclerView.setAdapter(categoryAdapter);
                            offlineLayout.setVisibility(View.GONE);
                            loadingAnimation.setVisibility(View.INVISIBLE);
                            templateRecyclerView.setVisibility(View.VISIBLE);
                            templateAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            templateAdapter.notifyDataSetChanged();
                            // categoryAdapter stays null until a reply has succeeded, so a failed
                            // parse before then skips notifying it.
                            if (categoryAdapter != null) categoryAdapter.notifyDataSetChanged();
                            onFailure(call, e);
                        }
                    }

                    // A network failure stops the loaders and shows the offline layout with its
                    // retry; the lists stay as they were.
                    @Override
                    public void onFailure(@NonNull Call<ModelVideoListData> call, @NonNull Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        loadingAnimation.setVisibility(View.INVISIBLE);
                        offlineLayout.setVisibility(View.VISIBLE);
                    }
                });
    }
}
