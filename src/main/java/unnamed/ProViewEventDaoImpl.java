/*
 * Room data-access implementation for two tables: event types and events. The constructor builds
 * one insert adapter per table, a delete adapter and an update adapter for events, and a shared
 * statement for session-wide deletes. Each write checks it is not inside a suspending transaction,
 * opens a transaction, marks it successful only after the statement finishes, and ends it in
 * finally, so a thrown exception rolls the write back. Reads build an IN or NOT IN clause with one
 * placeholder per list element and map each cursor row to a model object. The observe method keeps
 * its query for every emission of a Flowable tied to the event table.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltevex.android.sdk.proview.data.models.status.UploadStatus;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProViewEventDaoImpl implements ProViewEventDao {
   /**
    * Shared by every adapter and statement below and used for every transaction this class opens.
    */
   public final RoomDatabase db;
   public final EntityInsertionAdapter<ConfigItem> eventTypeInsertionAdapter;
   public final EntityInsertionAdapter<ProViewEvent> proViewEventInsertionAdapter;
   public final EntityDeletionOrUpdateAdapter<ProViewEvent> proViewEventDeletionAdapter;
   public final EntityDeletionOrUpdateAdapter<ProViewEvent> proViewEventUpdateAdapter;
   /**
    * Compiled once and reused; callers must acquire it before binding and release it after
    * executing.
    */
   public final SharedSQLiteStatement deleteBySessionStatement;

   public ProViewEventDaoImpl(RoomDatabase __db) {
      this.db = __db;
      this.eventTypeInsertionAdapter = new EntityInsertionAdapter<ConfigItem>(__db) {
         @Override
         public String createQuery() {
            // OR REPLACE means a row whose id already exists is replaced instead of failing the
            // batch.
            return "INSERT OR REPLACE INTO `proview_event_type` (`id`,`name`,`isPublic`,`isDebug`,`isWarning`,`promptEachTime`,`promptMinOccurrence`) VALUES (?,?,?,?,?,?,?)";
         }

         public void bind(SupportSQLiteStatement stmt, ConfigItem value) {
            stmt.bindLong(1, (long)value.id);
            if (value.name == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.name);
            }

            // Booleans are stored as integers: true becomes 1 and false becomes 0.
            stmt.bindLong(3, (long)(value.isPublic ? 1 : 0));
            stmt.bindLong(4, (long)(value.isDebug ? 1 : 0));
            stmt.bindLong(5, (long)(value.isWarning ? 1 : 0));
            stmt.bindLong(6, (long)(value.promptEachTime ? 1 : 0));
            // promptMinOccurrence is nullable, so null is bound as SQL NULL instead of being
            // unboxed.
            if (value.promptMinOccurrence == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindLong(7, (long)value.promptMinOccurrence);
            }

         }
      };
      this.proViewEventInsertionAdapter = new EntityInsertionAdapter<ProViewEvent>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `pro_view_event` (`id`,`sessionId`,`description`,`eventTypeId`,`level`,`uploadStatus`,`retryCount`) VALUES (?,?,?,?,?,?,?)";
         }

         public void bind(SupportSQLiteStatement stmt, ProViewEvent value) {
            // A null id is bound as SQL NULL rather than unboxed, so no NullPointerException is
            // thrown here.
            if (value.id == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, (long)value.id);
            }

            if (value.sessionId == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.sessionId);
            }

            if (value.description == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.description);
            }

            if (value.eventTypeId == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindLong(4, (long)value.eventTypeId);
            }

            if (value.level == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.level);
            }

            // The status is stored as the string returned by the converter; a null result is bound
            // as NULL.
            String _tmp = UploadStatusConverters.fromUploadStatus(value.uploadStatus);
            if (_tmp == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, _tmp);
            }

            // retryCount is bound without a null check, since it is read as a primitive number.
            stmt.bindLong(7, (long)value.retryCount);
         }
      };
      this.proViewEventDeletionAdapter = new EntityDeletionOrUpdateAdapter<ProViewEvent>(__db) {
         @Override
         public String createQuery() {
            // Deletion matches on id only; the other fields of the passed event are ignored.
            return "DELETE FROM `pro_view_event` WHERE `id` = ?";
         }

         public void bind(SupportSQLiteStatement stmt, ProViewEvent value) {
            if (value.id == null) {
               // With a null id the clause becomes id = NULL, which is never true in SQL, so no
               // row is deleted.
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, (long)value.id);
            }

         }
      };
      this.proViewEventUpdateAdapter = new EntityDeletionOrUpdateAdapter<ProViewEvent>(__db) {
         @Override
         public String createQuery() {
            // UPDATE OR ABORT cancels the statement on a constraint conflict. The eight
            // placeholders are the seven new column values followed by the id used in WHERE.
            return "UPDATE OR ABORT `pro_view_event` SET `id` = ?,`sessionId` = ?,`description` = ?,`eventTypeId` = ?,`level` = ?,`uploadStatus` = ?,`retryCount` = ? WHERE `id` = ?";
         }

         public void bind(SupportSQLiteStatement stmt, ProViewEvent value) {
            if (value.id == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, (long)value.id);
            }

            if (value.sessionId == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.sessionId);
            }

            if (value.description == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.description);
            }

            if (value.eventTypeId == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindLong(4, (long)value.eventTypeId);
            }

            if (value.level == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.level);
            }

            String _tmp = UploadStatusConverters.fromUploadStatus(value.uploadStatus);
            if (_tmp == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, _tmp);
            }

            stmt.bindLong(7, (long)value.retryCount);
            // Parameter 8 binds the same id again for WHERE, so an event can only update the row
            // that already has its id. A null id matches no row.
            if (value.id == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindLong(8, (long)value.id);
            }

         }
      };
      this.deleteBySessionStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // A null session id binds as NULL and sessionId = NULL never matches, so nothing is
            // deleted.
            String _query = "DELETE FROM pro_view_event WHERE sessionId=?";
            return _query;
         }
      };
   }

   @Override
   public long insertEvent(ProViewEvent event) {
      // Room throws here when called inside a suspending transaction, which blocks this blocking
      // call from running there.
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      long rowId;
      try {
         // Returns the row id reported by the insert; when a row with the same id is replaced,
         // that id is the one returned.
         rowId = this.proViewEventInsertionAdapter.insertAndReturnId(event);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

      return rowId;
   }

   @Override
   public void insertEventTypes(List<ConfigItem> configs) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      try {
         // The whole list is written in one transaction, so a failure part way through rolls back
         // the rows already inserted.
         this.eventTypeInsertionAdapter.insert(configs);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

   }

   @Override
   public List<ConfigItem> getEventTypesByIds(List<Integer> ids) {
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT ");
      _stringBuilder.append("*");
      _stringBuilder.append(" FROM proview_event_type WHERE id IN (");
      int _inputSize = ids.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      int _argCount = 0 + _inputSize;
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;

      Integer _item;
      for(Iterator _iterator = ids.iterator(); _iterator.hasNext(); ++_argIndex) {
         _item = (Integer)_iterator.next();
         // A null id is bound as NULL; NULL never equals a stored id, so it contributes no rows.
         if (_item == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindLong(_argIndex, (long)_item);
         }
      }

      // The query runs without an explicit transaction; DBUtil.query returns a cursor that is
      // closed in finally.
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.db, _statement, false, (CancellationSignal)null);

      try {
         // Each lookup throws when the column is missing, so a schema mismatch fails before any
         // row is read.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
         int _cursorIndexOfIsDebug = CursorUtil.getColumnIndexOrThrow(_cursor, "isDebug");
         int _cursorIndexOfIsWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "isWarning");
         int _cursorIndexOfPromptEachTime = CursorUtil.getColumnIndexOrThrow(_cursor, "promptEachTime");
         int _cursorIndexOfPromptMinOccurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "promptMinOccurrence");
         // The list is sized to the row count, so it does not grow while rows are added.
         List<ConfigItem> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpName = _cursor.getString(_cursorIndexOfName);
            boolean _tmpIsPublic = UploadStatusConverters.toBoolean(_cursor.getInt(_cursorIndexOfIsPublic));
            boolean _tmpIsDebug = UploadStatusConverters.toBoolean(_cursor.getInt(_cursorIndexOfIsDebug));
            boolean _tmpIsWarning = UploadStatusConverters.toBoolean(_cursor.getInt(_cursorIndexOfIsWarning));
            boolean _tmpPromptEachTime = UploadStatusConverters.toBoolean(_cursor.getInt(_cursorIndexOfPromptEachTime));
            // A NULL promptMinOccurrence stays null in the model instead of turning into 0. The
            // _item variable from the bind loop is reused to hold it.
            if (_cursor.isNull(_cursorIndexOfPromptMinOccurrence)) {
               _item = null;
            } else {
               _item = _cursor.getInt(_cursorIndexOfPromptMinOccurrence);
            }

            // id is read as a primitive int, so a NULL id would come back as 0.
            ConfigItem _item_1 = new ConfigItem(_cursor.getInt(_cursorIndexOfId), _tmpName, _tmpIsPublic, _tmpIsDebug, _tmpIsWarning, _tmpPromptEachTime, _item);
            _result.add(_item_1);
         }

         List _output = _result;
         return _output;
      } finally {
         // Closing the cursor and then releasing the query returns the RoomSQLiteQuery to Room's
         // pool; the statement must not be used after this.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void deleteEvent(ProViewEvent event) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      try {
         // The number of deleted rows is dropped, so callers cannot tell whether any row matched.
         this.proViewEventDeletionAdapter.handle(event);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

   }

   @Override
   public int updateEvent(ProViewEvent event) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      int rows;
      try {
         // Returns how many rows were updated: 1 when a row has the event's id, 0 when none does.
         rows = this.proViewEventUpdateAdapter.handle(event) + 0;
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

      return rows;
   }

   @Override
   public void deleteEventsBySession(String sessionId) {
      this.db.assertNotSuspendingTransaction();
      // The statement is bound before the transaction opens and released in finally, so the shared
      // statement is handed back even when the delete throws.
      SupportSQLiteStatement _stmt = this.deleteBySessionStatement.acquire();
      if (sessionId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, sessionId);
      }

      this.db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.deleteBySessionStatement.release(_stmt);
      }

   }

   @Override
   public List<ProViewEvent> getEventsNotInStatuses(List<? extends UploadStatus> statuses) {
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT ");
      _stringBuilder.append("*");
      _stringBuilder.append(" FROM pro_view_event WHERE uploadStatus NOT IN (");
      int _inputSize = statuses.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      // SQL NOT IN skips rows whose uploadStatus is NULL when the list is not empty. If any status
      // converts to null, the NULL in the list makes NOT IN unknown for every row that does not
      // match, so no rows are returned. An empty list gives NOT IN (), which SQLite treats as true
      // for every row.
      _stringBuilder.append(") ORDER BY id");
      String _sql = _stringBuilder.toString();
      int _argCount = 0 + _inputSize;
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;

      String _item;
      for(Iterator _iterator = statuses.iterator(); _iterator.hasNext(); ++_argIndex) {
         UploadStatus _item_1 = (UploadStatus)_iterator.next();
         _item = UploadStatusConverters.fromUploadStatus(_item_1);
         if (_item == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, _item);
         }
      }

      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.db, _statement, false, (CancellationSignal)null);

      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
         int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int _cursorIndexOfEventTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTypeId");
         int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
         int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
         int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
         List<ProViewEvent> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            ProViewEvent _item_2 = new ProViewEvent();
            Integer _tmpId;
            // id and eventTypeId keep NULL as null, while retryCount below is read as an int.
            if (_cursor.isNull(_cursorIndexOfId)) {
               _tmpId = null;
            } else {
               _tmpId = _cursor.getInt(_cursorIndexOfId);
            }

            _item_2.setId(_tmpId);
            _item_2.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
            _item_2.setDescription(_cursor.getString(_cursorIndexOfDescription));
            Integer _tmpEventTypeId;
            if (_cursor.isNull(_cursorIndexOfEventTypeId)) {
               _tmpEventTypeId = null;
            } else {
               _tmpEventTypeId = _cursor.getInt(_cursorIndexOfEventTypeId);
            }

            _item_2.setEventTypeId(_tmpEventTypeId);
            _item_2.setLevel(_cursor.getString(_cursorIndexOfLevel));
            // The stored string goes back through the same converter that wrote it, so both
            // directions must stay in sync.
            _item_2.setUploadStatus(UploadStatusConverters.toUploadStatus(_cursor.getString(_cursorIndexOfUploadStatus)));
            _item_2.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
            _result.add(_item_2);
         }

         List _output = _result;
         return _output;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public Flowable<List<ProViewEvent>> observeEventsNotInStatuses(List<? extends UploadStatus> statuses) {
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT ");
      _stringBuilder.append("*");
      _stringBuilder.append(" FROM pro_view_event WHERE uploadStatus NOT IN (");
      int _inputSize = statuses.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(") ORDER BY id");
      String _sql = _stringBuilder.toString();
      int _argCount = 0 + _inputSize;
      // Declared final so the callable below can capture it; all placeholders are bound once,
      // before the Flowable is built.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;

      String _item;
      for(Iterator _iterator = statuses.iterator(); _iterator.hasNext(); ++_argIndex) {
         UploadStatus _item_1 = (UploadStatus)_iterator.next();
         _item = UploadStatusConverters.fromUploadStatus(_item_1);
         if (_item == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, _item);
         }
      }

      // The false argument means queries run outside a transaction, and the table-name array lists
      // the tables whose changes trigger a new query.
      return RxRoom.createFlowable(this.db, false, new String[]{"pro_view_event"}, new Callable<List<ProViewEvent>>() {
         // The query is reused on every emission, so it is only released once the callable is collected.
         public void finalize() {
            _statement.release();
         }

         // Runs once per emission. Each run opens and closes its own cursor but keeps the shared
         // query, so the bound statuses apply to every emission.
         public List<ProViewEvent> call() throws Exception {
            Cursor _cursor = DBUtil.query(ProViewEventDaoImpl.this.db, _statement, false, (CancellationSignal)null);

            List _output;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
               int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               int _cursorIndexOfEventTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTypeId");
               int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
               int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
               int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
               List<ProViewEvent> _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  ProViewEvent _item_2 = new ProViewEvent();
                  Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }

                  _item_2.setId(_tmpId);
                  _item_2.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
                  _item_2.setDescription(_cursor.getString(_cursorIndexOfDescription));
                  Integer _tmpEventTypeId;
                  if (_cursor.isNull(_cursorIndexOfEventTypeId)) {
                     _tmpEventTypeId = null;
                  } else {
                     _tmpEventTypeId = _cursor.getInt(_cursorIndexOfEventTypeId);
                  }

                  _item_2.setEventTypeId(_tmpEventTypeId);
                  _item_2.setLevel(_cursor.getString(_cursorIndexOfLevel));
                  _item_2.setUploadStatus(UploadStatusConverters.toUploadStatus(_cursor.getString(_cursorIndexOfUploadStatus)));
                  _item_2.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
                  _result.add(_item_2);
               }

               _output = _result;
            } finally {
               _cursor.close();
            }

            return _output;
         }
      });
   }
}
