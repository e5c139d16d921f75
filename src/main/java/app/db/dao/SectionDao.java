/*
 * Declares Room access to the section table of the content database: every row once, one row or
 * several rows by id, and an update that stores the computed estimates.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import app.data.model.Section;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface SectionDao {

  @Query("SELECT * FROM `section`")
  Maybe<List<Section>> loadAll();

  @Query("SELECT * FROM `section` WHERE id LIKE :id LIMIT 1")
  Section findById(String id);

  @Query("SELECT * FROM `section` WHERE id IN (:ids)")
  List<Section> findByIds(String[] ids);

  @Update
  Completable update(List<Section> sections);
}
