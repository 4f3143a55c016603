/*
 * Base binding for a settings screen: a back button, six RelativeLayout rows for menu entries, a
 * banner container, and TextViews for ads and the app version. Subclasses pass ten views in a
 * fixed order, and the constructor stores each as a public final field and does nothing else.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final LinearLayout bannerContainer;
    public final ImageView ibBack;
    public final RelativeLayout rlMoreApps;
    public final RelativeLayout rlMyCreations;
    public final RelativeLayout rlPrivacy;
    public final RelativeLayout rlRateUs;
    public final RelativeLayout rlShareApp;
    public final RelativeLayout rlFavourite;
    public final TextView tvAds;
    public final TextView tvAppVersion;


    /**
     * The six RelativeLayout parameters follow each other, so the compiler cannot catch a swapped
     * row. Callers must pass them in this order: more apps, my creations, privacy, rate us, share
     * app, favourite.
     */
    public SettingsBaseBinding(Object component, View root, int fieldCount,
                               LinearLayout bannerContainer,
                               ImageView ibBack,
                               RelativeLayout rlMoreApps,
                               RelativeLayout rlMyCreations,
                               RelativeLayout rlPrivacy,
                               RelativeLayout rlRateUs,
                               RelativeLayout rlShareApp,
                               RelativeLayout rlFavourite,
                               TextView tvAds,
                               TextView tvAppVersion) {
        super(component, root, fieldCount);
        this.bannerContainer = bannerContainer;
        this.ibBack = ibBack;
        this.rlMoreApps = rlMoreApps;
        this.rlMyCreations = rlMyCreations;
        this.rlPrivacy = rlPrivacy;
        this.rlRateUs = rlRateUs;
        this.rlShareApp = rlShareApp;
        this.rlFavourite = rlFavourite;
        this.tvAds = tvAds;
        this.tvAppVersion = tvAppVersion;
    }
}
