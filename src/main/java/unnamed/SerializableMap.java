/*
 * Turns a subclass's map into text through Java object serialization followed by Base64 in
 * toString, and decode reverses that. The flag 0 is Base64.DEFAULT, so the encoded text contains
 * line breaks.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public abstract class SerializableMap<K, V> {

    public static final String TAG;

    static {
        TAG = "om6";
    }


    /**
     * Read afresh on every toString call. Its entries must be serializable for writeObject to
     * succeed.
     */
    public abstract HashMap<K, V> toMap();

    @Override
    public final String toString() {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ObjectOutputStream stream2 = new ObjectOutputStream(stream);

            stream2.writeObject(toMap());
            // Closing flushes the buffered object data; reading the byte array before this could
            // miss bytes.
            stream2.close();

            return Base64.encodeToString(stream.toByteArray(), 0);
        } catch (IOException e) {
            // Write failures yield null rather than text.
            return null;
        }
    }

    public static <K, V> HashMap<K, V> decode(String encoded) {
        try {
            // A null or empty input skips decoding and returns null.
            if (!TextUtils.isEmpty(encoded)) {
                ByteArrayInputStream stream = new ByteArrayInputStream(
                        Base64.decode(encoded.getBytes(), 0));

                // Only IOException and ClassNotFoundException become null; other exceptions, such
                // as those from Base64.decode on malformed text, reach the caller.
                return (HashMap) new ObjectInputStream(stream).readObject();
            }
        } catch (IOException | ClassNotFoundException ex) {
            Log.d(TAG, "decode object failure");
        }

        return null;
    }
}
