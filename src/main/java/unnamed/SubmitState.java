package unnamed;

/**
 * State of a submit screen: sending (null when it is not known), sent, or failed with a message.
 */
public final class SubmitState {
    public final Boolean loading;
    public final boolean succeeded;
    public final boolean failed;
    public final String message;

    public SubmitState(Boolean loading, boolean succeeded, boolean failed, String message) {
        this.loading = loading;
        this.succeeded = succeeded;
        this.failed = failed;
        this.message = message;
    }
}
