/*
 * Third step of the preparation: after the sections are stored, run loads everything from
 * getWorkoutDao().getAll() and passes the loaded list to ToExerciseEntitiesConsumer, which builds
 * and saves the challenge users. The workoutMap and exerciseMap fields hold the section and
 * workout maps that SaveExercisesAction passes in; run reads only presenter and view.
 */
package app.converter.section;

import androidx.room.migration.Migration;

import app.ui.base.BaseActivity;
import com.lannera.workoutupperbody.data.room.AppDatabase;
import com.lannera.workoutupperbody.data.room.AppDatabaseConst;
import listener.ChangeListener;

import java.util.Map;

/**
 * Action which is run after saving sections, to load the challenges
 */
public final class LoadRecordsAction implements i.d.c0.a {
    public final BaseActivity presenter;
    public final ChangeListener view;
    public final Map workoutMap;
    public final Map exerciseMap;

    public LoadRecordsAction(BaseActivity presenter, ChangeListener view, Map workoutMap, Map exerciseMap) {
        this.presenter = presenter;
        this.view = view;
        this.workoutMap = workoutMap;
        this.exerciseMap = exerciseMap;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = presenter;
        ChangeListener changeListener = view;
        Migration migration = AppDatabase.MIGRATION;
        i.d.z.c_2 subscribe = AppDatabaseConst.getInstance(baseActivity).getWorkoutDao().getAll().o(i.d.g0.a.a_4).j(i.d.g0.a.a_4).l(new ToExerciseEntitiesConsumer(baseActivity, changeListener));
        baseActivity.disposables.b(subscribe);
    }
}
