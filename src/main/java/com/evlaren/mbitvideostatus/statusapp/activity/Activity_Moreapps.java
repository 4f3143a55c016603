/*
 * Shows a list of apps fetched from a remote service, with an image pager that pages by itself and
 * a page indicator above a one-column list. onCreate shows a shared loading dialog and requests ad
 * data asynchronously. When the reply holds a non-empty list, the same models feed both the pager
 * adapter and the list adapter, and a timer then ticks every two seconds. An unsuccessful, empty
 * or failed reply shows the error view instead. Both callbacks dismiss and clear the shared
 * dialog, and onDestroy cancels the timer if one was started.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.model.information;
import com.evlaren.mbitvideostatus.model.model;
import com.evlaren.mbitvideostatus.retrofit.ApiInterface;
import com.evlaren.mbitvideostatus.retrofitUtils.ApiClient;
import com.evlaren.mbitvideostatus.statusapp.util.CirclePageIndicator;

import app.activity.listeners.AutoScrollTask;
import app.activity.listeners.HandlerTimerTask;
import app.activity.listeners.PagerChangeListener;
import app.apps.adapter.AppListAdapter;
import app.common.BaseStatusActivity;
import app.picker.adapter.SlidingImagePagerAdapter;
import app.status.main.ui.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Moreapps extends BaseStatusActivity {
    public RecyclerView recyclerView;
    public AppListAdapter adapter;
    /**
     * Replaced by the reply's list on every response, and set to null when the response is
     * unsuccessful.
     */
    public List<model> models = new ArrayList<>();

    public RelativeLayout adErrorView;

    /**
     * These three are static, so a single value is shared by every instance of this activity.
     */
    public static ViewPager mPager;
    public static int currentPage = 0;
    /**
     * Set to the number of fetched models once a non-empty reply arrives.
     */
    public static int pageCount;

    public CirclePageIndicator indicator;
    public ImageView backButton;
    /**
     * Created only after a non-empty reply, so it can still be null when the activity is
     * destroyed.
     */
    public Timer timer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapps);

        recyclerView = findViewById(R.id.recycleview);
        adErrorView = findViewById(R.id.adError_View);
        backButton = findViewById(R.id.img_iconback);
        mPager = findViewById(R.id.pager);
        indicator = findViewById(R.id.indicator);
        final float density = getResources().getDisplayMetrics().density;
        // The radius is in pixels, so 5 dp is scaled by density; at a density of 3.0 this gives 15
        // px.
        indicator.setRadius(5 * density);

        // Shared progress dialog, created once and shown while the list loads
        if (LoadingDialog.dialog == null) {
            LoadingDialog.dialog = new Dialog(this, R.style.TransDialog);
            ProgressBar progressBar = new ProgressBar(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            LoadingDialog.dialog.addContentView(progressBar, params);
            // Back cannot dismiss it, so only the response callbacks below close it.
            LoadingDialog.dialog.setCancelable(false);
        }
        // Shown on every create, whether the dialog was just built or already existed.
        LoadingDialog.dialog.show();
        ApiInterface apiService = null;
        try {
            apiService =
                    ApiClient.getAppsClient().create(ApiInterface.class);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // enqueue runs the request off the main thread, and Retrofit delivers onResponse or
        // onFailure back on the Android main thread, so views can be touched there.
        Call<information> call = apiService.getAdData();
        call.enqueue(new Callback<information>() {
            @Override
            public void onResponse(Call<information>call, Response<information> response) {
                // An unsuccessful response gives null, which sends control to the error branch
                // below.
                models = response.isSuccessful() ? response.body().getinfo() : null;
                if (models != null && models.size() > 0) {
                    adErrorView.setVisibility(View.GONE);
                    mPager.setAdapter(new SlidingImagePagerAdapter(Activity_Moreapps.this, models));
                    /*After setting the adapter use the timer */
                    pageCount = models.size();
                    // Bound only after the pager has its adapter, so the indicator can read the
                    // page count.
                    indicator.setViewPager(mPager);
                    final Handler handler = new Handler();
                    final AutoScrollTask task = new AutoScrollTask(Activity_Moreapps.this);
                    timer = new Timer(); // This will create a new Thread
                    // The first tick comes after 2000 ms and later ones every 2000 ms; the Handler
                    // created here on the main thread is passed along with the task.
                    timer.schedule(new HandlerTimerTask(Activity_Moreapps.this, handler, task), 2000, 2000);
                    indicator.setOnPageChangeListener(new PagerChangeListener(Activity_Moreapps.this));
                    // A grid with a span count of one lays the items out as a single vertical
                    // list.
                    GridLayoutManager layoutManager = new GridLayoutManager(Activity_Moreapps.this, 1);
                    recyclerView.setLayoutManager(layoutManager);
                    adapter = new AppListAdapter(getApplicationContext(), models);
                    recyclerView.setAdapter(adapter);
                }
                else {
                    adErrorView.setVisibility(View.VISIBLE);
                }

                    // Clearing the static reference makes the next onCreate build a new dialog
                    // tied to that activity, not to this one.
                    if (LoadingDialog.dialog != null) {
                        LoadingDialog.dialog.dismiss();
                        LoadingDialog.dialog = null;
                    }
            }

            @Override
            public void onFailure(Call<information> call, Throwable t) {
                adErrorView.setVisibility(View.VISIBLE);
                if (LoadingDialog.dialog != null) {
                    LoadingDialog.dialog.dismiss();
                    LoadingDialog.dialog = null;
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onDestroy() {
        // Stops the timer thread so no ticks run after destroy; the timer is null when no
        // non-empty reply came.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
