/*
 * Continues splash startup after a task completes. It reads the image setting of the current
 * discount plan, prepares a Glide request for that image, and then starts AppLovin initialisation,
 * whose listener loads a rewarded ad.
 */
package app.ui.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lannera.workoutupperbody.ui.activities.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.notify.UpgradeManager;

import java.util.Objects;

public final class SplashRemoteConfigListener implements OnCompleteListener {
    public final SplashActivity activity;

    public SplashRemoteConfigListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        SplashActivity splashActivity = this.activity;
        Objects.requireNonNull(splashActivity);
        String stringSetting = UpgradeManager.getStringSetting(UpgradeManager.getInstance().getDiscountPlan(), "image");
        // Glide.with gets the application context, so the request follows the application's
        // lifecycle rather than the splash activity's.
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(splashActivity.getApplicationContext()).load(stringSetting).timeout(3000))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.into(splashActivity);
        requestBuilder.preload();
        AppLovinSdk.initializeSdk(splashActivity, new SplashSdkInitListener(splashActivity));
    }
}
