/*
 * Retrofit callback that fills the quit screen's image slider. On a successful response it keeps
 * the info list in adList, adds a slide for each entry whose status is "Yes", then starts the
 * slider and sets its click listener. An empty or missing list ends the callback before the slider
 * is touched.
 */
package app.activity.listeners;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.evlaren.mbitvideostatus.model.information;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Quit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoListCallback implements Callback<information> {

    public final Activity_Quit activity;

    public InfoListCallback(Activity_Quit activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<information> call, Throwable t) {
        t.toString();
    }

    @Override
    public void onResponse(Call<information> call, Response<information> response) {
        ScaleTypes scaleType;
        scaleType = ScaleTypes.FIT;
        // Only a successful response builds slides; the slider keeps its earlier state otherwise.
        if (response.isSuccessful()) {
            activity.adList = response.body().getinfo();
            if (activity.adList == null || activity.adList.size() <= 0)
                return;
            for (int i = 0; i < activity.adList.size(); i++) {
                // The match ignores case, so "YES" and "yes" both add a slide and "No" adds none.
                if (activity.adList.get(i).getStatus().equalsIgnoreCase("Yes")) {
                    // Slides are appended to the existing imageList, which is not cleared here
                    // first.
                    activity.imageList.add(new SlideModel(activity.adList.get(i).getImagelink(), scaleType));
                }
            }
            activity.imageSlider.setImageList(activity.imageList, scaleType);
            // The argument is the interval in milliseconds, so a new slide shows every 2.5
            // seconds.
            activity.imageSlider.startSliding(2500L);
            activity.imageSlider.setItemClickListener(new ItemClickListener(activity));
        }
    }
}
