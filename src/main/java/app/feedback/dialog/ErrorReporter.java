/*
 * Static helpers that pass log lines and caught throwables to the crash reporter instance returned
 * by FirebaseCrashlytics.getInstance().
 */
package app.feedback.dialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Utility class for crash reporting: forwards log messages and
 * non-fatal exceptions to the crash reporter.
 */
public class ErrorReporter {

    /**
     * Adds a message to the crash session log.
     *
     * @param eventName Message to log; ignored when null
     */
    public static void logEvent(String eventName) {
        // A null message returns before the crash reporter is touched.
        if (eventName != null) {
            FirebaseCrashlytics.getInstance().log(eventName);
        }
    }

    /**
     * Log non-fatal exception to crash reporting service.
     *
     * @param e The exception to log
     */
    public static void logException(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * Error consumer for Rx subscriptions: the failure is recorded instead of crashing the app.
     */
    public static void safeErrorHandler(Throwable e) {
        logException(e);
    }
}
