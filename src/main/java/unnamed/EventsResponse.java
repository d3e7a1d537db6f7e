package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Events batch: sent as the body of the events call and read back from its replies.
 */
public class EventsResponse {
    @SerializedName("code")
    private int code;

    @SerializedName("status")
    private String status = null;

    @SerializedName("events")
    private List<UserEvent> events = null;

    @SerializedName("error")
    private ErrorDetail error = null;

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public List<UserEvent> getEvents() {
        return events;
    }

    public void setEvents(List<UserEvent> events) {
        this.events = events;
    }

    public ErrorDetail getError() {
        return error;
    }
}
