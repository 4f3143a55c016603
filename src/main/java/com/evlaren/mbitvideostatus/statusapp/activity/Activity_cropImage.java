/*
 * A crop screen that takes an image path and an output size from intent extras, sets the
 * ImageCropView frame to that aspect ratio, and shows a blurred, half-size preview of the image.
 * fullLayout is laid out at the exact output size, and the preview and sticker frames at twice
 * that size. Reset, preview, save and back are handled by listener classes. returnCroppedImage
 * sends croppedPath back under "croppath" with RESULT_OK, and pressing back returns
 * RESULT_CANCELED.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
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
    public Bitmap previewBitmap;
    public int outputWidth;
    public int outputHeight;
    public FileHelper dragListener;
    public String imagePath;
    public ImageView doneButton;
    public ImageCropView cropView;
    public FrameLayout stickerFrame;
    public RelativeLayout fullLayout;
    public ImageView cropPreview;
    public CardView cropCard;
    public CardView fullImageCard;
    public LinearLayout cropLayout;
    public ImageView closeButton;
    public ProgressBar progressBar;
    public TextView cropTitle;
    public TextView fullTitle;
    public CropImageBinding binding;
    /**
     * Static, so it is shared across instances. onCreate resets it to false for each new crop
     * screen.
     */
    public static boolean isImageLoaded;

    /**
     * Fits the bitmap inside a maxWidth by maxHeight box, keeping its aspect ratio. Example: a 1000x500 bitmap
     * (ratio 2.0) in a 400x400 box gives 400x200. A non-positive bound or a scaling failure
     * returns the input bitmap unchanged.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (maxHeight > 0 && maxWidth > 0) {
            try {
                float ratio = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
                float boxWidth = maxWidth;
                float boxHeight = maxHeight;
                // When the box is relatively wider than the image, height is the limit and width
                // shrinks. Otherwise width is the limit. Example: 500x1000 (ratio 0.5) in 400x400
                // gives 1.0 > 0.5, so the width becomes 200 and the result is 200x400.
                if (boxWidth / boxHeight > ratio) {
                    maxWidth = (int) (boxHeight * ratio);
                } else {
                    maxHeight = (int) (boxWidth / ratio);
                }
                return Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
        // The caller gets RESULT_CANCELED with no data.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_imagecrop);
        this.imagePath = getIntent().getStringExtra("filepathuri");
        // Without the extras, the output size defaults to 540x960.
        this.outputWidth = getIntent().getIntExtra("imgwidth", 540);
        this.outputHeight = getIntent().getIntExtra("imgheight", 960);
        this.dragListener = new FileHelper();
        this.doneButton = this.binding.cropDoneButton;
        this.closeButton = this.binding.backButton;
        this.progressBar = this.binding.progressBar;
        this.cropCard = this.binding.cropCard;
        this.cropLayout = this.binding.cropLayout;
        this.cropTitle = this.binding.cropTitle;
        this.fullImageCard = this.binding.fullImageCard;
        this.fullLayout = this.binding.fullLayout;
        this.fullTitle = this.binding.fullTitle;
        this.cropPreview = this.binding.imageView;
        this.stickerFrame = this.binding.stickerLayout;
        isImageLoaded = false;
        this.cropView = this.binding.cropImageView;
        this.cropView.setImageFilePath(this.imagePath);
        int aspectWidth = this.outputWidth;
        int aspectHeight = this.outputHeight;
        // Non-positive sizes throw from onCreate, before the crop view takes an aspect ratio.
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
        this.fullLayout.setDrawingCacheEnabled(true);
        // Both specs are UNSPECIFIED with size 0.
        this.fullLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.fullLayout.setGravity(Gravity.CENTER);
        // Fixes fullLayout's bounds and layout params to the output size in pixels, 540x960 with
        // the defaults.
        this.fullLayout.layout(0, 0, this.outputWidth, this.outputHeight);
        this.fullLayout.setLayoutParams(new FrameLayout.LayoutParams(this.outputWidth, this.outputHeight, Gravity.CENTER));
        // The preview image and the sticker frame get twice the output size, so the defaults give
        // 1080x1920.
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(this.outputWidth * 2, this.outputHeight * 2);
        this.cropPreview.setLayoutParams(previewParams);
        this.stickerFrame.setLayoutParams(previewParams);
        this.fullLayout.buildDrawingCache(true);
        Bitmap sourceBitmap = BitmapFactory.decodeFile(this.imagePath);
        // Halving both bounds keeps the aspect ratio: a 2000x1000 image fits a 1000x500 box
        // exactly and comes out 1000x500.
        this.previewBitmap = scaleBitmap(sourceBitmap, sourceBitmap.getWidth() / 2, sourceBitmap.getHeight() / 2);
        // The half-size bitmap is blurred at intensity 5 and loaded into cropPreview
        // asynchronously.
        com.jackandphantom.blurimage.BlurImage.with(getApplicationContext()).load(this.previewBitmap).intensity(5).Async(true).into(this.cropPreview);
        this.cropCard.setOnClickListener(new ResetCropListener(this));
        this.fullImageCard.setOnClickListener(new CropImagePreviewListener(this));
        this.doneButton.setOnClickListener(new CropImageSaveListener(this));
        this.closeButton.setOnClickListener(new CropImageBackListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void returnCroppedImage() {
        // While croppedPath is null the call does nothing and the screen stays open.
        if (this.croppedPath != null) {
            Intent intent = new Intent();
            intent.putExtra("croppath", this.croppedPath);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
