/*
 * Keeps one Room database per process, built lazily by getInstance, which hands out the question
 * DAO; a shared four-thread pool carries the blocking DAO calls.
 */
package com.zensatra.upskill.repository;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's Room database; ZensatraDatabase_Impl is its written-out implementation.
 */
public abstract class ZensatraDatabase extends RoomDatabase {
    /**
     * The builder below does not allow main-thread queries, so blocking DAO calls go through this
     * pool.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    public static volatile ZensatraDatabase instance;

    public abstract CambridgeQuestionDao getDao();

    /**
     * The volatile field and the second null check inside the lock keep two threads from building
     * two databases. The application context keeps the singleton from holding the caller's
     * activity. On a version change with no migration, the tables are dropped and stored answers
     * are lost.
     */
    public static ZensatraDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (ZensatraDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), ZensatraDatabase.class, "zensatra_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
