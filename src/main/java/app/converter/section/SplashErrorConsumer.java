/*
 * Failure handler for the final notification: it turns the splash screen's loading flag off with
 * setLoading(false), then reports the throwable through ErrorReporter.
 */
package app.converter.section;


import app.feedback.dialog.ErrorReporter;
import com.lannera.workoutupperbody.ui.activities.SplashActivity;
import listener.ChangeListener;

/**
 * Tells the splash activity that preparing the data failed and logs the error
 */
public final class SplashErrorConsumer implements io.reactivex.functions.Consumer {
    public final ChangeListener view;

    public SplashErrorConsumer(ChangeListener view) {
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        ChangeListener changeListener = view;
        Throwable th = (Throwable) obj;
        ((SplashActivity) changeListener).setLoading(false);
        ErrorReporter.logException(th);
    }
}
