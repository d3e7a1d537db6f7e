package unnamed;

/**
 * Proctoring profile of a session: its level ("high", "medium" or "low") rates which events count.
 */
public final class ProviewProfile {
    public final String level;

    public ProviewProfile(String level) {
        this.level = level;
    }
}
