/*
 * OkHttp interceptor that sets each request's Cache-Control header from the current connectivity
 * before passing it down the chain. Online requests accept cached responses up to 60 seconds old;
 * offline ones ask for the cache only and accept entries up to a week stale.
 */
package app.network.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.evlaren.mbitvideostatus.utilities.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class NetworkCacheInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // isConnectedOrConnecting counts a network that is still connecting as online, so such
        // requests take the 60-second path.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            isConnected = true;
        }

        if (isConnected) {
            request = request.newBuilder().header("Cache-Control", "public, max-age=" + 60).build();
        } else {
            // only-if-cached makes OkHttp answer from the cache alone and return a 504 response
            // when nothing usable is stored.
            request = request.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + 604800).build();
        }

        return chain.proceed(request);
    }

}
