/*
 * Shows an exit screen with an app list and an image slider filled by two asynchronous requests,
 * plus buttons to rate the app or close it. Each request gets its own service instance and hands
 * this activity to a callback class. Rate opens this app's store listing through an https URI and
 * falls back to the market scheme when no activity can handle it. Exit finishes this activity and
 * those below it with the same affinity.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.model.model;
import com.evlaren.mbitvideostatus.retrofit.ApiInterface;
import com.evlaren.mbitvideostatus.retrofitUtils.ApiClient;

import app.activity.listeners.InfoCallback;
import app.activity.listeners.InfoListCallback;
import app.apps.adapter.AppListAdapter;
import app.common.BaseStatusActivity;

import java.util.ArrayList;
import java.util.List;

public class  Activity_Quit extends BaseStatusActivity {
    public RecyclerView recyclerView;
    public AppListAdapter adapter;
    public List<model> models;
    public TextView rateButton;
    public TextView exitButton;
    public ImageSlider imageSlider;
    public ArrayList imageList = new ArrayList<>();
    public List<model> adList = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        models = new ArrayList<>();
        recyclerView = findViewById(R.id.recycleview);
        rateButton = findViewById(R.id.btn_rate);
        exitButton = findViewById(R.id.btn_exit);
        imageSlider = findViewById(R.id.image_slider);

        ApiInterface apiService = null;
        try {
            apiService =
                    ApiClient.getAppsClient().create(ApiInterface.class);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // The list request and the ad request below run at the same time, so their replies may
        // arrive in either order.
        apiService.getData().enqueue(new InfoListCallback(this));


        apiService = null;
        try {
            apiService =
                    ApiClient.getAppsClient().create(ApiInterface.class);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Uses a second, freshly created service instance; the callback receives this activity.
        apiService.getAdData().enqueue(new InfoCallback(this));

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The package name comes from the running app, so the listing always matches
                    // the installed package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    // Reached only when no activity handles the https URI.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                }

            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and every activity below it in the task with
                // the same affinity.
                finishAffinity();
            }
        });


    }
}
