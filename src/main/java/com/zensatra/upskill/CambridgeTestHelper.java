package com.zensatra.upskill;

import android.text.InputType;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.Logger3;

/**
 * Contains helper methods that assist with Cambridge tests.
 */
public class CambridgeTestHelper {
    /**
     * Parses a date into a Date object.
     *
     * @param date     The date to parse.
     * @param format   The format of the date. Java dateformat will be used.
     * @param timezone The time zone of the date.
     * @return The Date object
     * @throws ParseException If the date could not be parsed.
     */
    public static Date parseDate(String date, @Nullable String format, String timezone) throws ParseException {
        if (format == null) {
            // The quoted 'Z' is matched as a literal character, not read as a zone. The zone
            // always comes from the timezone argument.
            format = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        }
        // Locale.US keeps month names and digits the same whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);

        if (timezone == null) {
            // A null zone means GMT. TimeZone.getTimeZone also falls back to GMT for an ID it does
            // not recognise.
            timezone = "GMT";
        }
        sdf.setTimeZone(TimeZone.getTimeZone(timezone));

        return sdf.parse(date);
    }

    /**
     * Converts a date from one time zone/format to another.
     *
     * @param date           The date as string to be parsed.
     * @param inputTimeZone  The time zone of the date. Default: GMT
     * @param inputFormat    The format of the date. Default: yyyy-MM-dd'T'HH:mm:ss'Z'
     * @param outputFormat   The expected format of the date to be outputted.
     * @param outputTimeZone The expected time zone of the date to be outputted. Default: System time zone.
     * @return The date in the time zone and format specified by the two outputFormat, outputTimeZone.
     * @throws ParseException If the date could not be parsed.
     */
    public static String convertDate(String date, @Nullable String inputTimeZone, @Nullable String inputFormat, String outputFormat, @Nullable String outputTimeZone) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(outputFormat, Locale.US);

        // A null output zone formats in the device's default zone. A null input zone is treated as
        // GMT by parseDate.
        if (outputTimeZone == null) {
            sdf.setTimeZone(TimeZone.getDefault());
        } else {
            sdf.setTimeZone(TimeZone.getTimeZone(outputTimeZone));
        }

        Date dateObj = parseDate(date, inputFormat, inputTimeZone);
        return sdf.format(dateObj);
    }

    /**
     * Returns the time until a given date.
     *
     * @param date      The date to compare to.
     * @param timezone  The timezone of the date.
     * @param format    The format of the date.
     * @param precision Divides the datetime unit. 1000 divides to seconds, 1 divides to milliseconds, etc.
     * @return The time remaining until a given date.
     * @throws ParseException If the date could not be parsed.
     */
    public static long getTimeUntil(String date, String timezone, String format, int precision) throws ParseException {
        Calendar now = Calendar.getInstance();
        Date end = parseDate(date, format, timezone);

        // The result is negative once the date has passed. Integer division truncates toward zero:
        // 1500 ms with precision 1000 gives 1, and -1500 ms gives -1. A precision of 0 throws
        // ArithmeticException.
        return (end.getTime() - now.getTimeInMillis()) / precision;
    }

    /**
     * Gets the input type for an edit text manifest object. Defaults to multi-line text.
     *
     * @param input The inputType as a string. Not case sensitive.
     * @return The matching Android input type.
     */
    public static int getInputType(String input) {
        // A fixed locale keeps case folding independent of the device locale, so "DATE" always
        // matches. A null input throws NullPointerException.
        switch (input.toLowerCase(Locale.ENGLISH)) {
            case "date":
            case "time":
                // Date and time inputs get no keyboard input class.
                return InputType.TYPE_NULL;
            case "number":
                return InputType.TYPE_CLASS_NUMBER;
            default:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
    }

    /**
     * Gets the suggested hint for an input type.
     *
     * @param input The inputType as a string. Not case sensitive.
     * @return The suggested hint for that type of input.
     */
    public static String getInputHint(String input) {
        switch (input.toLowerCase(Locale.ENGLISH)) {
            case "date":
                return "Choose a date";
            case "time":
                return "Enter a time";
            case "number":
                return "Enter a number";
            default:
                return "Enter a word";
        }
    }

    public static String getTestId(boolean isPractice) {
        if (isPractice) {
            return StoreRetrieveDetails.getInstance().getProgressString("CambridgePracticeTestID", "Samp1");
        } else {
            // A stored non-practice ID containing "Pretest" clears both the stored test ID and the
            // paper ID. The reads below then see the cleared value, so this call returns "" rather
            // than the pretest ID.
            if (StoreRetrieveDetails.getInstance().getProgressString("CurrentCambridgeTestID", "").contains("Pretest")) {
                setTestId(false, "");
                setTestPaperId(false, "");
            }
            Logger3.log("Test ID: %s", StoreRetrieveDetails.getInstance().getProgressString("CurrentCambridgeTestID", ""));
            // The ID is read again here, after any clearing above.
            return StoreRetrieveDetails.getInstance().getProgressString("CurrentCambridgeTestID", "");
        }
    }

    public static String getTestPaperId(boolean isPractice) {
        return isPractice ? StoreRetrieveDetails.getInstance().getProgressString("CambridgePracticeTestPaperID", "")
                : StoreRetrieveDetails.getInstance().getProgressString("CurrentCambridgeTestPaperID", "");
    }

    public static void setTestId(boolean isPractice, String testId) {
        if (isPractice) {
            StoreRetrieveDetails.getInstance().saveProgressString("CambridgePracticeTestID", testId);
        } else {
            StoreRetrieveDetails.getInstance().saveProgressString("CurrentCambridgeTestID", testId);
        }
    }

    public static void setTestPaperId(boolean isPractice, String testPaperId) {
        if (isPractice) {
            StoreRetrieveDetails.getInstance().saveProgressString("CambridgePracticeTestPaperID", testPaperId);
        } else {
            StoreRetrieveDetails.getInstance().saveProgressString("CurrentCambridgeTestPaperID", testPaperId);
        }
    }
}
