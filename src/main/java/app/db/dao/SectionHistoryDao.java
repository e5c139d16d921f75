/*
 * Declares Room queries on the `section_history` table: counting rows, inserting with replace on
 * conflict, summing calories and total time, and listing entries filtered by id or by timestamp.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.data.model.SectionHistory;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

@Dao
public abstract class SectionHistoryDao {

    @Query("SELECT COUNT(id) FROM `section_history`")
    public abstract Flowable<Integer> countHistory();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Completable insertHistory(SectionHistory history);

    /**
     * SUM over no rows gives SQL NULL, so the observed value is null while the table is empty.
     */
    @Query("SELECT SUM(calories) FROM `section_history`")
    public abstract LiveData<Float> getTotalCalories();

    @Query("SELECT SUM(totalTime) FROM `section_history`")
    public abstract Flowable<Integer> getTotalTime();

    @Query("SELECT * FROM `section_history` WHERE id >= :time ORDER BY id DESC")
    public abstract Flowable<List<SectionHistory>> getHistorySince(final long time);

    /**
     * Returns a plain list, so the query runs on the calling thread, oldest timestamp first.
     */
    @Query("SELECT * FROM `section_history` WHERE timestamp >= :timestamp ORDER BY timestamp ASC")
    public abstract List<SectionHistory> getHistoryFrom(long timestamp);
}
