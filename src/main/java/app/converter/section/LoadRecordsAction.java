/*
 * Third step of the preparation: after the sections are stored, run loads everything from
 * getChallengeDao().observeAll() and passes the loaded list to ToExerciseEntitiesConsumer, which
 * builds and saves the challenge users. The sectionMap and workoutMap fields hold the section and
 * workout maps that SaveExercisesAction passes in; run reads only presenter and view.
 */
package app.converter.section;


import app.ui.base.BaseActivity;
import com.lannera.workoutupperbody.data.room.AppDatabaseConst;
import io.reactivex.schedulers.Schedulers;
import listener.ChangeListener;

import java.util.Map;

/**
 * Action which is run after saving sections, to load the challenges
 */
public final class LoadRecordsAction implements io.reactivex.functions.Action {
    public final BaseActivity presenter;
    public final ChangeListener view;
    public final Map sectionMap;
    public final Map workoutMap;

    public LoadRecordsAction(BaseActivity presenter, ChangeListener view, Map sectionMap, Map workoutMap) {
        this.presenter = presenter;
        this.view = view;
        this.sectionMap = sectionMap;
        this.workoutMap = workoutMap;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = presenter;
        ChangeListener changeListener = view;
        io.reactivex.disposables.Disposable disposable = AppDatabaseConst.getInstance(baseActivity).getChallengeDao().observeAll().subscribeOn(Schedulers.single()).observeOn(Schedulers.single()).subscribe(new ToExerciseEntitiesConsumer(baseActivity, changeListener), LogErrorConsumer.INSTANCE);
        baseActivity.disposables.add(disposable);
    }
}
