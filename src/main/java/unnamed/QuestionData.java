package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Question record read by Gson. It has no setters, so values arrive only through deserialization.
 */
public class QuestionData {

    /**
     * Each key must match the JSON name exactly. A key that is absent leaves its field null.
     */
    @SerializedName("Answer_A")
    private String answerA = null;
    @SerializedName("Answer_B")
    private String answerB = null;
    @SerializedName("Answer_C")
    private String answerC = null;
    @SerializedName("Answer_D")
    private String answerD = null;
    @SerializedName("Answer_E")
    private String answerE = null;
    @SerializedName("Correct_Answer")
    private String correctAnswer = null;

    @SerializedName("Audio_file")
    private String audioFile = null;
    @SerializedName("QID")
    private String qid = null;

    /**
     * Scores are boxed so that a missing value stays null instead of becoming 0.
     */
    @SerializedName("Max_Score")
    private Integer maxScore = null;
    /**
     * This key is lower-case, unlike most keys here, and Gson matches names with case.
     */
    @SerializedName("score")
    private Integer score = null;

    @SerializedName("QID_uuid")
    private String qidUuid = null;

    @SerializedName("GroupID")
    private String groupId = null;
    @SerializedName("Skill")
    private String skill = null;
    /**
     * Order and Part are strings, so comparing them compares text. For example, "10" sorts before
     * "2".
     */
    @SerializedName("Order")
    private String order = null;
    @SerializedName("Part")
    private String part = null;
    @SerializedName("TestID")
    private String testId = null;

    @SerializedName("Rubric")
    private String rubric = null;
    @SerializedName("Input_text")
    private String inputText = null;
    @SerializedName("Response_instructions")
    private String responseInstructions = null;
    /**
     * This key is lower-case too, like score, user_answer and time_stamp.
     */
    @SerializedName("response_type")
    private String responseType = null;

    @SerializedName("Question")
    private String question = null;
    @SerializedName("user_answer")
    private String userAnswer = null;
    @SerializedName("time_stamp")
    private String timeStamp = null;

    /**
     * Get answerA
     *
     * @return answerA
     **/

    public String getAnswerA() {
        return answerA;
    }

    /**
     * Get answerB
     *
     * @return answerB
     **/

    public String getAnswerB() {
        return answerB;
    }

    /**
     * Get answerC
     *
     * @return answerC
     **/

    public String getAnswerC() {
        return answerC;
    }

    /**
     * Get answerD
     *
     * @return answerD
     **/

    public String getAnswerD() {
        return answerD;
    }

    /**
     * Get answerE
     *
     * @return answerE
     **/

    public String getAnswerE() {
        return answerE;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    /**
     * Get audioFile
     *
     * @return audioFile
     **/

    public String getAudioFile() {
        return audioFile;
    }

    /**
     * Get groupId
     *
     * @return groupId
     **/

    public String getGroupId() {
        return groupId;
    }

    /**
     * Get inputText
     *
     * @return inputText
     **/

    public String getInputText() {
        return inputText;
    }

    /**
     * Get maxScore
     *
     * @return maxScore
     **/

    public Integer getMaxScore() {
        return maxScore;
    }

    /**
     * Get order
     *
     * @return order
     **/

    public String getOrder() {
        return order;
    }

    /**
     * Get part
     *
     * @return part
     **/

    public String getPart() {
        return part;
    }

    /**
     * Get qid
     *
     * @return qid
     **/

    public String getQid() {
        return qid;
    }

    /**
     * Get qidUuid
     *
     * @return qidUuid
     **/

    public String getQidUuid() {
        return qidUuid;
    }

    /**
     * Get question
     *
     * @return question
     **/

    public String getQuestion() {
        return question;
    }

    /**
     * Get responseInstructions
     *
     * @return responseInstructions
     **/

    public String getResponseInstructions() {
        return responseInstructions;
    }

    /**
     * Get responseType
     *
     * @return responseType
     **/

    public String getResponseType() {
        return responseType;
    }

    /**
     * Get rubric
     *
     * @return rubric
     **/

    public String getRubric() {
        return rubric;
    }

    /**
     * Get score
     *
     * @return score
     **/

    public Integer getScore() {
        return score;
    }

    /**
     * Get skill
     *
     * @return skill
     **/

    public String getSkill() {
        return skill;
    }

    /**
     * Get testId
     *
     * @return testId
     **/

    public String getTestId() {
        return testId;
    }

}
