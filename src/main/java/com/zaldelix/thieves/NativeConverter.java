/*
 * Converts millisecond epoch timestamps using the device's default locale and time zone.
 */
package com.zaldelix.thieves;

import java.util.Calendar;
import java.util.Date;

public class NativeConverter {

    public static String localTime(long time) {
    	Date date = new Date(time);
    	java.text.DateFormat format = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT);
    	return format.format(date);    
    }
    
    public static int weekNumber(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Yields the day of the week, from 1 for Sunday to 7 for Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
