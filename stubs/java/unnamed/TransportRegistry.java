// Stand-in for Firebase In-App Messaging and its datatransport client (not served): only what the app's files call.
package unnamed;

import java.util.function.Function;

public class TransportRegistry {
    public <T> EventTransport getTransport(String name, Class<T> payloadType, Function<T, byte[]> transformer) {
        return null;
    }
}
