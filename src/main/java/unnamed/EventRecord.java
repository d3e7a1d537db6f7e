/*
 * Immutable Event value holding an optional integer code, a required payload and a required
 * priority. Equality is checked through the Event getters, so a record equals any Event
 * implementation with matching values. hashCode mixes the three fields with the multiplier
 * 1000003, so equal records hash alike.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;

import java.util.Objects;

/**
 * An immutable event compared with any Event by code, payload and priority.
 */
public final class EventRecord<T> extends Event<T> {

    @Nullable public final Integer code;
    public final T payload;
    public final Priority priority;

    /**
     * Payload and priority are checked before assignment and throw NullPointerException with the
     * given message; a null code is allowed.
     */
    public EventRecord(@Nullable Integer code, T payload, Priority priority) {
        this.code = code;
        Objects.requireNonNull(payload, "Null payload");
        this.payload = payload;
        Objects.requireNonNull(priority, "Null priority");
        this.priority = priority;
    }

    @Override
    @Nullable
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof Event) {
                Event other = (Event) o;
                Integer code = this.code;
                // A null code matches only another null code.
                result = code == null ? other.getCode() == null : code.equals(other.getCode());
                if (result && this.payload.equals(other.getPayload()) && this.priority.equals(other.getPriority())) {
                    return true;
                }
            }

            result = false;
            return result;
        }
    }

    @Override
    public int hashCode() {
        Integer code = this.code;
        // A null code contributes 0, e.g. code null gives (0 ^ 1000003) * 1000003 before the
        // payload hash is mixed in.
        int codeHash = code != null ? code.hashCode() : 0;
        return (((codeHash ^ 1000003) * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode());
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
