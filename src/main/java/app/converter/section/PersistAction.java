/*
 * Runs AppDatabase.loadItems with the given view and then AppDatabase.addDefaultReminders, in that
 * order, on whichever thread invokes run; presenter is passed to both calls.
 */
package app.converter.section;

import app.ui.base.BaseActivity;
import com.lannera.workoutupperbody.data.room.AppDatabase;
import listener.ChangeListener;

/**
 * Action which loads the items and adds the default reminders
 */
public final class PersistAction implements io.reactivex.functions.Action {
    public final BaseActivity presenter;
    public final ChangeListener view;

    public PersistAction(BaseActivity presenter, ChangeListener view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = presenter;
        AppDatabase.loadItems(baseActivity, view);
        AppDatabase.addDefaultReminders(baseActivity);
    }
}
