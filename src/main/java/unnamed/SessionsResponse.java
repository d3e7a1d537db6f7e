/*
 * Gson response model whose sessions list comes from the JSON "sessions" field and stays null when
 * that field is absent or not yet set.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SessionsResponse {

    @SerializedName("sessions")
    private List<Session> sessions = null;

    public List<Session> getSessions() {
        return sessions;
    }

    public void setSessions(List<Session> sessions) {
        this.sessions = sessions;
    }

}
