/*
 * Handles the neutral answer of NpsDialog: it records the answer once, leaves for home when
 * closeToHome is set, and closes the prompt.
 */
package app.feedback.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.analytics.AnalyticsTracker;

/**
 * OnClickListener for the "neutral / not sure" button in NPS dialog.
 */
public final class NeutralClickListener implements View.OnClickListener {
    public final NpsDialog owner;

    public NeutralClickListener(NpsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences prefs = owner.activity.getSharedPreferences("PROFILE", Context.MODE_PRIVATE);
        // The nps_neutral flag in the PROFILE preferences makes the analytics event fire at most
        // once until those preferences are cleared; later neutral taps go straight to navigation.
        if (!prefs.getBoolean("nps_neutral", false)) {
            AnalyticsTracker.getInstance(owner.activity).logEvent("nps_neutral");
            prefs.edit().putBoolean("nps_neutral", true).apply();
        }
        owner.exitToHome();
        owner.dismiss();
    }
}
