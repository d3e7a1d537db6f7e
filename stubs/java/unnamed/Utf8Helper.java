// Stand-in for Google Mobile Ads' copy of protobuf-lite (play-services-ads, not served): only what the app's files call.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Utf8Helper {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public static String toStringUtf8(byte[] bytes) {
        return null;
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return false;
    }
}
