/*
 * Implements BaseDao against a RoomDatabase: it holds the insertion adapters for writes that have
 * no DAO of their own. insertReminders runs at once on the calling thread, in one transaction,
 * and skips every reminder whose id is already stored.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.Reminder;

import java.util.List;

public final class RowInserters extends BaseDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  public RowInserters(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `reminder` (`id`,`title`,`hours`,`mins`,`repeats`,`isEnable`,`isAdmin`,`isDisplay`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        ReminderDaoImpl.bindRow(stmt, value);
      }
    };
  }

  @Override
  public List<Long> insertReminders(List<Reminder> reminders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfReminder.insertAndReturnIdsList(reminders);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
