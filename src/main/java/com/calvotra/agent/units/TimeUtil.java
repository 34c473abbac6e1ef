package com.calvotra.agent.units;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text to milliseconds.
 */
public class TimeUtil {

    /**
     * Parses time with the pattern (for example "yyyy-MM-dd") in the device's time zone; text
     * that does not match gives 0.
     */
    public static long getTimeStamp(String time, String pattern) {
        try {
            // Only ParseException gives 0. A null time throws, and an invalid pattern throws
            // IllegalArgumentException. Text left over after a match is ignored, because parse
            // reads from the start.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
