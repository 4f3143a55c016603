// Local stand-in for com.denzcoskun.imageslider.ImageSlider of the ImageSlider library (0.1.0
// line), which is not served on Maven Central; written from the app's callers: a pager of images
// loaded with Glide that advances by itself and reports taps.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub draws no page indicator dots, unlike the library's ImageSlider, which shows them under
 * the slides.
 */
public class ImageSlider extends FrameLayout {

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SlideModel> slides = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private long slideDelay;
    private ScaleTypes scaleType = ScaleTypes.FIT;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = slides.size();
            if (count > 0) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, slideDelay);
        }
    };

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new SlideAdapter());
    }

    public void setImageList(List<SlideModel> imageList, ScaleTypes scaleType) {
        this.scaleType = scaleType;
        slides.clear();
        slides.addAll(imageList);
        pager.getAdapter().notifyDataSetChanged();
    }

    public void startSliding(long delayMillis) {
        handler.removeCallbacks(advance);
        slideDelay = delayMillis;
        handler.postDelayed(advance, delayMillis);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private static ImageView.ScaleType toScaleType(ScaleTypes type) {
        if (type == ScaleTypes.CENTER_CROP) {
            return ImageView.ScaleType.CENTER_CROP;
        }
        if (type == ScaleTypes.CENTER_INSIDE) {
            return ImageView.ScaleType.CENTER_INSIDE;
        }
        return ImageView.ScaleType.FIT_XY;
    }

    private class SlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            SlideModel slide = slides.get(position);
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(toScaleType(slide.getScaleType() != null ? slide.getScaleType() : scaleType));
            Glide.with(image).load(slide.getImageUrl()).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemSelected(position);
                    }
                }
            });
            container.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
