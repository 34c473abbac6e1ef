package com.calvotra.agent.units;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The current date and time as text, used as the target id of the Alipay authorisation.
 */
public class DataUtils {

    public static String getCurrentDate() {
        // Fourteen digits to the second, so two calls within one second give the same text.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }
}
