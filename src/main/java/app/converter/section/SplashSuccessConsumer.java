/*
 * Final success step of the preparation: the value that arrives is ignored (ScheduleSplashAction
 * emits 0), and the splash screen is told setLoading(true).
 */
package app.converter.section;


import com.lannera.workoutupperbody.ui.activities.SplashActivity;
import listener.ChangeListener;

/**
 * Tells the splash activity that the data was prepared
 */
public final class SplashSuccessConsumer implements io.reactivex.functions.Consumer {
    public final ChangeListener view;

    public SplashSuccessConsumer(ChangeListener view) {
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        ChangeListener changeListener = view;
        Integer num = (Integer) obj;
        // The view must be a SplashActivity; any other ChangeListener makes this cast throw
        // ClassCastException.
        SplashActivity splashActivity = (SplashActivity) changeListener;
        splashActivity.setLoading(true);
    }
}
