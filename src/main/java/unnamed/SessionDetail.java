package unnamed;

import java.math.BigDecimal;

/**
 * One app usage session as SessionTracker stores it: id, device, start and end (UTC strings),
 * network type and speed.
 */
public class SessionDetail {
    private String sessionId;
    private String deviceId;
    private String startTime;
    private String endTime;
    private String network;
    private BigDecimal speed;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setSpeed(BigDecimal speed) {
        this.speed = speed;
    }
}
