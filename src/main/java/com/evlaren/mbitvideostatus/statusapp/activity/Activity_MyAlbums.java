/*
 * Hosts three tabs of saved media in a ViewPager joined to a TabLayout. Before the layout is set,
 * onCreate broadcasts a media-mounted intent for the app's data root and cancels the notification
 * with id 1001. Tab titles come from tabTitles, and TabsPagerAdapter builds a new fragment for
 * each position. Back starts either the settings or the home activity, depending on an intent
 * extra, and finishes this one.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import app.common.BaseStatusActivity;
import app.common.StorageUtils;
import app.activity.listeners.AlbumsBackListener;
import app.history.ui.HistoryFragment;
import app.media.fragment.SavedFragment;
import app.ui.binding.AlbumsBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import app.picker.fragment.MyVideoFragment;

public class Activity_MyAlbums extends BaseStatusActivity {

    public AlbumsBinding binding;
    /**
     * Its length sets the page count in getCount, and each index titles the tab whose fragment
     * getItem returns for that position.
     */
    public static final String[] tabTitles = new String[] {" Status", "Whatsapp Saver", "Insta Saver"};
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageView backButton;
    /**
     * True when the starting intent carries the EXTRA_FROM_VIDEO key; only the key's presence is
     * checked, not its value.
     */
    public boolean fromVideo = false;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Broadcasts a media-mounted intent for the data root; any exception is logged and
            // startup goes on.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(StorageUtils.dataRoot)));
        } catch (Exception e) {
            e.printStackTrace();}
        super.onCreate(savedInstanceState);

        fromVideo = getIntent().hasExtra("EXTRA_FROM_VIDEO");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_albums);


        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;
        backButton = binding.backButton;
        NotificationManager manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        manager.cancel(1001);
        TabsPagerAdapter tabsPagerAdapter = new  TabsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabsPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter, so titles must be set after this
        // call.
        tabLayout.setupWithViewPager(viewPager);
        // Set the title of each tab
        tabLayout.getTabAt(0);
        for (int i=0; i < Activity_MyAlbums.tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // getTabAt returns null for an index with no tab, and such an index is skipped.
            if (tab != null) {
                tab.setText(Activity_MyAlbums.tabTitles[i]);
            }
        }

        // A limit of 5 exceeds the three pages, so each created tab fragment is kept rather than
        // rebuilt while swiping.
        viewPager.setOffscreenPageLimit(5);
        backButton.setOnClickListener(new AlbumsBackListener(this));

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen: a fresh target activity is started and this
        // one finished.
        if (fromVideo) {
            startActivity(new Intent(this, Activity_Setting.class));
            finish();
        } else {
            startActivity(new Intent(this, Activity_Home.class));
            finish();
        }
    }

    /**
     * The fragment manager calls getItem only when it does not already hold a fragment for that
     * position.
     */
    public class TabsPagerAdapter extends FragmentPagerAdapter {
        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0 :
                    return new MyVideoFragment();
                case 1 :

                    return new SavedFragment();

                case 2 :

                    return new HistoryFragment();

                default:
                    // Not reached in practice, because getCount caps positions at the three
                    // titles.
                    return null;
            }
        }

        @Override
        public int getCount() {
            return Activity_MyAlbums.tabTitles.length;
        }
    }
}
