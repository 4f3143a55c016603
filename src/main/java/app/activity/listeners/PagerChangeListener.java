package app.activity.listeners;

import androidx.viewpager.widget.ViewPager;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Moreapps;

public class PagerChangeListener implements ViewPager.i_2 {

    public PagerChangeListener(Activity_Moreapps activity) {
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void b(int position) {
        // Stores the reported position in the static currentPage that AutoScrollTask reads and
        // advances.
        Activity_Moreapps.currentPage = position;
    }

    @Override
    public void c(int i, float f, int i3) {

    }
}
