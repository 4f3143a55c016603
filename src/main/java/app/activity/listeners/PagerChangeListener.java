/*
 * Page change listener that copies the user's selected page into the static
 * Activity_Moreapps.currentPage.
 */
package app.activity.listeners;

import androidx.viewpager.widget.ViewPager;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Moreapps;

public class PagerChangeListener implements ViewPager.OnPageChangeListener {

    public PagerChangeListener(Activity_Moreapps activity) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // AutoScrollTask reads this value, so auto scrolling carries on from the page the user
        // swiped to.
        Activity_Moreapps.currentPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
