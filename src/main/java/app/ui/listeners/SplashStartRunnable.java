/*
 * Chooses the screen that follows the splash: the main screen once AppPreferences reports setup
 * complete, otherwise personal setup.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.SplashActivity;

import app.data.prefs.AppPreferences;

import java.util.Objects;

public final class SplashStartRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashStartRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashActivity splashActivity = this.activity;
        Objects.requireNonNull(splashActivity);
        // The check is made when the runnable executes, not when it was created.
        if (AppPreferences.getInstance(splashActivity).isSetupComplete()) {
            splashActivity.openMainScreen();
        } else {
            splashActivity.openPersonalSetup();
        }
    }
}
