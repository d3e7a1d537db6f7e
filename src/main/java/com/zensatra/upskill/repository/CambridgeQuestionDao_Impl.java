/*
 * Stores Cambridge test questions in one SQLite table and reads them back, both as whole rows and
 * as score totals and per-part summaries. Inserts go through an adapter that binds each object
 * field to a numbered column. Every read of full rows goes through readQuestion, so the
 * column-to-field mapping lives in one place. The same row later takes the user's answer, score
 * and correctness through in-place updates keyed by testId and id, and the summary queries sum or
 * group those columns. The bindText, text and integer helpers map SQL NULL and Java null onto each
 * other.
 */
package com.zensatra.upskill.repository;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.CambridgeQuestion;
import unnamed.SkillPartCount;

/**
 * Written-out Room access for cambridge_question, in the style Room's compiler emits. Reads run
 * on the caller's thread (the repository uses ZensatraDatabase.executor); LiveData queries run
 * again whenever the table changes.
 */
public final class CambridgeQuestionDao_Impl implements CambridgeQuestionDao {
    /**
     * The one table the LiveData queries watch; any write to cambridge_question makes each of them
     * run again.
     */
    public static final String[] TABLES = {"cambridge_question"};
    public final RoomDatabase db;
    public final EntityInsertionAdapter<CambridgeQuestion> questionInsertionAdapter;

