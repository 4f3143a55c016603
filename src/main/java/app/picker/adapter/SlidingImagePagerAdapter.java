/*
 * Pages through a list of model entries, each page showing an image loaded from the entry's image
 * link and the entry's name. Tapping a page opens the entry's app link with an ACTION_VIEW intent.
 * instantiateItem returns the page view itself as the page's key, so isViewFromObject compares the
 * view with that key and destroyItem removes the key from the container.
 */
package app.picker.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.model.model;

import java.util.List;

public class SlidingImagePagerAdapter extends PagerAdapter {

    public LayoutInflater inflater;
    public Context context;
    public List<model> models;

    public SlidingImagePagerAdapter(Context context, List<model> models) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.models = models;
    }
    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);

        ImageView imageView =  imageLayout.findViewById(R.id.iv);
        TextView textView =  imageLayout.findViewById(R.id.name);

        Glide.with(context)
            .load(models.get(position).getImagelink())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView);
        textView.setText(models.get(position).getName());

        // The listener reads models at click time with the captured position, so it opens whatever
        // entry sits at that index when tapped.
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(models.get(position).getApplink());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run when the context is not an
                // Activity, such as an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(uri);
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // URI.
                context.startActivity(intent);
            }
        });

        container.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager saves no adapter state, and restoreState below ignores
        // whatever it receives.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

}
