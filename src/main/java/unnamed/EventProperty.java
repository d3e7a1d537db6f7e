package unnamed;

/**
 * One key/value property of an AppEvent.
 */
public class EventProperty {
    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
