/*
 * Supplies the pages of a gallery ViewPager, one MediaItemView per gallery item, pointed at the
 * item's file path when it has one. Views the pager destroys are queued in recycledViews, and
 * instantiateItem takes from that queue before building anything, so new views are built only when
 * the queue is empty.
 */
package app.download.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evlaren.mbitvideostatus.instaSaver.design.activities.Activity_GalleryPager;

import androidx.viewpager.widget.PagerAdapter;

import f.p.b.d.b.overlay.MediaItemView;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter {
    public Context context;
    public List<Activity_GalleryPager.GalleryItem> items;
    /**
     * Detached views waiting for reuse; destroyItem appends to the back and instantiateItem takes
     * from the front.
     */
    public LinkedList<MediaItemView> recycledViews;

    public GalleryPagerAdapter(Context context, List<Activity_GalleryPager.GalleryItem> items) {

        this.items = items;
        this.recycledViews = new LinkedList<>();
        this.context = context;
    }

    /**
     * item must be the MediaItemView that instantiateItem returned; it is detached and queued for reuse.
     */
    public void destroyItem(ViewGroup container, int position, Object item) {
        MediaItemView view = (MediaItemView) item;
        container.removeView(view);
        this.recycledViews.addLast(view);
    }

    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        Activity_GalleryPager.GalleryItem item = this.items.get(position);
        MediaItemView view;
        if (this.recycledViews.size() > 0) {
            view = this.recycledViews.removeFirst();
        } else {
            view = new MediaItemView(this.context);
        }
        // The tag records the position the view now shows, replacing any tag left from its
        // previous use.
        view.setTag(position);

        if (item.file != null) {
            view.setMediaSource(item.file.getAbsolutePath());
        }

        container.addView(view);
        return view;
    }

    /**
     * A view matches only the exact object instantiateItem returned for it.
     */
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Reporting every page as unchanged means notifyDataSetChanged never makes the pager destroy
     * and rebuild existing pages.
     */
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }
}
