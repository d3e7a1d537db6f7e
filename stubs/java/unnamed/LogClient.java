// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.os.RemoteException;

public class LogClient {
    public boolean enabled;
    public RemoteLogger logger;

    public static class RemoteLogger {
        public void setPayload(byte[] payload) throws RemoteException {
        }

        public void setFlags(int flags) {
        }

        public void setEventCode(int eventCode) {
        }

        public void setExtras(int[] extras) {
        }

        public void commit() {
        }
    }
}
