/*
 * Batch form of SectionMapper. It gathers the ids of all SectionUser items, fetches their Sections
 * in one findByIds query, and assigns them back by position before wrapping the same list in a u.
 */
package app.config;

import app.data.model.Section;
import app.data.model.SectionUser;

import i.d.c0.f_2;
import i.d.d0.e.b.u;
import i.d.e_2;

import java.util.ArrayList;
import java.util.List;

public final class SectionBatchMapper implements f_2 {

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
            List<Section> findByIds = workoutSyncRepository.statusDao.findByIds((String[]) sectionIds.toArray(new String[0]));
            // Assignment by index requires findByIds to return exactly one Section per id, in
            // input order. A shorter result throws IndexOutOfBoundsException.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).section = findByIds.get(i);
            }
        }

        int i2 = e_2.a_4;
        return new u(list);
    }

}
