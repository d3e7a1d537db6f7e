/*
 * Immutable value object: the constructor sets every field once. The flags and promptMinOccurrence
 * describe how the event is handled; promptMinOccurrence is a boxed Integer and may be null,
 * unlike the other fields.
 */
package unnamed;

/**
 * An event type of the proctoring server (row of proview_event_type).
 */
public final class ConfigItem {
    public final int id;
    public final String name;
    public final boolean isPublic;
    public final boolean isDebug;
    public final boolean isWarning;
    public final boolean promptEachTime;
    public final Integer promptMinOccurrence;

    public ConfigItem(int id, String name, boolean isPublic, boolean isDebug, boolean isWarning, boolean promptEachTime, Integer promptMinOccurrence) {
        this.id = id;
        this.name = name;
        this.isPublic = isPublic;
        this.isDebug = isDebug;
        this.isWarning = isWarning;
        this.promptEachTime = promptEachTime;
        this.promptMinOccurrence = promptMinOccurrence;
    }
}
