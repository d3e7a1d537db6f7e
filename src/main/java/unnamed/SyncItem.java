/*
 * Gson maps each test paper's category, mode, test and paper ids and nested data object. Every
 * getter returns null when its key was missing from the reply.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One test paper in the test details reply. Category "questions" carries the paper's questions.
 */
public class SyncItem {
    @SerializedName("category")
    private String category = null;

    @SerializedName("mode")
    private String mode = null;

    @SerializedName("test_id")
    private String testId = null;

    @SerializedName("test_paper_id")
    private String testPaperId = null;

    /**
     * The questions are reached through getData().getQuestions(), so either step can yield null.
     */
    @SerializedName("data")
    private Data data = null;

    public String getCategory() {
        return category;
    }

    public String getMode() {
        return mode;
    }

    public String getTestId() {
        return testId;
    }

    public String getTestPaperId() {
        return testPaperId;
    }

    public Data getData() {
        return data;
    }

    /**
     * By Gson's default, keys inside data other than questions are ignored.
     */
    public static class Data {
        @SerializedName("questions")
        private List<QuestionModel> questions = null;

        public List<QuestionModel> getQuestions() {
            return questions;
        }
    }
}
