package unnamed;

/**
 * One usage session in the session upload: the session that SessionTracker records.
 */
public class Session extends SessionDetail {
}
