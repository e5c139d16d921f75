/*
 * Maps a list of workout id strings to records by calling workoutDao.findById once per id. The result
 * keeps the input's length and order, duplicates included, and holds whatever findById returns for
 * an id it cannot match.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.ReplaceActivity;

import app.config.WorkoutRepository;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ReplaceMapFunction implements Function {
    public final ReplaceActivity activity;

    public ReplaceMapFunction(ReplaceActivity replaceActivity) {
        this.activity = replaceActivity;
    }

    @Override
    public final Object apply(Object obj) {
        ReplaceActivity replaceActivity = this.activity;
        List<String> list = (List) obj;
        ArrayList arrayList = new ArrayList();
        for (String str : list) {
            arrayList.add(WorkoutRepository.getInstance(replaceActivity).workoutDao.findById(str));
        }
        return arrayList;
    }
}
