package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.util.ArrayList;

/**
 * One stored question of a Cambridge practice or live test (table cambridge_question), with the
 * user's answer once given. The row key is the test id and the question id; the question id is the
 * server's QID, so getId() and getQuestionId() return the same value.
 * Columns the screens read under other names: the rubric is the instructions, the response
 * instructions the heading, the input text the passage (a "^" separated description for speaking
 * and writing), and the question the prompt. Answers A to E are the options; the key is the stored
 * correct answer, the text of one of them.
 */
@Entity(tableName = "cambridge_question", primaryKeys = {"testId", "id"})
public class CambridgeQuestion {
    @NonNull
    public String id = "";
    public String qid;
    /**
     * The same value as id, for callers that read the field.
     */
    public String questionId;
    @NonNull
    public String testId = "";
    public String rubric;
    public String responseInstructions;
    public String inputText;
    public String question;
    public String answerA;
    public String answerB;
    public String answerC;
    public String answerD;
    public String answerE;
    public String responseType;
    public String audioFile;
    public String audioFileName;
    public String correctAnswer;
    public String qidUuid;
    public String groupId;
    public String skill;
    public Integer maxScore;
    public int part;
    public int order;
    public Integer score;
    public String answer;
    public Boolean correct;
    public String timestamp;
    public String details;

    /**
     * Lines of the instructions shown before a section; each holds "%d" for the question count.
     */
    public static String[] splitInstructions(String sectionCode) {
        String part = sectionCode == null || sectionCode.length() < 2 ? "" : sectionCode.substring(1);
        return new String[]{"Part " + part + ": there are %d questions in this part.",
                "Answer all %d questions before the time runs out."};
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setQidUuid(String qidUuid) {
        this.qidUuid = qidUuid;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMaxScore(Integer maxScore) {
        this.maxScore = maxScore;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getId() {
        return id.isEmpty() && qid != null ? qid : id;
    }

    public String getQuestionId() {
        return getId();
    }

    public String getQuestionUuid() {
        return qidUuid;
    }

    public String getQidUuid() {
        return qidUuid;
    }

    public String getQuestionText() {
        return question;
    }

    public String getQuestion() {
        return question;
    }

    public String getPrompt() {
        return question;
    }

    public String getTitle() {
        return question;
    }

    public String getDescription() {
        return inputText;
    }

    public String getPassage() {
        return inputText;
    }

    public String getBody() {
        return inputText;
    }

    public String getBulletPoints() {
        return inputText;
    }

    public String getHeading() {
        return responseInstructions;
    }

    public String getSubjectDescription() {
        return responseInstructions;
    }

    public String getInstructions() {
        return rubric;
    }

    public String getInstruction() {
        return rubric;
    }

    public String getSkill() {
        return skill;
    }

    public String getPart() {
        return String.valueOf(part);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * A speaking answer is the address of the uploaded recording.
     */
    public String getRecordingPath() {
        return answer;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getMaxScore() {
        return maxScore;
    }

    /**
     * Seconds from the leading number of the details text ("42 seconds"), else 0.
     */
    public long getTimeSpent() {
        if (details == null) {
            return 0;
        }
        String digits = details.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * The non-empty answers A to E in order.
     */
    public ArrayList<String> getAnswers() {
        ArrayList<String> answers = new ArrayList<>();
        for (String a : new String[]{answerA, answerB, answerC, answerD, answerE}) {
            if (a != null && !a.trim().isEmpty()) {
                answers.add(a);
            }
        }
        return answers;
    }

    public ArrayList<String> getOptions() {
        return getAnswers();
    }

    public int getCorrectIndex() {
        return getAnswers().indexOf(correctAnswer);
    }

    public String getAnswerType() {
        return responseType == null ? "" : responseType;
    }

    /**
     * Skill letter and part, for example "R3" or "S4".
     */
    public String getPartCode() {
        return (skill == null || skill.isEmpty() ? "" : skill.substring(0, 1).toUpperCase()) + part;
    }

    public String getSectionCode() {
        return getPartCode();
    }

    public String getSectionId() {
        return getPartCode();
    }

    public String getPartType() {
        return getPartCode();
    }

    public String getType() {
        return getPartCode();
    }

    /**
     * Speaking seconds: to prepare (or answer) first, to answer after that. Part 4 answers for
     * 110 seconds, the others for 60.
     */
    public int[] getTimings() {
        return "S4".equals(getPartCode()) ? new int[]{60, 110} : new int[]{30, 60};
    }

    public int[] getTimes() {
        return getTimings();
    }
}
