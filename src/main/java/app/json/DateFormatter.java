// Written from its callers (the mappers and flows call format/formatDate/reformat/parse statically; DI builds DateFormatter()).
package app.json;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Converts date strings between SimpleDateFormat patterns. parse reads the string as UTC with
 * Locale.ROOT. format, also reachable as formatDate and reformat, parses first and then writes the
 * result in the requested zone. A null or non-matching date gives null, but an invalid pattern
 * still throws IllegalArgumentException.
 */
public final class DateFormatter {

    /**
     * Reads date with inputPattern (as UTC) and writes it with outputPattern in timeZone (a zone
     * id such as "Europe/Paris"; UTC when null). Null when date does not match inputPattern.
     */
    public static String format(String date, String inputPattern, String outputPattern, String timeZone) {
        Date parsed = parse(date, inputPattern);
        if (parsed == null) {
            return null;
        }
        SimpleDateFormat output = new SimpleDateFormat(outputPattern, Locale.ROOT);
        // TimeZone.getTimeZone returns GMT for an unknown id, so a misspelt zone gives UTC output
        // instead of an error.
        output.setTimeZone(timeZone != null ? TimeZone.getTimeZone(timeZone) : TimeZone.getTimeZone("UTC"));
        return output.format(parsed);
    }

    public static String formatDate(String date, String inputPattern, String outputPattern, String timeZone) {
        return format(date, inputPattern, outputPattern, timeZone);
    }

    public static String reformat(String date, String inputPattern, String outputPattern, String timeZone) {
        return format(date, inputPattern, outputPattern, timeZone);
    }

    /** Reads date with pattern as UTC; null when it does not match. */
    public static Date parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        // The format is lenient by default, so out-of-range fields such as month 13 roll into the
        // next year instead of failing.
        SimpleDateFormat input = new SimpleDateFormat(pattern, Locale.ROOT);
        input.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Text after a match is ignored: "10:30 extra" parses with HH:mm.
            return input.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
