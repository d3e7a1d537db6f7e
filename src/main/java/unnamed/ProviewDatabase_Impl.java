/*
 * Builds the open helper for the proctoring database. A RoomOpenHelper delegate at schema version
 * 1 creates the three tables from CREATE_TABLES, drops them by name from TABLES, and on open hands
 * the database to the invalidation tracker. Schema validation always passes, and both identity
 * hashes are the same fixed string. The DAO is created lazily with double-checked locking on a
 * volatile field.
 */
package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Written-out form of what Room's compiler makes for ProviewDatabase: the tables pro_view_event,
 * proview_event_type and proview_session_video, dropped and created again on a version change.
 */
public final class ProviewDatabase_Impl extends ProviewDatabase {
    /**
     * TABLES feeds the drop, clear and invalidation tracker code, so a new table must be added
     * here as well as to CREATE_TABLES.
     */
    public static final String[] TABLES = {"pro_view_event", "proview_event_type", "proview_session_video"};
    public static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `pro_view_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sessionId` TEXT, `description` TEXT, `eventTypeId` INTEGER, `level` TEXT, `uploadStatus` TEXT, `retryCount` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `proview_event_type` (`id` INTEGER NOT NULL, `name` TEXT, `isPublic` INTEGER NOT NULL, `isDebug` INTEGER NOT NULL, `isWarning` INTEGER NOT NULL, `promptEachTime` INTEGER NOT NULL, `promptMinOccurrence` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `proview_session_video` (`filePath` TEXT NOT NULL COLLATE NOCASE, `contentType` TEXT NOT NULL COLLATE NOCASE, `sequence` INTEGER NOT NULL COLLATE NOCASE, `sessionId` TEXT NOT NULL COLLATE NOCASE, `uploadStatus` TEXT NOT NULL COLLATE NOCASE, PRIMARY KEY(`sessionId`, `sequence`))"};

    public volatile ProViewEventDao dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                for (String create : CREATE_TABLES) {
                    db.execSQL(create);
                }
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialized, so Room's internal calls see
                // the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "proview_v1", "proview_v1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread. The deletes run in one transaction, so if any
        // statement throws, the transaction ends without being marked successful and all three
        // tables keep their rows.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public ProViewEventDao getProViewEventDao() {
        // The first check skips the lock once the DAO exists. The second, inside the lock, stops
        // two threads that both saw null from each building one. volatile makes the stored
        // instance visible to other threads.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new ProViewEventDaoImpl(this);
                }
            }
        }
        return dao;
    }
}
