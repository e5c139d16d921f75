/*
 * Turns a week number into that week's history entries. It queries the week's challenges, loads
 * each user entry through HistoryRepository.loadEntry by challenge id, and wraps the collected
 * list in Flowable.just.
 */
package app.config;

import app.data.model.Challenge;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class HistoryMapper implements Function {

    public final HistoryRepository historyRepository;

    public HistoryMapper(HistoryRepository historyRepository) {
        this.historyRepository = historyRepository;
    }

    @Override
    public final Object apply(Object obj) {
        HistoryRepository historyRepository = this.historyRepository;
        Integer num = (Integer) obj;

        List<Challenge> findByWeek = historyRepository.challengeDao.findByWeek(num);
        ArrayList arrayList = new ArrayList();
        // This makes one loadEntry call per challenge. loadEntry returns null when there is no
        // user row, so the list can hold nulls at those positions.
        for (Challenge challenge : findByWeek) {
            arrayList.add(historyRepository.loadEntry(String.valueOf(challenge.id)));
        }
        int i = Flowable.bufferSize();
        return Flowable.just(arrayList);
    }

}
