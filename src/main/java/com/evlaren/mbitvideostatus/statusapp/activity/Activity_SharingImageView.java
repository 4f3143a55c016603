/*
 * Reads the image path from the intent once, in onCreate. Glide displays the image, and both share
 * buttons turn that same path into a File each time they are tapped.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import app.common.StorageUtils;
import app.ui.binding.ActivitySharingImageViewBinding;

import java.io.File;

/**
 * Shows a saved image (extra StorageUtils.savedFilePathExtra) and shares it, to WhatsApp or any app.
 */
public class Activity_SharingImageView extends AppCompatActivity {
    public String imagePath;
    public ActivitySharingImageViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sharing_image_view);
        imagePath = getIntent().getStringExtra(StorageUtils.savedFilePathExtra);
        Glide.with(this).load(new File(imagePath)).into(binding.imageView);
        binding.backButton.setOnClickListener(v -> onBackPressed());
        // Reuses the video screen's WhatsApp helper, with an image MIME type.
        binding.whatsappLayout.setOnClickListener(v -> Activity_SharingVideoPlayer.shareToWhatsApp(this, new File(imagePath), "image/*"));
        binding.shareLayout.setOnClickListener(v -> shareImage());
    }

    public void shareImage() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
        // The authority must match the FileProvider declared for packageName + ".provider" in the
        // manifest, and the file must lie under a path that provider exposes; otherwise
        // getUriForFile throws IllegalArgumentException.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath)));
        // createChooser shows the app picker every time instead of going to a default app.
        startActivity(Intent.createChooser(share, "Share Image using"));
    }
}
