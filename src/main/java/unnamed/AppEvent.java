/*
 * Four setters store their arguments as given, with no check or copy, so a null leaves its field
 * null and later changes to the caller's list show through. There are no getters, so the private
 * fields can be read only through reflection.
 */
package unnamed;

import java.util.List;

/**
 * An analytics event as queued for the backend (StoreRetrieveDetails.events).
 */
public class AppEvent {
    private String name;
    private String timestamp;
    private String sessionId;
    private List<EventProperty> properties;

    public void setName(String name) {
        this.name = name;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setProperties(List<EventProperty> properties) {
        this.properties = properties;
    }
}
