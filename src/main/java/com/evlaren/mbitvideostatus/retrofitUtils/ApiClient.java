/*
 * Builds a new Retrofit instance on every call. Only the 10 MiB OkHttp disk cache in the "http"
 * folder under the cache dir is kept between calls.
 */
package com.evlaren.mbitvideostatus.retrofitUtils;

import android.os.Handler;
import android.os.Looper;

import com.evlaren.mbitvideostatus.utilities.MyApplication;

import java.io.File;
import java.util.concurrent.Executor;

import app.network.cache.NetworkCacheInterceptor;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients: getClient() for the templates API (retrofitUtils.ApiInterface, with the HTTP
 * cache), getAppsClient() for the apps API (retrofit.ApiInterface).
 */
public class ApiClient {
    private static Cache cache;
    /** Callbacks run on the main thread, as Retrofit does on Android. */
    private static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    public static Retrofit getClient() {
        File dir = new File(MyApplication.appContext.getCacheDir(), "http");
        // One Cache object is reused while the directory stays the same, since OkHttp expects one
        // Cache per directory. 10 * 1024 * 1024 is 10485760 bytes.
        if (cache == null || !cache.directory().equals(dir)) cache = new Cache(dir, 10 * 1024 * 1024);
        OkHttpClient client = new OkHttpClient.Builder().cache(cache).addInterceptor(new NetworkCacheInterceptor()).build();
        return new Retrofit.Builder().baseUrl(MyApplication.apiBaseUrl).client(client).callbackExecutor(MAIN).addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static Retrofit getAppsClient() {
        // No cache and no interceptor: the apps client uses Retrofit's default OkHttpClient.
        return new Retrofit.Builder().baseUrl(MyApplication.appsBaseUrl).callbackExecutor(MAIN).addConverterFactory(GsonConverterFactory.create()).build();
    }
}
