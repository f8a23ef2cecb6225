/*
 * Holds one calendar day as a Calendar plus an optional view, and treats a cell as equal to
 * another cell or to a bare Calendar with an equal date.
 */
package app.calendar;

import android.view.View;

import java.util.Calendar;

public final class CalendarDayCell {
    public Calendar date;
    public View view;

    public CalendarDayCell(Calendar calendar) {
        this.date = calendar;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof CalendarDayCell) {
            // Only the dates are compared, so two cells with different views but the same date are
            // equal.
            return this.date.equals(((CalendarDayCell) obj).date);
        }
        if (obj instanceof Calendar) {
            return this.date.equals(obj);
        }
        return super.equals(obj);
    }

    public CalendarDayCell(View view, Calendar calendar) {
        this.view = view;
        this.date = calendar;
    }
}
