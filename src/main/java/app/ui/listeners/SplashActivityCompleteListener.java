/*
 * Continues splash start-up once a Play services task completes. It loads the discount plan's
 * image into the splash activity, then starts the AppLovin SDK, whose listener goes on to load a
 * rewarded ad. The task's result is not inspected, so this runs on success and failure alike.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;

import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lannera.workoutupperbody.ui.activities.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.notify.UpgradeManager;

import java.util.Objects;

public final class SplashActivityCompleteListener implements OnCompleteListener {

    private final SplashActivity activity;

    public SplashActivityCompleteListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        SplashActivity activity = this.activity;
        Objects.requireNonNull(activity);
        UpgradeManager upgradeManager = UpgradeManager.getInstance();
        String discountPlan = upgradeManager.getDiscountPlan();
        String plan = UpgradeManager.getStringSetting(discountPlan, "image");
        // The image load gives up after 3000 ms and caches both source and transformed data on
        // disk.
        RequestBuilder<Drawable> builder = Glide.with(activity.getApplicationContext()).load(plan).timeout(3000).diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.into(activity);
        // preload starts a request for the same image alongside the one that targets the activity.
        builder.preload();

        // SDK start-up is issued only after both image requests have been made.
        AppLovinSdk.initializeSdk(activity, new SplashActivitySdkInitListener(activity));
    }
}
