/*
 * WorkoutRepository.observeWorkouts uses this mapper. It attaches to each WorkoutUser the Workout
 * looked up by userId, then returns the rows in the order of the ids captured at construction.
 * Rows whose Workout is missing are logged and left out.
 */
package app.config;

import app.data.model.Workout;
import app.data.model.WorkoutUser;

import app.feedback.dialog.ErrorReporter;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class WorkoutOrderMapper implements Function {

    public final WorkoutRepository wkRepo;
    public final List ids;

    public WorkoutOrderMapper(WorkoutRepository workoutRepository, List list) {
        this.wkRepo = workoutRepository;
        this.ids = list;
    }

    @Override
    public final Object apply(Object obj) {
        WorkoutRepository workoutRepository = this.wkRepo;
        List<String> list = this.ids;
        List<WorkoutUser> list2 = (List)obj;

        Objects.requireNonNull(workoutRepository);
        HashMap hashMap = new HashMap();
        for (WorkoutUser workoutUser : list2) {
            String str = workoutUser.userId;
            // The Workout is found by userId, but the map below is keyed by workoutUserId, so the
            // ids list must hold workoutUserId values.
            Workout workout = workoutRepository.workoutDao.findById(str);
            if (workout != null) {
                workoutUser.workout = workout;
                hashMap.put(workoutUser.workoutUserId, workoutUser);
            } else {
                ErrorReporter.logEvent("Workout (" + workoutUser.userId + ") is null");
            }
        }
        ArrayList arrayList = new ArrayList(list.size());
        // The caller's order is kept and ids without a surviving row are skipped, so ids [w2, w1]
        // with only w1 resolved give [w1]. A repeated id yields the same row twice.
        for (String str2 : list) {
            if (hashMap.containsKey(str2)) {
                arrayList.add(hashMap.get(str2));
            }
        }
        return arrayList;
    }

}
