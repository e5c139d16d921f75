/*
 * Same attach-and-reorder steps as WorkoutOrderMapper, used by WorkoutRepository.loadWorkouts.
 * Each WorkoutUser gets the Workout found by its userId, and rows without one are logged and
 * dropped. The rest come back in the order of the captured workoutUserId list.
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

public final class WorkoutAttachMapper implements Function {

    public final WorkoutRepository repository;
    public final List ids;

    public WorkoutAttachMapper(WorkoutRepository workoutRepository, List list) {
        this.repository = workoutRepository;
        this.ids = list;
    }

    @Override
    public final Object apply(Object object) {
        WorkoutRepository workoutRepository = this.repository;
        List<String> list = this.ids;
        List<WorkoutUser> list2 = (List)object;

        Objects.requireNonNull(workoutRepository);
        HashMap hashMap = new HashMap();
        for (WorkoutUser workoutUser : list2) {
            Workout workout = workoutRepository.workoutDao.findById(workoutUser.userId);
            if (workout != null) {
                workoutUser.workout = workout;
                // A later row with the same workoutUserId replaces an earlier one in the map.
                hashMap.put(workoutUser.workoutUserId, workoutUser);
            } else {
                ErrorReporter.logEvent("Workout (" + workoutUser.userId + ") is null");
            }
        }
        ArrayList arrayList = new ArrayList(list.size());
        // The output is never longer than ids. Ids that matched no resolved row are skipped
        // without a log entry.
        for (String str : list) {
            if (hashMap.containsKey(str)) {
                arrayList.add(hashMap.get(str));
            }
        }
        return arrayList;
    }

}
