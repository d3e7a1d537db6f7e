/*
 * Gson leaves each field null when the reply omits its key, since every field is boxed or a list;
 * getters then return null, not 0, false or an empty list, and callers must check before unboxing
 * or iterating. Only updatedAt has a setter, so a caller can replace the timestamp after parsing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data part of the sync reply, also of the user update reply (userId, updatedAt). Entries of details, settings and progressValues are "key>value" strings.
 */
public class ResponseData {
    /**
     * Unboxing it while null, as in an if, throws NullPointerException.
     */
    @SerializedName("hasChanges")
    private Boolean hasChanges = null;

    /**
     * Kept as the reply's text; nothing here parses it as a time.
     */
    @SerializedName("updatedAt")
    private String updatedAt = null;

    @SerializedName("userId")
    private String userId = null;

    @SerializedName("details")
    private List<String> details = null;

    @SerializedName("attemptedQuestions")
    private List<String> attemptedQuestions = null;

    /**
     * Integer, so a missing count stays null rather than 0.
     */
    @SerializedName("coinsEarnedInGames")
    private Integer coinsEarnedInGames = null;

    @SerializedName("progressFlags")
    private List<String> progressFlags = null;

    @SerializedName("settings")
    private List<String> settings = null;

    @SerializedName("progressValues")
    private List<String> progressValues = null;

    @SerializedName("levels")
    private List<String> levels = null;

    @SerializedName("badges")
    private List<String> badges = null;

    public Boolean getHasChanges() {
        return hasChanges;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getDetails() {
        return details;
    }

    public List<String> getAttemptedQuestions() {
        return attemptedQuestions;
    }

    public Integer getCoinsEarnedInGames() {
        return coinsEarnedInGames;
    }

    public List<String> getProgressFlags() {
        return progressFlags;
    }

    public List<String> getSettings() {
        return settings;
    }

    public List<String> getProgressValues() {
        return progressValues;
    }

    public List<String> getLevels() {
        return levels;
    }

    public List<String> getBadges() {
        return badges;
    }
}
