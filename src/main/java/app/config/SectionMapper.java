/*
 * Attaches to one SectionUser the Section stored under the same id, read through
 * WorkoutSyncRepository.sectionDao. It then wraps that same object in Flowable.just, taking the
 * lookup's result as is.
 */
package app.config;

import app.data.model.Section;
import app.data.model.SectionUser;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class SectionMapper implements Function {

    public final WorkoutSyncRepository workOutSyncRepo;

    public SectionMapper(WorkoutSyncRepository workoutSyncRepository) {
        this.workOutSyncRepo = workoutSyncRepository;
    }

    @Override
    public final Object apply(Object obj) {
        WorkoutSyncRepository workoutSyncRepository = this.workOutSyncRepo;
        SectionUser sectionUser = (SectionUser) obj;

        Section section = workoutSyncRepository.sectionDao.findById(sectionUser.id);
        sectionUser.section = section;

        int i = Flowable.bufferSize();
        return Flowable.just(sectionUser);
    }

}
