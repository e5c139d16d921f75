/*
 * Fifth step of the preparation: after the challenge users are saved, run emits the single value 0
 * through s.h and delivers it on i.d.y.a.a.a() to SplashSuccessConsumer, while SplashErrorConsumer
 * takes any failure.
 */
package app.converter.section;

import androidx.room.migration.Migration;

import app.ui.base.BaseActivity;
import com.lannera.workoutupperbody.data.room.AppDatabase;
import i.d.s;
import listener.ChangeListener;

/**
 * Action which is run after saving the challenge users, to notify the splash activity on the main thread
 */
public final class ScheduleSplashAction implements i.d.c0.a {
    public final BaseActivity presenter;
    public final ChangeListener view;

    public ScheduleSplashAction(BaseActivity presenter, ChangeListener view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = presenter;
        ChangeListener changeListener = view;
        Migration migration = AppDatabase.MIGRATION;
        // Both consumers share the same view, and each casts it to SplashActivity.
        i.d.z.c_2 subscribe = s.h(0).j(i.d.y.a.a.a()).l(new SplashSuccessConsumer(changeListener), new SplashErrorConsumer(changeListener));
        baseActivity.disposables.b(subscribe);
    }
}
