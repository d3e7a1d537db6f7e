package unnamed;

/**
 * One usage session in the session upload. No caller reads or sets its fields.
 */
public class Session {
}
