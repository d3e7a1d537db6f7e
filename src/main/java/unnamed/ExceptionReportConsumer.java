package unnamed;

public final class ExceptionReportConsumer<T> implements ValueConsumer {
    public static final ExceptionReportConsumer instance = new ExceptionReportConsumer<>();

    @Override
    public void accept(Object it) {
        // The cast throws ClassCastException for input that is not a Throwable.
        ErrorReporter.reportException((Throwable) it);
    }
}
