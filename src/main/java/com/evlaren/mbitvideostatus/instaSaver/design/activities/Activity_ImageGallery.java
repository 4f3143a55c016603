package com.evlaren.mbitvideostatus.instaSaver.design.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import app.common.BaseStatusActivity;
import app.video.generated.view.data.binding.ImagePlayerBinding;

import e.k.e_2;

import f.d.a.b;

public class Activity_ImageGallery extends BaseStatusActivity {
    public ImageView imageView;
    public ImagePlayerBinding binding;
    public Uri imageUri;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        getWindow().addFlags(1152);
        binding = (ImagePlayerBinding) e_2.e(this, R.layout.insta_image_player);
        imageView = binding.imageView;
        imageUri = getIntent().getData();
        b.g(this).i().A(imageUri).z(imageView);

    }
}
