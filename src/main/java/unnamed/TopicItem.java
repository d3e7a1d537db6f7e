package unnamed;

/**
 * One row of a skill's part list: title, duration label, whether it is done and whether a done
 * part may be taken again.
 */
public class TopicItem {
    public final String title;
    public final String duration;
    public final boolean completed;
    public final boolean retakeAllowed;

    public TopicItem(String title, String duration, boolean completed, boolean retakeAllowed) {
        this.title = title;
        this.duration = duration;
        this.completed = completed;
        this.retakeAllowed = retakeAllowed;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isRetakeAllowed() {
        return retakeAllowed;
    }
}
