/*
 * Defines an abstract checked exception for video errors and four final subclasses for input,
 * output, storage and config that differ only in type. Each subclass hands its cause, message,
 * string resource id and error code to the base through the marker constructor, which simply
 * delegates to the main one, and getLocalizedMessage returns the stored message.
 */
package app.pelnonix.error;

import androidx.annotation.StringRes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class VideoException extends Exception {

    /**
     * Kept in its own field so getLocalizedMessage returns exactly the text given at construction.
     */
    public final String message;
    public final int messageRes;
    public final int errorCode;

    public String getLocalizedMessage() { return message; }

    public static final class InputException extends VideoException {

        public InputException(String localizedMessage, Exception exception, @StringRes int messageRes,
                       int errorCode) {
            super(exception, localizedMessage, messageRes, errorCode, null);
            // The null checks can only run after super, so a null message or cause has already
            // reached Exception before this check throws.
            Intrinsics.checkNotNullParameter(localizedMessage, "localizedMessage");
            Intrinsics.checkNotNullParameter(exception, "exception");
        }
    }

    public static final class OutputException extends VideoException {

        public OutputException(String localizedMessage, Exception exception,
                        @StringRes int messageRes,
                        int errorCode) {
            super(exception, localizedMessage, messageRes, errorCode,  null);
            Intrinsics.checkNotNullParameter(localizedMessage, "localizedMessage");
            Intrinsics.checkNotNullParameter(exception, "exception");
        }
    }

    public static final class StorageException extends VideoException {

        public StorageException(String localizedMessage, Exception exception,
                        @StringRes int messageRes,
                        int errorCode) {
            super(exception, localizedMessage, messageRes, errorCode,  null);
            Intrinsics.checkNotNullParameter(localizedMessage, "localizedMessage");
            Intrinsics.checkNotNullParameter(exception, "exception");
        }
    }

    public static final class ConfigException extends VideoException {

        public ConfigException(String localizedMessage, Exception exception,
                         @StringRes int messageRes,
                         int errorCode) {
            super(exception, localizedMessage, messageRes, errorCode,  null);
            Intrinsics.checkNotNullParameter(localizedMessage, "localizedMessage");
            Intrinsics.checkNotNullParameter(exception, "exception");
        }
    }


    public VideoException(Exception cause, String message, @StringRes int messageRes,
                          int errorCode){
        super(message, cause);
        this.messageRes = messageRes;
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * The marker is ignored; it only selects this overload.
     */
    public VideoException(Exception cause, String message, int messageRes, int errorCode, DefaultConstructorMarker marker) {
        this(cause, message, messageRes, errorCode);
    }

}
