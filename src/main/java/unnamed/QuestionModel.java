/*
 * Carries one question as Gson reads it from JSON whose keys are given by the SerializedName
 * annotations. That covers the question text, options A to E with the correct answer, identifiers
 * for the question, group and test, ordering numbers, skill, rubric, timestamps, and audio or
 * input details. Every field starts null and stays null when its key is missing, and the class has
 * no setters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class QuestionModel {
    @SerializedName("Answer_E")
    private String answerE = null;
    @SerializedName("Answer_D")
    private String answerD = null;
    @SerializedName("Answer_C")
    private String answerC = null;
    @SerializedName("Answer_B")
    private String answerB = null;

    @SerializedName("Answer_A")
    private String answerA = null;
    /**
     * The correct answer is held as a plain string, in the same String form as the options.
     */
    @SerializedName("Correct_Answer")
    private String correctAnswer = null;

    @SerializedName("QID_uuid")
    private String qidUuid = null;

    @SerializedName("Question")
    private String question = null;

    @SerializedName("updated_at")
    private String updatedAt = null;

    @SerializedName("response_type")
    private String responseType = null;

    @SerializedName("GroupID")
    private String groupId = null;

    @SerializedName("Input_text")
    private String inputText = null;

    /**
     * id, created_at, updated_at and GroupID_uuid have no getter in this class, so only reflection
     * or serialization reaches them.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("Audio_file")
    private String audioFile = null;

    @SerializedName("Response_instructions")
    private String responseInstructions = null;

    @SerializedName("QID")
    private String qid = null;

    @SerializedName("created_at")
    private String createdAt = null;

    /**
     * Order and Part are boxed Integers, so an absent key stays null instead of becoming 0.
     */
    @SerializedName("Order")
    private Integer order = null;

    @SerializedName("Part")
    private Integer part = null;

    @SerializedName("Rubric")
    private String rubric = null;

    @SerializedName("Skill")
    private String skill = null;

    @SerializedName("GroupID_uuid")
    private String groupIdUuid = null;

    @SerializedName("TestID")
    private String testId = null;

    public String getAnswerA() {
        return answerA;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }


    public String getAnswerB() {
        return answerB;
    }


    public String getAnswerC() {
        return answerC;
    }


    public String getAnswerD() {
        return answerD;
    }


    public String getAnswerE() {
        return answerE;
    }


    public String getAudioFile() {
        return audioFile;
    }


    public String getGroupId() {
        return groupId;
    }


    public String getInputText() {
        return inputText;
    }

    public Integer getOrder() {
        return order;
    }


    public Integer getPart() {
        return part;
    }


    public String getQid() {
        return qid;
    }


    public String getQidUuid() {
        return qidUuid;
    }


    public String getQuestion() {
        return question;
    }


    public String getResponseInstructions() {
        return responseInstructions;
    }


    public String getResponseType() {
        return responseType;
    }


    public String getRubric() {
        return rubric;
    }

    public String getSkill() {
        return skill;
    }


    public String getTestId() {
        return testId;
    }


}
