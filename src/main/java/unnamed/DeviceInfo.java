/*
 * Gson model of device data: each field maps to the JSON key in its SerializedName and starts
 * null, which Gson omits by default when serializing. Only device id, GCM id, model, app version
 * and OS version have setters; the rest change only through deserialization or reflection.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    /**
     * The JSON key versionOS differs from the field name, so editing the annotation changes the
     * wire format.
     */
    @SerializedName("versionOS")
    private String osVersion = null;

    @SerializedName("isInstalled")
    private Boolean installed = null;

    @SerializedName("pushQuestions")
    private Boolean pushQuestions = null;

    @SerializedName("pushReminder")
    private Boolean pushReminder = null;

    @SerializedName("pushEnabled")
    private Boolean pushEnabled = null;

    @SerializedName("versionApp")
    private String appVersion = null;

    @SerializedName("idDevice")
    private String deviceId = null;

    @SerializedName("carrier")
    private String carrier = null;

    @SerializedName("iosToken")
    private String iosToken = null;

    @SerializedName("model")
    private String model = null;

    @SerializedName("idGCM")
    private String gcmId = null;

    @SerializedName("version_updated_at")
    private String versionUpdatedAt = null;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGcmId(String gcmId) {
        this.gcmId = gcmId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
