/*
 * Turns the loaded sections into stored per-user copies. It indexes the workouts from
 * LoadExercisesConsumer and the sections received in accept by string id. For each section it
 * computes estimated minutes and calories, then builds a SectionUser plus one WorkoutUser per
 * known workout. One write is collected per section, and when all of them complete,
 * SaveExercisesAction stores the sections themselves, so the estimates written onto each Section
 * here are saved in that step.
 */
package app.converter.section;


import app.data.model.Section;
import app.data.model.SectionUser;
import app.data.model.Workout;
import app.data.model.WorkoutUser;
import app.ui.base.BaseActivity;
import com.lannera.workoutupperbody.data.room.AppDatabase;
import common.util.AppUtils;
import io.reactivex.Completable;
import listener.ChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Transforms sections into sectionusers and workoutusers
 */
public final class BuildWorkoutsConsumer implements io.reactivex.functions.Consumer {
    public final BaseActivity presenter;
    public final ChangeListener view;
    public final List exercises;

    public BuildWorkoutsConsumer(BaseActivity presenter, ChangeListener view, List exercises) {
        this.presenter = presenter;
        this.view = view;
        this.exercises = exercises;
    }

    @Override
    public final void accept(Object obj) {
        BaseActivity baseActivity = presenter;
        ChangeListener changeListener = view;
        List<Workout> list = exercises;
        List<Section> sections = (List) obj;
        HashMap workoutMap = new HashMap();
        // Keys are String.valueOf(id) so they match the string entries of workoutIds; if two
        // workouts share an id, the last one is kept.
        for (Workout entity : list) {
            workoutMap.put(String.valueOf(entity.id), entity);
        }
        HashMap sectionMap = new HashMap();
        for (Section section2 : sections) {
            sectionMap.put(String.valueOf(section2.id), section2);
        }
        ArrayList arrayList = new ArrayList();
        for (Section section : sections) {
            SectionUser sectionUser = new SectionUser(String.valueOf(section.id));
            sectionUser.status = section.status;
            sectionUser.replaceWorkoutIds(section.workoutIds);
            // f sums calories and f2 sums work time over the section's workouts; workout ids with
            // no loaded workout add nothing to either.
            float f = 0.0f;
            float f2 = 0.0f;
            for (String workoutId : section.workoutIds) {
                Workout entity2 = (Workout) workoutMap.get(workoutId);
                if (entity2 != null) {
                    // Type 0 workouts use calories times days, other types use
                    // getEstimatedCalories() times calories, and both are scaled by 70. For
                    // example, a type 0 workout with calories 5 and days 10 adds 3500 to f and 10
                    // to f2, while other types add getEstimatedCalories() times 1.2 to f2.
                    f += (entity2.type == 0 ? entity2.calories * ((float) entity2.days) : ((float) entity2.getEstimatedCalories()) * entity2.calories) * 70.0f * 1.0f;
                    f2 += entity2.type == 0 ? (float) entity2.days : ((float) entity2.getEstimatedCalories()) * 1.2f;
                }
            }
            int rest = 30;
            if (section.restForce) {
                rest = section.restTime;
            }
            // Minutes are (workout count × rest + f2) / 60; for example, three workouts at rest 30
            // with f2 of 30 give (90 + 30) / 60 = 2.0.
            float size = (float) ((section.workoutIds.size() * rest) + f2);
            section.estimateMinutes = size / 60.0f;
            // A rest of 10 or less doubles the calorie estimate.
            float f3 = rest <= 10 ? 2.0f : 1.0f;
            // With levelForce set, the estimate is also multiplied by levelIndex; for example, f
            // of 3500 at levelIndex 2 and rest 30 gives 7000.
            if (section.levelForce) {
                section.estimateCalories = f * ((float) section.levelIndex) * f3;
            } else {
                section.estimateCalories = f * f3;
            }
            // The section is looked up by sectionUser.id in the map built above. When none
            // matches, Completable.complete() is added instead, so arrayList still holds one
            // entry per section.
            Section section3 = (Section) sectionMap.get(sectionUser.id);
            Completable completable;
            if (section3 != null) {
                sectionUser.section = section3;
                ArrayList<WorkoutUser> workoutUsers = new ArrayList<>();
                ArrayList newWorkoutIds = new ArrayList();
                // When levelForce is set, each workout user's time and count are scaled by the
                // section's level, so time 10 at levelIndex 2 becomes 20. Workout ids with no
                // loaded workout produce no user and drop out of the section's id list.
                for (String workoutId : sectionUser.section.workoutIds) {
                    Workout entity3 = (Workout) workoutMap.get(workoutId);
                    if (entity3 != null) {
                        // Each workout user gets its own id made from the workout id and a random suffix
                        String userWorkoutId = workoutId + "-" + AppUtils.randomString(5);
                        newWorkoutIds.add(userWorkoutId);
                        WorkoutUser workoutUser = new WorkoutUser(userWorkoutId);
                        workoutUser.userId = workoutId;
                        section3.toString();
                        if (section3.levelForce) {
                            workoutUser.time = Math.round(entity3.days * section3.levelIndex);
                            workoutUser.count = Math.round(entity3.exerciseCount * section3.levelIndex);
                        } else {
                            workoutUser.time = entity3.days;
                            workoutUser.count = entity3.exerciseCount;
                        }
                        workoutUser.calories = entity3.calories;
                        workoutUsers.add(workoutUser);
                    }
                }
                // The ids copied by replaceWorkoutIds are replaced with the new per-user ids, so
                // the stored SectionUser refers to its own WorkoutUser rows rather than to the
                // shared workouts.
                sectionUser.workoutIds.clear();
                sectionUser.workoutIds.addAll(newWorkoutIds);
                completable = AppDatabase.getInstance(baseActivity).getSectionUserDao().insertUser(sectionUser).andThen(AppDatabase.getInstance(baseActivity).getWorkoutUserDao().insertAll(workoutUsers));
            } else {
                completable = Completable.complete();
            }
            arrayList.add(completable);
        }
        // All per-section writes in arrayList are combined. SaveExercisesAction receives the
        // sections list, the section map and the workout map, in that order.
        io.reactivex.disposables.Disposable disposable = Completable.merge(arrayList).subscribe(new SaveExercisesAction(baseActivity, sections, changeListener, sectionMap, workoutMap), LogErrorConsumer.INSTANCE);
        baseActivity.disposables.add(disposable);
    }
}
