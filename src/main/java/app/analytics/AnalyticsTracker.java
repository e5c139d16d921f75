/*
 * A lazily created, process-wide tracker that sends events to the logger obtained from n.b and to
 * Firebase Analytics. getInstance registers logging behaviours in the shared o.a_4 set once, then
 * builds the tracker on the application context. logEvent normalises the name and sends it to
 * both. logEventWithParams packs one key and value into a Bundle, runs a q request on the r.b
 * executor, and passes the raw key and value to firebaseAnalytics.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.n;
import com.facebook.appevents.q;
import com.facebook.appevents.r;
import com.facebook.internal.f0;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.helpers.LayoutUtils;
import f.f.o;
import f.f.z;

import java.util.HashSet;
import java.util.concurrent.Executor;

public class AnalyticsTracker  {

    public final n facebookLogger;
    public final FirebaseAnalytics firebaseAnalytics;
    public static AnalyticsTracker instance;


    public AnalyticsTracker(Context context) {
        this.facebookLogger = n.b(context);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static AnalyticsTracker getInstance(Context context) {
        // The class-level lock makes the null check and the creation atomic, so concurrent first
        // calls build only one instance.
        synchronized (AnalyticsTracker.class) {
            if (AnalyticsTracker.instance == null) {
                z appEvents = z.APP_EVENTS;
                HashSet<z> loggingBehaviors = o.a_4;
                // The shared behaviour set is locked while it changes; GRAPH_API_DEBUG_WARNING is
                // added only when GRAPH_API_DEBUG_INFO is already present.
                synchronized (loggingBehaviors) {
                    loggingBehaviors.add(appEvents);
                    if (loggingBehaviors.contains(z.GRAPH_API_DEBUG_INFO)) {
                        z debugWarning = z.GRAPH_API_DEBUG_WARNING;
                        if (!loggingBehaviors.contains(debugWarning)) {
                            loggingBehaviors.add(debugWarning);
                        }
                    }
                }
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
            this.facebookLogger.a.d(formattedEvent, null);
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

        EmptyCallback callback =EmptyCallback.INSTANCE;
        HashSet<z> loggingBehaviors = o.a_4;
        f0.h();
        String applicationId = o.c;
        if (r.b == null) {
            r.b();
        }
        q requestData = new q(params, applicationId, callback);
        Executor executor = r.b;
        executor.execute(requestData);

        // Unlike logEvent, this passes the event string unformatted.
        this.firebaseAnalytics.setUserProperty(event, value);
    }
}
