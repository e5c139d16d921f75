/*
 * Final step of the splash chain. Once the AppLovin SDK reports initialisation, a rewarded ad is
 * loaded through AdManager.
 */
package app.ui.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lannera.workoutupperbody.ui.activities.SplashActivity;

import app.ads.AdManager;

public final class SplashSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final SplashActivity activity;

    public SplashSdkInitListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        SplashActivity splashActivity = this.activity;
        // AdManager is obtained with the application context, while the activity itself is passed
        // to loadRewarded.
        AdManager.getInstance(splashActivity.getApplicationContext()).loadRewarded(splashActivity);
    }
}
