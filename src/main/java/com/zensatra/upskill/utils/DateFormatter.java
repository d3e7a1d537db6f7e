/*
 * Parses date strings with a given pattern and time zone, and rewrites them into another pattern
 * and zone, reusing one SimpleDateFormat per pattern string from a shared map. format calls parse
 * first and then fetches the output pattern, and both go through getCachedFormat. Each call sets
 * the zone on the cached instance right before using it, because that instance keeps whatever zone
 * its previous use left on it.
 */
package com.zensatra.upskill.utils;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter {

    public final HashMap<String, SimpleDateFormat> formatCache = new HashMap<>();

    public Date parse(String date, @Nullable String inputFormat, String inputTimezone) throws ParseException {
        // Default to a standard format if none is provided
        if (inputFormat == null) {
            // The quoted Z is matched as a literal character, so the zone always comes from
            // inputTimezone rather than from the string.
            inputFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'";  // ISO 8601 format
        }

        SimpleDateFormat inputDateFormat = getCachedFormat(inputFormat);
        // Set timezone if provided; otherwise use GMT by default
        inputDateFormat.setTimeZone(TimeZone.getTimeZone(inputTimezone != null ? inputTimezone : "GMT"));
        return inputDateFormat.parse(date);
    }

    public String format(String date, @Nullable String inputTimezone, @Nullable String inputFormat, String outputFormat, @Nullable String outputTimezone) throws ParseException {
        Date parsedDate = parse(date, inputFormat, inputTimezone);
        SimpleDateFormat outputDateFormat = getCachedFormat(outputFormat);
        outputDateFormat.setTimeZone(outputTimezone == null ? TimeZone.getDefault() : TimeZone.getTimeZone(outputTimezone));
        return outputDateFormat.format(parsedDate);
    }

    public final SimpleDateFormat getCachedFormat(String format) {
        if (!formatCache.containsKey(format)) {
            // Locale.US keeps month and weekday names the same whatever the device locale is.
            formatCache.put(format, new SimpleDateFormat(format, Locale.US));
        }
        return formatCache.get(format);
    }
}
