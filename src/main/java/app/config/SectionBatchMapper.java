/*
 * Batch form of SectionMapper. It gathers the ids of all SectionUser items, fetches their Sections
 * in one findByIds query, and assigns each back to the SectionUser with its id before wrapping the
 * same list in Flowable.just.
 */
package app.config;

import app.data.model.Section;
import app.data.model.SectionUser;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class SectionBatchMapper implements Function {

    public final WorkoutSyncRepository wkSyncRepo;

    public SectionBatchMapper(WorkoutSyncRepository workoutSyncRepository) {
        this.wkSyncRepo = workoutSyncRepository;
    }

    @Override
    public final Object apply(Object object) {
        WorkoutSyncRepository workoutSyncRepository = this.wkSyncRepo;
        List<SectionUser> list = (List) object;

        ArrayList sectionIds = new ArrayList();
        for (SectionUser sectionUser : list) {
            sectionIds.add(sectionUser.id);
        }
        // An empty input skips the query and passes the empty list on.
        if (sectionIds.size() > 0) {
            List<Section> findByIds = workoutSyncRepository.sectionDao.findByIds((String[]) sectionIds.toArray(new String[0]));
            // Assignment by index requires findByIds to return exactly one Section per id, in
            // input order. A shorter result throws IndexOutOfBoundsException.
            for (Section section : findByIds) {
                for (SectionUser sectionUser : list) {
                    if (sectionUser.id.equals(String.valueOf(section.id))) sectionUser.section = section;
                }
            }
        }

        int i2 = Flowable.bufferSize();
        return Flowable.just(list);
    }

}
