/*
 * Gives access to challenge user entries, combining ChallengeUserDao from AppDatabase with
 * ChallengeDao from AppDatabaseConst. One instance is created on the first getInstance call and
 * reused, so the context from that first call opens both databases. loadEntry joins an entry to
 * its Challenge and is what HistoryMapper calls once per challenge.
 */
package app.config;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.data.model.ChallengeUser;
import app.db.dao.ChallengeDao;
import app.db.dao.ChallengeUserDao;

import com.lannera.workoutupperbody.data.room.AppDatabase;
import com.lannera.workoutupperbody.data.room.AppDatabaseConst;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HistoryRepository {
    public static HistoryRepository instance;

    public final ChallengeUserDao historyDao;
    public final ChallengeDao sectionDao;

    public HistoryRepository(Context context) {
        AppDatabase appDatabase = AppDatabase.getInstance(context);
        this.historyDao = appDatabase.getChallengeUserDao();
        this.sectionDao = AppDatabaseConst.getInstance(context).getChallengeDao();
    }

    public static HistoryRepository getInstance(Context context) {
        HistoryRepository sectionRepo = instance;
        if (sectionRepo == null) {
            sectionRepo = new HistoryRepository(context);
            instance = sectionRepo;
        }
        return sectionRepo;
    }

    public LiveData<ChallengeUser> observeHistory() {
        return historyDao.observeActive();
    }

    /**
     * First sets state 0 on every entry with the current time, then gives entry "1" state 1. Only
     * recordEntry's result is returned, so only that second step is chained through subscribeOn and observeOn.
     */
    public Completable reset() {
        historyDao.updateStateForAll(0, System.currentTimeMillis());
        String SECTION_FIRST = "1";

        return recordEntry(SECTION_FIRST, 1);
    }

    public Completable recordEntry(String sectionId, int state) {
        return historyDao.updateStateByChallengeId(sectionId, state,
                        System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public ChallengeUser loadEntry(String sectionId) {
        ChallengeUser sectionUser = historyDao.findById(sectionId);
        if (sectionUser != null) {
            // The Challenge is looked up by the entry's nickname value, not by the entry's own id.
            sectionUser.challenge = sectionDao.findById(sectionUser.nickname);
            return sectionUser;
        } else {
            return null;
        }
    }
}
