/*
 * Wraps a single Calendar in a public, reassignable field.
 */
package app.handlers;

import java.util.Calendar;

public final class CalendarHolder {
    public Calendar calendar;

    public CalendarHolder(Calendar calendar) {
        this.calendar = calendar;
    }
}
