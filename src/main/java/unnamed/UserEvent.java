/*
 * Gson record of one user event. It is built through setters and read back for its name, details,
 * active flag, metadata and end date.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * One user event of the Cambridge test.
 */
public class UserEvent {
    @SerializedName("event_name")
    private String eventName = null;

    @SerializedName("activity_type")
    private String activityType = null;

    @SerializedName("task_id")
    private String taskId = null;

    @SerializedName("details")
    private String details = null;

    /**
     * Primitive, so it is always written, as false when never set.
     */
    @SerializedName("active")
    private boolean active;

    /**
     * The keys idUser and versionApp use camel case, while the other keys use snake case.
     */
    @SerializedName("idUser")
    private String userId = null;

    @SerializedName("versionApp")
    private String appVersion = null;

    /**
     * The timestamp is a plain string in whatever format the caller passes.
     */
    @SerializedName("timestamp")
    private String timestamp = null;

    /**
     * Also primitive: written as 0 unless setTimeSpent is called.
     */
    @SerializedName("time_spent")
    private long timeSpent;

    @SerializedName("user_state")
    private String userState = null;

    /**
     * Free-form extra values. getMetaData returns the stored map itself, so changes made to it
     * show in the event.
     */
    @SerializedName("meta_data")
    private Map<String, Object> metaData = null;

    /**
     * A Boolean, so it stays null, and is omitted under default Gson settings, until setCorrect
     * boxes a value into it.
     */
    @SerializedName("correct")
    private Boolean correct = null;

    /**
     * Has a getter but no setter, so only deserialization fills it.
     */
    @SerializedName("end_date")
    private String endDate = null;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public boolean isActive() {
        return active;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimeSpent(long timeSpent) {
        this.timeSpent = timeSpent;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public Map<String, Object> getMetaData() {
        return metaData;
    }

    public void setMetaData(Map<String, Object> metaData) {
        this.metaData = metaData;
    }

    public String getEndDate() {
        return endDate;
    }
}
