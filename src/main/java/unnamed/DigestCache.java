/*
 * Gets an MD5 MessageDigest lazily under a lock and keeps it in a static field. Subclasses supply
 * the mapping from a URL to digest bytes.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class DigestCache {

    /**
     * Static, so once it is set, every instance of every subclass returns this one digest object.
     */
    @Nullable
    public static MessageDigest messageDigest;

    public final Object lock = new Object();

    @Nullable
    public final MessageDigest getMessageDigest() {
        synchronized (lock) {
            if (messageDigest != null) {
                return messageDigest;
            }
            int retrial = 2;
            for (int i = 0; i < retrial; i++) {
                try {
                    messageDigest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) { /* Ignore */}
            }

            // This is null when no MD5 provider could be found, so callers must handle a null
            // result.
            return messageDigest;
        }
    }

    public abstract byte[] digest(String url);
}
