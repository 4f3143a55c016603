/*
 * Hosts two pages in a view pager, a StatusFragment first and a SavedFragment second, with tabs
 * titled from tabTitles. Back and open-WhatsApp taps go to listener objects given this activity.
 * The two package names are public fields, so other code holding the activity can read them.
 */
package com.evlaren.mbitvideostatus.whatsappsaver.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import app.media.fragment.SavedFragment;
import app.media.fragment.StatusFragment;
import app.ui.binding.ActivityWhatsappBinding;
import app.ui.listeners.OpenWhatsAppListener;
import app.ui.listeners.WhatsAppBackListener;

/**
 * WhatsApp saver: the statuses of WhatsApp (or WhatsApp Business) and the saved ones, in two tabs.
 */
public class Activity_WhatsApp extends AppCompatActivity {
    /**
     * The length of this array sets the page count and its order sets the titles. Adding a page
     * therefore means adding a title here and a case in getItem.
     */
    public static final String[] tabTitles = new String[] {"Status", "Saved"};
    public String packageName = "com.whatsapp";
    public String businessPackageName = "com.whatsapp.w4b";
    public ActivityWhatsappBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_whatsapp);
        binding.backButton.setOnClickListener(new WhatsAppBackListener(this));
        binding.whatsAppButton.setOnClickListener(new OpenWhatsAppListener(this));
        binding.viewPager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * FragmentPagerAdapter calls getItem only when the fragment manager has no fragment yet for a
     * position, so a fragment is made once per position, not on every swipe.
     */
    public class TabsPagerAdapter extends FragmentPagerAdapter {
        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives a SavedFragment. With two titles, that is position
            // 1.
            return position == 0 ? new StatusFragment() : new SavedFragment();
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
