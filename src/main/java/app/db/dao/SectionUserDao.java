/*
 * Declares the section_user queries that Room implements: a replacing insert and a plain update as
 * Completables, lookups by id either once or as a Flowable that re-emits on change, a batch lookup
 * by an id array, a stream of favorite users, and the row count.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.data.model.SectionUser;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

@Dao
public abstract class SectionUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Completable insertUser(SectionUser sectionUser);

    @Update
    public abstract Completable updateUser(SectionUser sectionUser);

    /**
     * LIKE makes % and _ in id act as wildcards, and LIMIT 1 keeps only the first match.
     */
    @Query("SELECT * FROM `section_user` WHERE id LIKE :id LIMIT 1")
    public abstract Flowable<SectionUser> observeUserById(String id);

    @Query("SELECT * FROM `section_user` WHERE id LIKE :id LIMIT 1")
    public abstract SectionUser getUserById(String id);

    @Query("SELECT * FROM `section_user` WHERE id IN (:ids)")
    public abstract Flowable<List<SectionUser>> getUsersByIds(String[] ids);

    @Query("SELECT COUNT(id) FROM `section_user`")
    public abstract int countUsers();

    @Query("SELECT * FROM `section_user` where isFavorite = 1")
    public abstract Flowable<List<SectionUser>> getFavoriteUsers();
}
