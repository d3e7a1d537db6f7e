package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Error handlers for subscriptions whose errors are of no interest.
 */
public final class ErrorConsumers {
    public static final Consumer<Throwable> IGNORE = throwable -> {
    };
}