    /**
     * The adapter is built once per DAO, so every insertQuestions call shares its INSERT
     * statement.
     */
    public CambridgeQuestionDao_Impl(RoomDatabase __db) {
        this.db = __db;
        // A question fetched again replaces the stored row, answer columns included.
        this.questionInsertionAdapter = new EntityInsertionAdapter<CambridgeQuestion>(__db) {
            @Override
            public String createQuery() {
                // The 26 columns here must match bind indexes 1 to 26 below, in order; the replace
                // is triggered by the table's primary key (testId, id).
                return "INSERT OR REPLACE INTO `cambridge_question` (`id`,`qid`,`testId`,`rubric`,`responseInstructions`,`inputText`,`question`,`answerA`,`answerB`,`answerC`,`answerD`,`answerE`,`responseType`,`audioFile`,`correctAnswer`,`qidUuid`,`groupId`,`skill`,`maxScore`,`part`,`order`,`score`,`answer`,`correct`,`timestamp`,`details`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CambridgeQuestion value) {
                // Column 1 takes getId() while readQuestion fills the id field directly, so the
                // getter decides which id is stored.
                bindText(stmt, 1, value.getId());
                bindText(stmt, 2, value.qid);
                bindText(stmt, 3, value.testId);
                bindText(stmt, 4, value.rubric);
                bindText(stmt, 5, value.responseInstructions);
                bindText(stmt, 6, value.inputText);
                bindText(stmt, 7, value.question);
                bindText(stmt, 8, value.answerA);
                bindText(stmt, 9, value.answerB);
                bindText(stmt, 10, value.answerC);
                bindText(stmt, 11, value.answerD);
                bindText(stmt, 12, value.answerE);
                bindText(stmt, 13, value.responseType);
                bindText(stmt, 14, value.audioFile);
                bindText(stmt, 15, value.correctAnswer);
                bindText(stmt, 16, value.qidUuid);
                bindText(stmt, 17, value.groupId);
                bindText(stmt, 18, value.skill);
                // maxScore and score are boxed, so a missing value is written as SQL NULL rather
                // than 0, which keeps it out of the SUM totals.
                if (value.maxScore == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.maxScore);
                }
                // part and order are primitives and their columns are NOT NULL, so they are always
                // bound.
                stmt.bindLong(20, value.part);
                stmt.bindLong(21, value.order);
                if (value.score == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.score);
                }
                bindText(stmt, 23, value.answer);
                // Booleans are stored as 1 or 0, with NULL kept when correct is unset.
                if (value.correct == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, value.correct ? 1 : 0);
                }
                bindText(stmt, 25, value.timestamp);
                bindText(stmt, 26, value.details);
            }
        };
    }

    /**
     * Both bindText overloads turn a null string into SQL NULL, since bindString does not accept
     * null.
     */
    public static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    public static void bindText(RoomSQLiteQuery query, int index, String value) {
        if (value == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, value);
        }
    }

    /**
     * Looks the column up by name, so the read does not depend on the column order of SELECT *;
     * getColumnIndexOrThrow throws IllegalArgumentException if the column is absent.
     */
    public static String text(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getString(index);
    }

    /**
     * Returns null for SQL NULL instead of the 0 that getInt alone would give.
     */
    public static Integer integer(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getInt(index);
    }

    /**
     * Builds one question from the cursor's current row without moving the cursor; questionId is
     * set to the same value as id.
     */
    public static CambridgeQuestion readQuestion(Cursor c) {
        CambridgeQuestion q = new CambridgeQuestion();
        q.id = text(c, "id");
        q.qid = text(c, "qid");
        q.questionId = q.id;
        q.testId = text(c, "testId");
        q.rubric = text(c, "rubric");
        q.responseInstructions = text(c, "responseInstructions");
        q.inputText = text(c, "inputText");
        q.question = text(c, "question");
        q.answerA = text(c, "answerA");
        q.answerB = text(c, "answerB");
        q.answerC = text(c, "answerC");
        q.answerD = text(c, "answerD");
        q.answerE = text(c, "answerE");
        q.responseType = text(c, "responseType");
        // For "audio/part1/q3.mp3" the name becomes "q3.mp3"; a path with no slash gives
        // lastIndexOf -1, so the whole path is kept.
        q.audioFile = text(c, "audioFile");
        // The file name is the last segment of the audio path.
        q.audioFileName = q.audioFile == null ? null : q.audioFile.substring(q.audioFile.lastIndexOf('/') + 1);
        q.correctAnswer = text(c, "correctAnswer");
        q.qidUuid = text(c, "qidUuid");
        q.groupId = text(c, "groupId");
        q.skill = text(c, "skill");
        q.maxScore = integer(c, "maxScore");
        // Read with getInt directly because these columns are NOT NULL.
        q.part = c.getInt(c.getColumnIndexOrThrow("part"));
        q.order = c.getInt(c.getColumnIndexOrThrow("order"));
        q.score = integer(c, "score");
        q.answer = text(c, "answer");
        // correct comes back as 0, 1 or NULL; any nonzero value reads as true.
        Integer correct = integer(c, "correct");
        q.correct = correct == null ? null : correct != 0;
        q.timestamp = text(c, "timestamp");
        q.details = text(c, "details");
        return q;
    }

    /**
     * Leaves the query unreleased because the LiveData callables run the same query again on every
     * table change; getAnsweredQuestions releases it itself.
     */
    public List<CambridgeQuestion> readQuestions(RoomSQLiteQuery query) {
        Cursor c = DBUtil.query(db, query, false, null);
        try {
            List<CambridgeQuestion> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                result.add(readQuestion(c));
            }
            return result;
        } finally {
            c.close();
        }
    }

    /**
     * Reads the first column of the first row. SUM over no matching rows still yields one row
     * holding NULL, so the result is null rather than 0. The query is released here, so each call
     * must acquire a fresh one.
     */
    public Integer readInteger(RoomSQLiteQuery query) {
        Cursor c = DBUtil.query(db, query, false, null);
        try {
            return c.moveToFirst() && !c.isNull(0) ? c.getInt(0) : null;
        } finally {
            c.close();
            query.release();
        }
    }

    @Override
    public LiveData<List<CambridgeQuestion>> observeQuestions(String testId, String skill, int part) {
        // Rows come back sorted by the order column, which is backquoted because ORDER is an SQL
        // keyword.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cambridge_question WHERE testId = ? AND skill = ? AND part = ? ORDER BY `order`", 3);
        bindText(query, 1, testId);
        bindText(query, 2, skill);
        query.bindLong(3, part);
        // The bound query is captured and reused each time the table changes, which is why it is
        // never released here; false means the read runs outside a transaction.
        return db.getInvalidationTracker().createLiveData(TABLES, false, () -> readQuestions(query));
    }

    @Override
    public void insertQuestions(List<CambridgeQuestion> questions) {
        db.assertNotSuspendingTransaction();
        // The whole list goes in one transaction: if any row fails, none are kept, and observers
        // see a single change.
        db.beginTransaction();
        try {
            questionInsertionAdapter.insert(questions);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Integer getTotalScore(String testId, String skill) {
        // SUM skips NULL scores, so scores 2, NULL and 1 total 3.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(score) FROM cambridge_question WHERE testId = ? AND skill = ?", 2);
        bindText(query, 1, testId);
        bindText(query, 2, skill);
        return readInteger(query);
    }

    @Override
    public Integer getTotalMaxScore(String testId, String skill) {
        // Sums maxScore over every question of the skill, answered or not, unlike getScoreSummary,
        // which counts only answered ones.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(maxScore) FROM cambridge_question WHERE testId = ? AND skill = ?", 2);
        bindText(query, 1, testId);
        bindText(query, 2, skill);
        return readInteger(query);
    }

    @Override
    public Cursor getScoreSummary(String testId) {
        // The caller owns the returned cursor and must close it; column 0 is the score sum and
        // column 1 the maximum sum, each NULL when nothing is answered.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(score), SUM(maxScore) FROM cambridge_question WHERE testId = ? AND answer IS NOT NULL", 1);
        bindText(query, 1, testId);
        return db.query(query);
    }

    @Override
    public LiveData<List<String>> observeAnswers(String testId, String skill) {
        // Each entry is the skill's first letter joined to the part number, so skill "reading"
        // with part 2 gives "r2"; DISTINCT leaves one entry per part, ordered by part.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT substr(skill, 1, 1) || part FROM cambridge_question WHERE testId = ? AND skill = ? ORDER BY part", 2);
        bindText(query, 1, testId);
        bindText(query, 2, skill);
        return db.getInvalidationTracker().createLiveData(TABLES, false, () -> {
            Cursor c = DBUtil.query(db, query, false, null);
            try {
                List<String> result = new ArrayList<>(c.getCount());
                while (c.moveToNext()) {
                    result.add(c.isNull(0) ? null : c.getString(0));
                }
                return result;
            } finally {
                c.close();
            }
        });
    }

    @Override
    public List<CambridgeQuestion> getAnsweredQuestions(String testId) {
        // Sorted by skill, then part, then order, so the list follows the test's sequence across
        // skills.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cambridge_question WHERE testId = ? AND answer IS NOT NULL ORDER BY skill, part, `order`", 1);
        bindText(query, 1, testId);
        try {
            return readQuestions(query);
        } finally {
            query.release();
        }
    }

    @Override
    public void insertEvent(String testId, String questionId, String answer, int score, Boolean correct, String timestamp, String details) {
        db.assertNotSuspendingTransaction();
        // Fills the answer columns of an existing row rather than adding one; if no row has this
        // testId and id, nothing changes and no error is raised.
        SupportSQLiteStatement stmt = db.compileStatement("UPDATE cambridge_question SET answer = ?, score = ?, correct = ?, timestamp = ?, details = ? WHERE testId = ? AND id = ?");
        bindText(stmt, 1, answer);
        stmt.bindLong(2, score);
        if (correct == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindLong(3, correct ? 1 : 0);
        }
        bindText(stmt, 4, timestamp);
        bindText(stmt, 5, details);
        bindText(stmt, 6, testId);
        bindText(stmt, 7, questionId);
        // Ending the transaction is when Room's invalidation tracker checks the table, so the
        // LiveData queries refresh after this update.
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateScore(String testId, String questionId, double score) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = db.compileStatement("UPDATE cambridge_question SET score = ? WHERE testId = ? AND id = ?");
        // The column is INTEGER, so the score is rounded half up: 2.5 stores 3, 2.4 stores 2, and
        // -2.5 stores -2.
        stmt.bindLong(1, Math.round(score));
        bindText(stmt, 2, testId);
        bindText(stmt, 3, questionId);
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<List<SkillPartCount>> observePartCounts(String testId) {
        // Counts distinct parts per skill; reading rows in parts 1, 1 and 2 give a partCount of 2.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT skill, COUNT(DISTINCT part) AS partCount FROM cambridge_question WHERE testId = ? GROUP BY skill", 1);
        bindText(query, 1, testId);
        return db.getInvalidationTracker().createLiveData(TABLES, false, () -> {
            Cursor c = DBUtil.query(db, query, false, null);
            try {
                List<SkillPartCount> result = new ArrayList<>(c.getCount());
                while (c.moveToNext()) {
                    SkillPartCount count = new SkillPartCount();
                    count.skill = c.isNull(0) ? null : c.getString(0);
                    // partCount is read as a plain int because COUNT never returns NULL.
                    count.partCount = c.getInt(1);
                    result.add(count);
                }
                // No counts until the stored questions are in: the skill list waits for them.
                return result.isEmpty() ? null : result;
            } finally {
                c.close();
            }
        });
    }
}
