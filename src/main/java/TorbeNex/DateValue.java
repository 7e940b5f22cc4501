package TorbeNex;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * A date-time value as the filter and body builders write it. Patterns may use the .NET forms
 * "fff" (milliseconds) and "zzz" (offset), which are read as SSS and XXX.
 */
public class DateValue {
    private OffsetDateTime value;

    private DateValue(OffsetDateTime value) {
        this.value = value;
    }

    /** Parses ISO forms: with or without 'T', offset or Z (none: UTC), or a date alone. */
    public static DateValue parse(String text) throws ProviderException {
        return parse(text, null);
    }

    /** Parses with the pattern when it fits, else as parse(String) does. */
    public static DateValue parse(String text, String pattern) throws ProviderException {
        if (text == null) {
            throw new ProviderException("InvalidDate", "A date value is missing.");
        }
        String s = text.trim();
        if (pattern != null) {
            try {
                // The result needs an offset, so a pattern without one fails here and the ISO
                // forms are tried instead.
                return new DateValue(OffsetDateTime.parse(s, DateTimeFormatter.ofPattern(javaPattern(pattern))));
            } catch (RuntimeException e) {
                // not in that pattern; try the ISO forms
            }
        }
        // Spaces become 'T' and a trailing +hhmm offset becomes +hh:mm, e.g. "2024-01-15
        // 09:00:00+0100" becomes "2024-01-15T09:00:00+01:00".
        s = s.replace(' ', 'T').replaceFirst("([+-]\\d\\d)(\\d\\d)$", "$1:$2");
        try {
            return new DateValue(OffsetDateTime.parse(s));
        } catch (RuntimeException e) {
            // no offset
        }
        try {
            // A time with no offset is taken as UTC.
            return new DateValue(LocalDateTime.parse(s).atOffset(ZoneOffset.UTC));
        } catch (RuntimeException e) {
            // no time
        }
        try {
            // A date alone is taken as midnight UTC.
            return new DateValue(LocalDate.parse(s).atStartOfDay().atOffset(ZoneOffset.UTC));
        } catch (RuntimeException e) {
            throw new ProviderException("InvalidDate", "Cannot read '" + text + "' as a date.");
        }
    }

    private static String javaPattern(String pattern) {
        return pattern.replace("fff", "SSS").replace("zzz", "XXX");
    }

    /** The same instant in UTC. */
    public DateValue toUtc() {
        // This changes the value in place and returns this object, not a copy.
        value = value.withOffsetSameInstant(ZoneOffset.UTC);
        return this;
    }

    /** Moves the value by a number of seconds. */
    public void shift(int seconds) {
        // A negative count moves the value back.
        value = value.plusSeconds(seconds);
    }

    public String format(String pattern) {
        return value.format(DateTimeFormatter.ofPattern(javaPattern(pattern)));
    }

    /** ISO 8601 with offset, e.g. 2024-01-15T09:00:00Z. */
    @Override
    public String toString() {
        return value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }
}
