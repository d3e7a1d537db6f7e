package unnamed;

import io.reactivex.functions.Consumer;

public final class ExceptionReportConsumer<T> implements Consumer {
    public static final ExceptionReportConsumer instance = new ExceptionReportConsumer<>();

    @Override
    public void accept(Object it) {
        // The cast throws ClassCastException for input that is not a Throwable.
        ErrorLogger.logException((Throwable) it);
    }
}
