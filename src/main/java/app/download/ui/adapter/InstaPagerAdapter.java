/*
 * Provides the two tabs of the download screen: position 0 is a DownloadFragment that receives the
 * url passed in, and position 1 is a HistoryFragment, with titles from string resources.
 */
package app.download.ui.adapter;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import app.history.ui.DownloadFragment;
import app.history.ui.HistoryFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class InstaPagerAdapter extends FragmentPagerAdapter {

    public DownloadFragment downloadingFragment;
    public HistoryFragment historyFragment;

    public Resources resources;

    /**
     * Handed to each DownloadFragment created here as its pendingUrl.
     */
    public String pageUrl;

    public InstaPagerAdapter(FragmentManager fm, String pageUrl) {
        super(fm);
        this.resources = MyApplication.instance.getApplicationContext().getResources();
        this.pageUrl = pageUrl;
    }

    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return resources.getString(R.string.tab_title_downloading);

            case 1:
                return resources.getString(R.string.tab_title_history);
        }
        return null;
    }

    /**
     * FragmentPagerAdapter calls this only when it has no fragment for the position yet, so the
     * stored fields point at the most recently created fragments; positions other than 0 and 1
     * return null.
     */
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                DownloadFragment fragment = new DownloadFragment();
                fragment.pendingUrl = pageUrl;
                downloadingFragment = fragment;
                return downloadingFragment;

            case 1:
                historyFragment = new HistoryFragment();
                return historyFragment;

        }
        return null;
    }

    /**
     * Must match the cases handled in getItem and getPageTitle.
     */
    public int getCount() {
        return 2;
    }
}
