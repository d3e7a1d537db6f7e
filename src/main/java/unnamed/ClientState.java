/*
 * Immutable snapshot of a timestamp, a count, an enabled flag and optional JSON extras. The
 * constructor is private, so instances come only from Builder.build, which copies the builder's
 * current field values. A builder can be reused, and each build returns a new object. equals and
 * hashCode use the same four fields, so equal states hash alike.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;

import org.json.JSONObject;

public class ClientState {
    public final long timestamp;
    public final int count;
    public final boolean enabled;
    @Nullable
    public final JSONObject extras;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientState)) {
            return false;
        }

        ClientState clientState = (ClientState) obj;
        // extras go through Objects.equal, which is null-safe: two null extras match, and
        // otherwise JSONObject.equals decides, which org.json leaves as reference identity.
        return this.timestamp == clientState.timestamp
                && this.count == clientState.count
                && this.enabled == clientState.enabled
                && Objects.equal(extras, clientState.extras);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(timestamp, count, enabled, extras);
    }

    private ClientState(long timestamp, int count, boolean enabled, JSONObject extras) {
        this.timestamp = timestamp;
        this.count = count;
        this.enabled = enabled;
        this.extras = extras;
    }

    /** Returns the extra data, or null if none was set. */
    @Nullable
    public JSONObject getExtras() {
        return extras;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }


    /**
     * Builder for {@link ClientState} objects.
     */
    public static class Builder {
        /**
         * Unset fields keep Java defaults: timestamp 0, enabled false, extras null; count is also
         * set to 0 explicitly.
         */
        public long timestamp;
        public int count = 0;
        public boolean enabled;
        @Nullable
        public JSONObject extras;

        @NonNull
        public ClientState build() {
            // Reads the fields at call time, so later setter calls do not change states already
            // built.
            return new ClientState(timestamp, count, enabled, extras);
        }

        @NonNull
        public Builder setExtras(@Nullable JSONObject extras) {
            this.extras = extras;
            return this;
        }

        @NonNull
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @NonNull
        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @NonNull
        public Builder setCount(int count) {
            this.count = count;
            return this;
        }
    }

}
