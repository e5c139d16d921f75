/*
 * Runs once the AppLovin SDK finishes initializing and asks the shared ad manager to load a
 * rewarded ad for the splash activity.
 */
package app.ui.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lannera.workoutupperbody.ui.activities.SplashActivity;

import app.ads.AdManager;

import java.util.Objects;

public final class SplashActivitySdkInitListener implements AppLovinSdk.SdkInitializationListener {

    private final SplashActivity activity;

    public SplashActivitySdkInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        SplashActivity activity = this.activity;
        Objects.requireNonNull(activity);
        AdManager adManager = AdManager.getInstance(activity);
        // The rewarded ad is requested only here, after SDK initialization has completed. The
        // configuration argument is not read.
        adManager.loadRewarded(activity);
    }
}
