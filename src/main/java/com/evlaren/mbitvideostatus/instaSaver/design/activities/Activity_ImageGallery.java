/*
 * Shows one image full screen, taking the image URI from the intent's data and letting Glide load
 * it into the layout's image view.
 */
package com.evlaren.mbitvideostatus.instaSaver.design.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import app.common.BaseStatusActivity;
import app.ui.binding.ImagePlayerBinding;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

public class Activity_ImageGallery extends BaseStatusActivity {
    public ImageView imageView;
    public ImagePlayerBinding binding;
    public Uri imageUri;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(1152);
        binding = DataBindingUtil.setContentView(this, R.layout.insta_image_player);
        imageView = binding.imageView;
        imageUri = getIntent().getData();
        // asBitmap decodes the URI to a still bitmap, so an animated image shows only a single
        // frame.
        Glide.with(this).asBitmap().load(imageUri).into(imageView);

    }
}
