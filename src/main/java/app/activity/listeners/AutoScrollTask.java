/*
 * Runnable that advances the more-apps pager by one page on each run and wraps back to the first
 * page, using only static fields of Activity_Moreapps.
 */
package app.activity.listeners;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Moreapps;

public class AutoScrollTask implements Runnable {
    /**
     * The activity argument is not stored; run reads and writes the static currentPage, mPager and
     * pageCount instead.
     */
    public AutoScrollTask(Activity_Moreapps activity) {
    }

    @Override
    public void run() {
        // With pageCount 3, runs show pages 0, 1 and 2; then currentPage is 3, so it is reset to 0
        // and page 0 is shown again.
        if (Activity_Moreapps.currentPage == Activity_Moreapps.pageCount) {
            Activity_Moreapps.currentPage = 0;
        }
        // The post-increment passes the current page to setCurrentItem and then moves currentPage
        // on to the next page for the following run.
        Activity_Moreapps.mPager.setCurrentItem(Activity_Moreapps.currentPage++, true);
    }
}
