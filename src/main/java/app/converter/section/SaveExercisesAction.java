/*
 * Second storing step of the data preparation: once the section users and workout users are
 * written, run updates the sections through getSectionDao().update and then hands on to
 * LoadRecordsAction. By this point the sections carry the estimates that BuildWorkoutsConsumer
 * wrote onto them. The two maps are carried along unchanged: sectionMap holds the sections and
 * workoutMap holds the workouts, each keyed by string id.
 */
package app.converter.section;


import app.ui.base.BaseActivity;
import com.lannera.workoutupperbody.data.room.AppDatabaseConst;
import listener.ChangeListener;

import java.util.List;
import java.util.Map;

/**
 * Action which is run after saving the section users and workout users, to store the sections and then load the challenges
 */
public final class SaveExercisesAction implements io.reactivex.functions.Action {
    public final BaseActivity presenter;
    public final List sections;
    public final ChangeListener view;
    /**
     * Receives the section map from BuildWorkoutsConsumer and passes it to LoadRecordsAction as
     * its sectionMap.
     */
    public final Map sectionMap;
    public final Map workoutMap;

    public SaveExercisesAction(BaseActivity presenter, List sections, ChangeListener view, Map sectionMap, Map workoutMap) {
        this.presenter = presenter;
        this.sections = sections;
        this.view = view;
        this.sectionMap = sectionMap;
        this.workoutMap = workoutMap;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = presenter;
        List list = sections;
        ChangeListener changeListener = view;
        Map map = sectionMap;
        Map map2 = workoutMap;
        io.reactivex.disposables.Disposable disposable = AppDatabaseConst.getInstance(baseActivity).getSectionDao().update(list).subscribe(new LoadRecordsAction(baseActivity, changeListener, map, map2), LogErrorConsumer.INSTANCE);
        baseActivity.disposables.add(disposable);
    }
}
