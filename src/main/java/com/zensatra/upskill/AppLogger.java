package com.zensatra.upskill;

import timber.log.Timber;

import unnamed.Logger3;

/**
 * The log calls of HomePageActivity and PaymentActivity; the same Timber facade as Logger3.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static Logger3.Tagged tag(String tag) {
        return Logger3.tag(tag);
    }

    public static void log(String message, Object... args) {
        Logger3.log(message, args);
    }

    public static void logException(Throwable t) {
        Logger3.logException(t);
    }

    public static void error(Throwable t) {
        Logger3.error(t);
    }

    public static void warn(Throwable t) {
        Timber.w(t);
    }
}
