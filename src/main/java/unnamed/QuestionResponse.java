package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A test paper's questions, or with scores filled in, its scores.
 */
public class QuestionResponse {
    @SerializedName("questions")
    private List<QuestionData> questions = null;

    @SerializedName("test_paper_id")
    private String testPaperId = null;

    public List<QuestionData> getQuestions() {
        return questions;
    }

    public String getTestPaperId() {
        return testPaperId;
    }
}
