package com.evlaren.mbitvideostatus.statusapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.imagecrop.view.ImageCropView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.CropImageBinding;
import app.activity.listeners.ResetCropListener;
import app.activity.listeners.CropImagePreviewListener;
import app.activity.listeners.CropImageSaveListener;
import app.activity.listeners.CropImageBackListener;
import app.status.core.imagecrop.FileHelper;

public class Activity_cropImage extends AppCompatActivity {

    public String croppedPath;
    public Bitmap croppedBitmap;
    public int outputWidth;
    public int outputHeight;
    public FileHelper fileHelper;
    public String imagePath;
    public ImageView rotateButton;
    public ImageCropView cropView;
    public FrameLayout frameLayout;
    public RelativeLayout cropContainer;
    public ImageView cropPreview;
    public CardView saveCard;
    public CardView cancelCard;
    public LinearLayout controlsLayout;
    public ImageView closeButton;
    public ProgressBar progressBar;
    public TextView hintText;
    public TextView labelText;
    public CropImageBinding binding;
    public static boolean isImageLoaded;

    /**
     * Fits the bitmap inside an i by i2 box, keeping its aspect ratio. Example: a 1000x500 bitmap
     * (ratio 2.0) in a 400x400 box gives 400x200. A non-positive bound or a scaling failure
     * returns the input bitmap unchanged.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
        if (i2 > 0 && i > 0) {
            try {
                float width = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
                float f = (float) i;
                float f2 = (float) i2;
                if (f / f2 > width) {
                    i = (int) (f2 * width);
                } else {
                    i2 = (int) (f / width);
                }
                return Bitmap.createScaledBitmap(bitmap, i, i2, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, "Image Not Selected", 0).show();
        // Result code 0 is RESULT_CANCELED, so the caller sees no crop.
        setResult(0);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (CropImageBinding) DataBindingUtil.setContentView(this, R.layout.activity_imagecrop);
        this.imagePath = getIntent().getStringExtra("filepathuri");
        // With no extras, the output size defaults to 540x960.
        this.outputWidth = getIntent().getIntExtra("imgwidth", 540);
        this.outputHeight = getIntent().getIntExtra("imgheight", 960);
        this.fileHelper = new FileHelper();
        this.rotateButton = this.binding.cropDoneButton;
        this.closeButton = this.binding.backButton;
        this.progressBar = this.binding.progressBar;
        this.saveCard = this.binding.cropCard;
        this.controlsLayout = this.binding.cropLayout;
        this.hintText = this.binding.cropTitle;
        this.cancelCard = this.binding.fullImageCard;
        this.cropContainer = this.binding.fullLayout;
        this.labelText = this.binding.fullTitle;
        this.cropPreview = this.binding.imageView;
        this.frameLayout = this.binding.stickerLayout;
        isImageLoaded = false;
        this.cropView = this.binding.cropImageView;
        this.cropView.setImageFilePath(this.imagePath);
        int aspectWidth = this.outputWidth;
        int aspectHeight = this.outputHeight;
        // Checked before the ratio is computed because it divides by the width.
        if (aspectWidth <= 0 || aspectHeight <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        // Fix the crop frame to the requested output aspect ratio and reset the zoom.
        this.cropView.setAspectRatio(aspectWidth, aspectHeight);
        this.cropView.setImageMatrix(this.cropView.getImageViewMatrix());
        this.cropView.zoomTo(1.0F);
        this.cropView.postInvalidate();
        this.cropView.requestLayout();
        this.cropView.setGridInnerMode(1);
        this.cropContainer.setDrawingCacheEnabled(true);
        // Both specs are UNSPECIFIED with size 0. Gravity 17 is CENTER.
        this.cropContainer.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        this.cropContainer.setGravity(17);
        // Laid out at the output size before buildDrawingCache, so the cache has that size.
        this.cropContainer.layout(0, 0, this.outputWidth, this.outputHeight);
        this.cropContainer.setLayoutParams(new FrameLayout.LayoutParams(this.outputWidth, this.outputHeight, 17));
        // Twice the output size, e.g. 540x960 gives 1080x1920. Both views share this one
        // LayoutParams object.
        RelativeLayout.LayoutParams newPs = new RelativeLayout.LayoutParams(this.outputWidth * 2, this.outputHeight * 2);
        this.cropPreview.setLayoutParams(newPs);
        this.frameLayout.setLayoutParams(newPs);
        this.cropContainer.buildDrawingCache(true);
        Bitmap zoomedBitmap = BitmapFactory.decodeFile(this.imagePath);
        // Half-size preview copy, e.g. 2000x1500 becomes 1000x750 because the box keeps the same
        // ratio.
        this.croppedBitmap = scaleBitmap(zoomedBitmap, zoomedBitmap.getWidth() / 2, zoomedBitmap.getHeight() / 2);
        Context applicationContext = getApplicationContext();
        com.jackandphantom.blurimage.BlurImage.with(applicationContext).load(this.croppedBitmap).intensity(5).Async(true).into(this.cropPreview);
        this.saveCard.setOnClickListener(new ResetCropListener(this));
        this.cancelCard.setOnClickListener(new CropImagePreviewListener(this));
        this.rotateButton.setOnClickListener(new CropImageSaveListener(this));
        this.closeButton.setOnClickListener(new CropImageBackListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the crop path with RESULT_OK (-1) and finishes. While croppedPath is null, nothing
     * happens and the screen stays open.
     */
    public final void returnCroppedImage() {
        if (this.croppedPath != null) {
            Intent intent = new Intent();
            intent.putExtra("croppath", this.croppedPath);
            setResult(-1, intent);
            finish();
        }
    }
}
