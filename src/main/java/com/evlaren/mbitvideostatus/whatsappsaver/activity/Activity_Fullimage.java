/*
 * Shows a status image read from the file path in the "statusimage" extra. Back, save and WhatsApp
 * repost go to listener objects given this activity, while the general share is done here. Glide
 * loads the file into the image view without blocking onCreate. shareImage turns the path into a
 * FileProvider content Uri, so it always takes the content branch of getMimeType.
 */
package com.evlaren.mbitvideostatus.whatsappsaver.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import app.common.StorageUtils;
import app.media.util.MimeTypes;
import app.ui.binding.ImagePreviewBinding;
import app.ui.listeners.FullImageBackListener;
import app.ui.listeners.SaveImageListener;
import app.ui.listeners.ShareImageToWhatsAppListener;

import java.io.File;
import java.io.IOException;

/**
 * One status image full screen, with save, repost to WhatsApp and share.
 */
public class Activity_Fullimage extends AppCompatActivity {
    public String imagePath;
    /** The saver folder, ending with a separator. */
    public String savePath;
    public ImageView saveButton;
    public ImagePreviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fullimage);
        imagePath = getIntent().getStringExtra("statusimage");
        savePath = StorageUtils.getWaSaverDir(this);
        saveButton = binding.saveImage;
        // Glide loads asynchronously, so onCreate returns before the image is on screen.
        Glide.with(this).load(new File(imagePath)).into(binding.statusImage);
        // The progress bar is hidden at once rather than when Glide finishes, so no spinner shows
        // while the image loads.
        binding.progress.setVisibility(View.GONE);
        binding.imgIconback.setOnClickListener(new FullImageBackListener(this));
        saveButton.setOnClickListener(new SaveImageListener(this));
        binding.linearLayoutWhatsappImage.setOnClickListener(new ShareImageToWhatsAppListener(this));
        binding.linearLayoutShareImage.setOnClickListener(v -> shareImage());
    }

    /** Sends the image to any app that takes it. */
    public void shareImage() {
        // getUriForFile throws IllegalArgumentException when no root of the provider with this
        // authority covers the file, and this method does not catch it.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The Uri has the content scheme, so the type comes from the provider, which FileProvider
        // derives from the file's extension.
        shareIntent.setType(getMimeType(uri));
        // A FileProvider is not exported, so without this grant the receiving app could not open
        // the Uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Something went Wrong...", Toast.LENGTH_SHORT).show();
        }
    }

    public void copyFile(File source, File destination) throws IOException {
        StorageUtils.copyFile(source.getPath(), destination.getPath());
    }

    /** The type of a content Uri from its provider; of any other Uri from its file extension. */
    public String getMimeType(Uri uri) {
        if ("content".equals(uri.getScheme()))
            return getContentResolver().getType(uri);
        return MimeTypes.getMimeType(uri.getPath());
    }
}
