package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger instance = new ErrorLogger<>();

    @Override
    public void accept(Object it) {
        // The cast throws ClassCastException for input that is not a Throwable.
        ErrorReporter.reportException((Throwable) it);
    }
}
