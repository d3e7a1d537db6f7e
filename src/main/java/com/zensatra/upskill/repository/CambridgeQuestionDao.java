package com.zensatra.upskill.repository;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.List;

import unnamed.CambridgeQuestion;
import unnamed.SkillPartCount;

/**
 * Access to the stored Cambridge questions and the answers written into them.
 */
public interface CambridgeQuestionDao {
    LiveData<List<CambridgeQuestion>> observeQuestions(String testId, String skill, int part);

    void insertQuestions(List<CambridgeQuestion> questions);

    Integer getTotalScore(String testId, String skill);

    Integer getTotalMaxScore(String testId, String skill);

    /**
     * One row: the summed score and the summed maximum score of the answered questions.
     */
    Cursor getScoreSummary(String testId);

    LiveData<List<String>> observeAnswers(String testId, String skill);

    List<CambridgeQuestion> getAnsweredQuestions(String testId);

    void insertEvent(String testId, String questionId, String answer, int score, Boolean correct, String timestamp, String details);

    void updateScore(String testId, String questionId, double score);

    LiveData<List<SkillPartCount>> observePartCounts(String testId);
}
