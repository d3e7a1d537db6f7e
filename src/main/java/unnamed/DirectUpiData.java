package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A UPI app the gateway reported on the device. The icon is looked up locally and is not
 * serialized.
 */
public class DirectUpiData implements Serializable {

    @SerializedName("packageName")
    private String packageName;
    @SerializedName("appIdentifier")
    private String appIdentifier;
    private transient Drawable icon;

    public String getPackageName() {
        return packageName;
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
