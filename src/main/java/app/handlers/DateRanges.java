/*
 * Expands a date range into one Calendar per day and accepts the bounds in either order through
 * the second method.
 */
package app.handlers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class DateRanges {

    // Days strictly between start and end, each as its own Calendar.
    public static ArrayList<Calendar> getCalendarsBetween(Date start, Date end) {
        ArrayList<Calendar> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(start);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(end);

        // Adding each zone and daylight offset compares local wall-clock times, so a
        // daylight-saving shift between the dates does not shorten the span by an hour.
        long difference = (endCalendar.getTimeInMillis() + endCalendar.get(Calendar.ZONE_OFFSET) + endCalendar.get(Calendar.DST_OFFSET))
                - (calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET));
        long duration = TimeUnit.MILLISECONDS.toDays(difference);

        // Starting at 1 and stopping below duration leaves out both ends. For example, from 1 Jan
        // 00:00 to 4 Jan 00:00 the duration is 3, which gives 2 Jan and 3 Jan. Because toDays
        // truncates partial days, any span shorter than two full days yields an empty list.
        for (int i = 1; i < duration; i++) {
            Calendar nextDate = (Calendar) calendar.clone();
            dates.add(nextDate);
            nextDate.add(Calendar.DAY_OF_MONTH, i);
        }
        return dates;
    }


    public static ArrayList<Calendar> getCalendarsBetweenOrdered(Calendar start, Calendar end) {
        // Without this swap a reversed range gives a negative duration and therefore an empty
        // list.
        if (end.before(start)) {
            return getCalendarsBetween(end.getTime(), start.getTime());
        } else {
            return getCalendarsBetween(start.getTime(), end.getTime());
        }
    }
}
