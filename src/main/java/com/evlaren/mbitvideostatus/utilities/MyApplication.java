package com.evlaren.mbitvideostatus.utilities;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.downloader.PRDownloader;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.model.ModelVideoList;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;

public class MyApplication extends Application {

    public static MyApplication instance;
    public static Context appContext;
    public static String apiBaseUrl, appsBaseUrl, instaBaseUrl;
    /** Sort chosen in the sort sheet, sent as sort_by (null: not sent). */
    public static String sortMode;
    /** True while a template download runs. */
    public static boolean adsEnabled;
    public static ArrayList<ModelVideoList> videoList;
    public static ModelVideoList selectedVideo;
    public static String selectedPath, downloadPath, currentPath;
    /** True while one image of a made video is being replaced. */
    public static boolean replacingImage;
    public static int replacedIndex;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        apiBaseUrl = getString(R.string.api_base_url);
        appsBaseUrl = getString(R.string.apps_base_url);
        instaBaseUrl = getString(R.string.insta_base_url);
        PRDownloader.initialize(this);
        FileDownloader.setup(this);
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Disables the view for a second so a double tap opens nothing twice. */
    public static void preventTwoClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
    }
}
