/*
 * Starts the preparation once the workouts are loaded: accept queries getSectionDao().loadAll()
 * and hands the result, together with the workout list, to BuildWorkoutsConsumer. Failures of that
 * query go to LogErrorConsumer. The returned handle is added to the presenter's disposables, as in
 * every other step.
 */
package app.converter.section;


import app.data.model.Workout;
import app.ui.base.BaseActivity;
import com.lannera.workoutupperbody.data.room.AppDatabaseConst;
import io.reactivex.schedulers.Schedulers;
import listener.ChangeListener;

import java.util.List;

/**
 * Consumes loaded exercises, connecting them with sections
 */
public final class LoadExercisesConsumer implements io.reactivex.functions.Consumer {
    public final BaseActivity presenter;
    public final ChangeListener view;

    public LoadExercisesConsumer(BaseActivity presenter, ChangeListener view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        BaseActivity baseActivity = presenter;
        ChangeListener changeListener = view;
        List<Workout> loadAssetSync = (List) obj;
        loadAssetSync.size();
        // The workout list is passed to BuildWorkoutsConsumer unchanged, where it is the lookup
        // source for every section's workout ids.
        io.reactivex.disposables.Disposable disposable = AppDatabaseConst.getInstance(baseActivity).getSectionDao().loadAll().subscribeOn(Schedulers.single()).observeOn(Schedulers.single()).subscribe(new BuildWorkoutsConsumer(baseActivity, changeListener, loadAssetSync), LogErrorConsumer.INSTANCE);
        baseActivity.disposables.add(disposable);
    }
}
