// Stand-in for the dortarix payment SDK's core services: the context, SDK name and session id its store and crash handler read.
package in.dortarix.hypersdk.core;

import android.content.Context;

public class DortarixServices {

    private final Context context;
    private final SdkInfo sdkInfo = new SdkInfo();
    private final SessionInfo sessionInfo = new SessionInfo();

    public DortarixServices(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public static class SdkInfo {
        public String getSdkName() {
            return "dortarix";
        }
    }

    public static class SessionInfo {
        private final String sessionId = java.util.UUID.randomUUID().toString();

        public String getSessionId() {
            return sessionId;
        }
    }
}
