/*
 * Attaches Sections to a list of SectionUser rows and returns them in the order of the ids list
 * captured at construction. Rows whose Section is missing are logged through ErrorReporter and
 * dropped. The result is a plain list, not wrapped in Flowable.just as the other section mappers do.
 */
package app.config;

import app.data.model.Section;
import app.data.model.SectionUser;

import app.feedback.dialog.ErrorReporter;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class SectionOrderMapper implements Function {

    public final WorkoutSyncRepository repository;
    public final List ids;

    public SectionOrderMapper(WorkoutSyncRepository workoutSyncRepository, List list) {
        this.repository = workoutSyncRepository;
        this.ids = list;
    }

    @Override
    public final Object apply(Object object) {
        WorkoutSyncRepository workoutSyncRepository = this.repository;
        List<String> list = this.ids;
        List<SectionUser> list3 = (List)object;
        Objects.requireNonNull(workoutSyncRepository);
        // The map is keyed by SectionUser.id, so if two rows share an id the later one wins.
        HashMap hashMap = new HashMap();
        for (SectionUser sectionUser : list3) {
            Section section = workoutSyncRepository.sectionDao.findById(sectionUser.id);
            if (section != null) {
                sectionUser.section = section;
                hashMap.put(sectionUser.id, sectionUser);
            } else {
                ErrorReporter.logEvent("Section (" + sectionUser.id + ") is null");
            }
        }
        ArrayList arrayList = new ArrayList(list.size());
        // Ids with no surviving row are skipped. For example, ids [a, b, c] with rows for c and a,
        // and no Section for b, yield [a, c].
        for (String str : list) {
            if (hashMap.containsKey(str)) {
                arrayList.add(hashMap.get(str));
            }
        }
        return arrayList;
    }

}
