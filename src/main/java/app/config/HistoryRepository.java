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

    public final ChallengeUserDao challengeUserDao;
    public final ChallengeDao challengeDao;

    public HistoryRepository(Context context) {
        AppDatabase appDatabase = AppDatabase.getInstance(context);
        this.challengeUserDao = appDatabase.getChallengeUserDao();
        this.challengeDao = AppDatabaseConst.getInstance(context).getChallengeDao();
    }

    public static HistoryRepository getInstance(Context context) {
        HistoryRepository repository = instance;
        if (repository == null) {
            repository = new HistoryRepository(context);
            instance = repository;
        }
        return repository;
    }

    public LiveData<ChallengeUser> observeHistory() {
        return challengeUserDao.observeActive();
    }

    /**
     * First sets state 0 on every entry with the current time, then gives entry "1" state 1. Only
     * recordEntry's result is returned, so only that second step is chained through subscribeOn and observeOn.
     */
    public Completable reset() {
        challengeUserDao.updateStateForAll(0, System.currentTimeMillis());
        String FIRST_ENTRY = "1";

        return recordEntry(FIRST_ENTRY, 1);
    }

    public Completable recordEntry(String challengeId, int state) {
        return challengeUserDao.updateStateByChallengeId(challengeId, state,
                        System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public ChallengeUser loadEntry(String id) {
        ChallengeUser challengeUser = challengeUserDao.findById(id);
        if (challengeUser != null) {
            // The Challenge is looked up by the entry's challengeId value, not by the entry's own id.
            challengeUser.challenge = challengeDao.findById(challengeUser.challengeId);
            return challengeUser;
        } else {
            return null;
        }
    }
}
