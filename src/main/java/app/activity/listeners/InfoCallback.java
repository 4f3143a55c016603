/*
 * Retrofit callback for the information request on the quit screen. On a successful response it
 * stores the returned info list in activity.models and, if that list exists, shows it in
 * recyclerView through a new AppListAdapter. A failed call or an unsuccessful response leaves
 * models and the list view unchanged.
 */
package app.activity.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evlaren.mbitvideostatus.model.information;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Quit;

import app.apps.adapter.AppListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoCallback implements Callback<information> {

    public final Activity_Quit activity;

    public InfoCallback(Activity_Quit activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<information> call, Throwable t) {
        t.toString();
    }

    @Override
    public void onResponse(Call<information> call, Response<information> response) {
        if (response.isSuccessful()) {
            activity.models = response.body().getinfo();
            // A null "result" builds no list, as the slider's callback returns on it.
            if (activity.models != null) {
                GridLayoutManager layoutManager;

                // A span count of 1 makes the grid a single column, so the apps show as a plain
                // vertical list.
                layoutManager = new GridLayoutManager(activity.getApplicationContext(), 1);
                activity.recyclerView.setLayoutManager(layoutManager);
                // A new adapter is built on each successful response and replaces any adapter the
                // view had before.
                activity.adapter = new AppListAdapter(activity.getApplicationContext(), activity.models);
                activity.recyclerView.setAdapter(activity.adapter);
            }
        }
    }
}
