/*
 * Checks that NativeConverter's time text and weekday follow whichever default zone is set,
 * restoring zone and locale after.
 */
package com.zaldelix.thieves;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;
import java.util.TimeZone;

public class NativeConverterTest {
    @Test
    public void timeAndWeekdayFollowTheDefaultZone() {
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        long t = 1700000000000L; // 2023-11-14 22:13:20 UTC, a Tuesday
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            // New York is UTC-5 in November, giving 5:13 PM on Tuesday, expected as 3; Tokyo at
            // UTC+9 gives 7:13 AM on Wednesday, expected as 4.
            assertEquals("5:13 PM 3", NativeConverter.localTime(t) + " " + NativeConverter.weekNumber(t));
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
            assertEquals("7:13 AM 4", NativeConverter.localTime(t) + " " + NativeConverter.weekNumber(t));
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }
}
