/*
 * Attaches to one SectionUser the Section stored under the same id, read through
 * WorkoutSyncRepository.statusDao. It then wraps that same object in a u, taking findById's result
 * as is.
 */
package app.config;

import app.data.model.Section;
import app.data.model.SectionUser;

import i.d.c0.f_2;
import i.d.d0.e.b.u;
import i.d.e_2;

public final class SectionMapper implements f_2 {

    public final WorkoutSyncRepository workOutSyncRepo;

    public SectionMapper(WorkoutSyncRepository workoutSyncRepository) {
        this.workOutSyncRepo = workoutSyncRepository;
    }

    @Override
    public final Object apply(Object obj) {
        WorkoutSyncRepository workoutSyncRepository = this.workOutSyncRepo;
        SectionUser sectionUser = (SectionUser) obj;

        Section findById = workoutSyncRepository.statusDao.findById(sectionUser.id);
        sectionUser.section = findById;

        int i = e_2.a_4;
        return new u(sectionUser);
    }

}
