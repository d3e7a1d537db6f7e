package unnamed;

/**
 * Result of a proctoring server call that answers with no body.
 */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }
}
