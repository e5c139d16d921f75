/*
 * Attaches to each SectionHistory in a list its SectionUser, looked up by sectionId through
 * ProgressRepository.progressDao, and wraps the resulting list in a u.
 */
package app.config;

import app.data.model.SectionHistory;

import i.d.c0.f_2;
import i.d.d0.e.b.u;
import i.d.e_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExerciseMapper implements f_2 {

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
            sectionHistory.sectionUser = progressRepository.progressDao.getUserById(sectionHistory.sectionId);
        }

        int i = e_2.a_4;
        return new u(arrayList);
    }

}
