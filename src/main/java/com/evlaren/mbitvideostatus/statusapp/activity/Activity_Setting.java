/*
 * Settings screen. onCreate binds each row of the layout to a click listener; most are separate
 * listener classes that are given this activity, and the privacy row calls showPrivacy.
 * showPrivacy builds a new bottom sheet from the privacy layout on every tap, so no dialog state
 * is kept between taps.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.activity.listeners.SettingAlbumsListener;
import app.activity.listeners.SettingBackClickListener;
import app.activity.listeners.SettingFavouritesListener;
import app.activity.listeners.SettingMoreAppsListener;
import app.activity.listeners.SettingRateAppListener;
import app.activity.listeners.SettingShareAppListener;
import app.common.BaseStatusActivity;
import app.ui.binding.PrivacyDialogBinding;
import app.ui.binding.SettingsBaseBinding;

/**
 * Settings: share and rate the app, more apps, favourites, my creations, the privacy text and the
 * app version.
 */
public class Activity_Setting extends BaseStatusActivity {
    public SettingsBaseBinding binding;
    /** Text of the last share-app message. */
    public StringBuilder shareTextBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil sets the content view and returns the generated binding, whose fields
        // are the layout's views by id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // appVersion is not declared here, so it comes from BaseStatusActivity.
        binding.tvAppVersion.setText(appVersion);
        binding.ibBack.setOnClickListener(new SettingBackClickListener(this));
        binding.rlShareApp.setOnClickListener(new SettingShareAppListener(this));
        binding.rlRateUs.setOnClickListener(new SettingRateAppListener(this));
        binding.rlMoreApps.setOnClickListener(new SettingMoreAppsListener(this));
        binding.rlFavourite.setOnClickListener(new SettingFavouritesListener(this));
        binding.rlMyCreations.setOnClickListener(new SettingAlbumsListener(this));
        binding.rlPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrivacy();
            }
        });
    }

    /** The first-run privacy text again: agree closes it, disagree withdraws consent as on home. */
    public void showPrivacy() {
        PrivacyDialogBinding privacyBinding = PrivacyDialogBinding.inflate(LayoutInflater.from(this));
        // Declared final so the click listeners below can dismiss it.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(privacyBinding.getRoot());
        privacyBinding.agreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        privacyBinding.disagreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() writes synchronously, unlike apply(), so firstrun is already true on
                // disk when finishAffinity closes the screens.
                getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("firstrun", true).commit();
                dialog.dismiss();
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity.
                finishAffinity();
            }
        });
        dialog.show();
    }
}
