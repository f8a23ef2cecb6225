/*
 * Walks the handler's event days and compares each holder's calendar with the given day, returning
 * at once when the list is null and events are disabled.
 */
package app.calendar;

import java.util.Calendar;
import java.util.List;

import app.handlers.CalendarHolder;

public final class CalendarEventMarker {
    public static void markEvents(Calendar calendar, ConfigurableHandler configurableHandler) {
        List<CalendarHolder> list = configurableHandler.eventDays;
        if (list == null && !configurableHandler.eventsEnabled) {
            return;
        }
        e3.e_2 stream = e3.e_2.d(list);
        while (stream.a.hasNext()) {
            ((CalendarHolder) stream.a.next()).calendar.equals(calendar);
        }
    }
}
