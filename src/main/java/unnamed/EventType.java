package unnamed;

/**
 * An event type of the proctoring SDK: its label and code.
 */
public final class EventType {
    public final String label;
    public final int code;

    public EventType(String label, int code) {
        this.label = label;
        this.code = code;
    }
}
