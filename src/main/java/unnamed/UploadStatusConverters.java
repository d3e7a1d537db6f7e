/*
 * Room type converters between stored values and the status types. Each label converter switches
 * on the string's hashCode and then confirms with equals, so only an exact, case-sensitive match
 * returns a given status. Anything else falls to a default: INITIALIZED for sessions and PENDING
 * for uploads. fromUploadStatus stores an UploadStatus as the string from getLabel().
 */
package unnamed;

import androidx.room.TypeConverter;

import com.seltevex.android.sdk.proview.data.models.status.SessionStatus;
import com.seltevex.android.sdk.proview.data.models.status.UploadStatus;
import kotlin.jvm.internal.Intrinsics;

public final class UploadStatusConverters {

    @TypeConverter
    public static final boolean toBoolean(int status) {
        // Only 1 maps to true. 0, 2 and negative values all give false.
        return status == 1;
    }

    @TypeConverter
    public static final SessionStatus toSessionStatus(String sessionStatus) {
        // A null label throws here, before any lookup.
        Intrinsics.checkNotNullParameter(sessionStatus, "label");
        // str is reassigned inside each case before equals, so each case compares against its own
        // label.
        String str = "stopped";
        switch (sessionStatus.hashCode()) {
            // A hash match alone is not enough. A different string with the same hash fails
            // equals, breaks out, and gets INITIALIZED.
            case -1884319283:
                if (sessionStatus.equals(str)) {
                    return SessionStatus.STOPPED;
                }
                break;
            case -1402931637:
                str = "completed";
                if (sessionStatus.equals(str)) {
                    return SessionStatus.COMPLETED;
                }
                break;
            case -753541113:
                str = "in_progress";
                if (sessionStatus.equals(str)) {
                    return SessionStatus.IN_PROGRESS;
                }
                break;
            case 1234020052:
                // No return here: "initialized" reaches the default below, which already yields
                // INITIALIZED.
                sessionStatus.equals("initialized");
                break;
            case 2050122241:
                str = "complete_in_progress";
                if (sessionStatus.equals(str)) {
                    return SessionStatus.COMPLETE_IN_PROGRESS;
                }
                break;
        }
        // Example: "Stopped" differs in case, fails the check, and returns INITIALIZED.
        return SessionStatus.INITIALIZED;
    }

    @TypeConverter
    public static final UploadStatus toUploadStatus(String uploadStatus) {
        Intrinsics.checkNotNullParameter(uploadStatus, "label");
        // str starts as "uploaded", and the 1563991648 case compares against it without
        // reassigning it.
        String str = "uploaded";
        switch (uploadStatus.hashCode()) {
            case -1281977283:
                str = "failed";
                if (uploadStatus.equals(str)) {
                    return UploadStatus.FAILED;
                }
                break;
            case -753541113:
                str = "in_progress";
                if (uploadStatus.equals(str)) {
                    return UploadStatus.IN_PROGRESS;
                }
                break;
            case -682587753:
                // No return here: "pending" reaches the default below, which already yields
                // PENDING.
                uploadStatus.equals("pending");
                break;
            case 1563991648:
                if (uploadStatus.equals(str)) {
                    return UploadStatus.UPLOADED;
                }
                break;
        }
        // Example: "failed " with a trailing space matches no case and returns PENDING.
        return UploadStatus.PENDING;
    }

    @TypeConverter
    public static final String fromUploadStatus(UploadStatus uploadStatus) {
        Intrinsics.checkNotNullParameter(uploadStatus, "uploadStatus");
        // The stored string is whatever getLabel returns. toUploadStatus maps back only the four
        // labels it knows, and anything else reads back as PENDING.
        String label = uploadStatus.getLabel();
        return label;
    }
}
