/*
 * A lazily created, process-wide tracker that sends events to the Facebook AppEventsLogger and to
 * Firebase Analytics. getInstance adds the APP_EVENTS logging behaviour to the Facebook SDK once,
 * then builds the tracker on the application context. logEvent normalises the name and sends it to
 * both. logEventWithParams passes the raw key and value to firebaseAnalytics as a user property.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannera.workoutupperbody.R;

import common.helpers.LayoutUtils;

public class AnalyticsTracker  {

    public final AppEventsLogger facebookLogger;
    public final FirebaseAnalytics firebaseAnalytics;
    public static AnalyticsTracker instance;


    public AnalyticsTracker(Context context) {
        this.facebookLogger = AppEventsLogger.newLogger(context);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static AnalyticsTracker getInstance(Context context) {
        // The class-level lock makes the null check and the creation atomic, so concurrent first
        // calls build only one instance.
        synchronized (AnalyticsTracker.class) {
            if (AnalyticsTracker.instance == null) {
                // The Facebook SDK is started here with the app's id and token, without its full
                // (automatic) start or its own automatic events, and with events flushed only on
                // request, so it sends nothing.
                if (!FacebookSdk.isInitialized()) {
                    FacebookSdk.setApplicationId(context.getString(R.string.facebook_app_id));
                    FacebookSdk.setClientToken(context.getString(R.string.facebook_client_token));
                    FacebookSdk.setAutoInitEnabled(false);
                    FacebookSdk.setAutoLogAppEventsEnabled(false);
                    FacebookSdk.sdkInitialize(context.getApplicationContext());
                    AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
                }
                FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
                // Holding the application context rather than the caller's keeps the singleton
                // from retaining an activity.
                AnalyticsTracker.instance = new AnalyticsTracker(context.getApplicationContext());
            }
            return AnalyticsTracker.instance;
        }
    }

    /**
     * Log a single event without params.
     *
     * @param event An event that represent key that it was passed.
     */
    public void logEvent(String event) {
        if (event != null) {
            // Spaces and hyphens become underscores, so "Start Workout-1" is sent as
            // "Start_Workout_1"; a null event sends nothing.
            String formattedEvent = event.replace(" ", "_").replace("-", "_");
            this.facebookLogger.logEvent(formattedEvent, (Bundle) null);
            this.firebaseAnalytics.logEvent(formattedEvent, null);
        }
    }

    /**
     * Send a key and value pair to Facebook and Firebase.
     *
     * @param event Key that it was passed.
     * @param value Value that it was passed.
     */
    public void logEventWithParams(String event, String value) {
        Bundle params = LayoutUtils.bundleOf(event, value);

        // These params went to Facebook as user properties (AppEventsLogger.updateUserProperties
        // with EmptyCallback); Facebook SDK 13 no longer has user properties, so only Firebase
        // gets the pair.

        // Unlike logEvent, this passes the event string unformatted.
        this.firebaseAnalytics.setUserProperty(event, value);
    }
}
