/*
 * Builds the SQLite open helper Room uses for the single question table and sets up the
 * invalidation tracker that the DAO's LiveData queries depend on. Opening the file creates the
 * table when it is missing, and a version change goes through dropAllTables. getDao hands out one
 * lazily built DAO per database object.
 */
package com.zensatra.upskill.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Written-out form of what Room's compiler makes for ZensatraDatabase: one table,
 * cambridge_question, dropped and created again on a version change.
 */
public final class ZensatraDatabase_Impl extends ZensatraDatabase {
    /**
     * The primary key (testId, id) lets the same question id appear under different tests, and it
     * is what INSERT OR REPLACE and the UPDATE statements match on.
     */
    public static final String CREATE_QUESTIONS = "CREATE TABLE IF NOT EXISTS `cambridge_question` (`id` TEXT NOT NULL, `qid` TEXT, `testId` TEXT NOT NULL, `rubric` TEXT, `responseInstructions` TEXT, `inputText` TEXT, `question` TEXT, `answerA` TEXT, `answerB` TEXT, `answerC` TEXT, `answerD` TEXT, `answerE` TEXT, `responseType` TEXT, `audioFile` TEXT, `correctAnswer` TEXT, `qidUuid` TEXT, `groupId` TEXT, `skill` TEXT, `maxScore` INTEGER, `part` INTEGER NOT NULL, `order` INTEGER NOT NULL, `score` INTEGER, `answer` TEXT, `correct` INTEGER, `timestamp` TEXT, `details` TEXT, PRIMARY KEY(`testId`, `id`))";

    public volatile CambridgeQuestionDao dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 is compared with the version stored in the file, and the two
        // identity strings are checked against the identity Room records there on open.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_QUESTIONS);
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `cambridge_question`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Setting mDatabase and starting the tracker on open is what lets the LiveData
                // queries learn about writes; without it they would not refresh.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cambridge_question_v1", "cambridge_question_v1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker must know cambridge_question, because createLiveData in the DAO rejects
        // table names the tracker does not have.
        return new InvalidationTracker(this, "cambridge_question");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread; deleting the rows keeps the table and its schema.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `cambridge_question`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public CambridgeQuestionDao getDao() {
        // Same double-checked pattern as getInstance: a volatile field, so each database object
        // has one DAO.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new CambridgeQuestionDao_Impl(this);
                }
            }
        }
        return dao;
    }
}
