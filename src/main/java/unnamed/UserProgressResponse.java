/*
 * Gson model of progress data: every field starts null and is filled from the JSON key in its
 * SerializedName, and only lastUpdated can be set from code.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProgressResponse {
    @SerializedName("last_updated")
    private String lastUpdated = null;

    @SerializedName("first_session")
    private String firstSession = null;

    /**
     * Boxed Integer keeps null for an absent key, where a primitive int would read 0.
     */
    @SerializedName("coins_earned")
    private Integer coinsEarned = null;

    /**
     * With element type Object, Gson parses JSON objects in these lists into maps and numbers into
     * Double, so readers must cast.
     */
    @SerializedName("game_questions")
    private List<Object> gameQuestions = null;

    /**
     * Nested object parsed into SkillGrammar, null when the key is absent.
     */
    @SerializedName("skillGrammar")
    private SkillGrammar skillGrammar = null;

    @SerializedName("currentTrack")
    private String currentTrack = null;

    @SerializedName("idSessionProgress")
    private String idSessionProgress = null;

    @SerializedName("conversations")
    private List<Object> conversations = null;

    @SerializedName("comprehensions")
    private List<Object> comprehensions = null;

    @SerializedName("levelsCompleted")
    private Integer levelsCompleted = null;

    @SerializedName("placementLevel")
    private String placementLevel = null;

    @SerializedName("tracks")
    private List<Object> tracks = null;

    @SerializedName("levels")
    private List<Object> levels = null;

    @SerializedName("games")
    private List<Object> games = null;

    @SerializedName("questions")
    private List<Object> questions = null;

    @SerializedName("scores")
    private List<Object> scores = null;

    @SerializedName("gameHighscores")
    private List<Object> gameHighscores = null;

    @SerializedName("currentSet")
    private List<Object> currentSet = null;

    @SerializedName("sets")
    private List<Object> sets = null;

    @SerializedName("questionSet")
    private List<Object> questionSet = null;

    @SerializedName("videocourseSet")
    private List<Object> videocourseSet = null;

    /**
     * The one list with a concrete element type, parsed as strings.
     */
    @SerializedName("badges")
    private List<String> badges = null;

    @SerializedName("lastSession")
    private String lastSession = null;

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }
}
