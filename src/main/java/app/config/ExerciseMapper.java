/*
 * Attaches to each SectionHistory in a list its SectionUser, looked up by sectionId through
 * ProgressRepository.sectionUserDao, and wraps the resulting list in Flowable.just.
 */
package app.config;

import app.data.model.SectionHistory;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExerciseMapper implements Function {

    public final ProgressRepository progressRepository;

    public ExerciseMapper(ProgressRepository progressRepository) {
        this.progressRepository = progressRepository;
    }

    @Override
    public final Object apply(Object object) {
        ProgressRepository progressRepository = this.progressRepository;
        List<SectionHistory> list = (List) object;

        // The copy is shallow: only the list is new, so the caller's SectionHistory objects are
        // changed too.
        ArrayList arrayList = new ArrayList(list);

        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            SectionHistory sectionHistory = (SectionHistory) it.next();
            sectionHistory.sectionUser = progressRepository.sectionUserDao.getUserById(sectionHistory.sectionId);
        }

        int i = Flowable.bufferSize();
        return Flowable.just(arrayList);
    }

}
