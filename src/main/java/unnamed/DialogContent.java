/*
 * Mutable holder for a dialog's title and subtitle; both are null until set.
 */
package unnamed;

/**
 * Title and subtitle of a dialog; setters chain.
 */
public class DialogContent {

    private String title;
    private String subtitle;

    /**
     * Returns this so that calls chain, as in setTitle(a).setSubtitle(b).
     */
    public DialogContent setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogContent setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
