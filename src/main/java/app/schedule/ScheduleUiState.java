/*
 * Immutable request states for a schedule screen, each holding the inputs for one query: three
 * flags for fetching the schedule, a Calendar for closed days, and an EventDay for the daily order
 * limit. Each subclass defines value equality, a matching hashCode and a toString that names its
 * fields, so states built from equal inputs compare equal.
 */
package app.schedule;

import java.util.Calendar;

import com.applandeo.materialcalendarview.EventDay;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScheduleUiState {
    public static final class GetSchedule extends ScheduleUiState {
        public final boolean showCalendarView;
        public final boolean isPickupFromStore;
        public final boolean forceFetchStoreSchedule;

        public GetSchedule(boolean showCalendarView, boolean isPickupFromStore, boolean forceFetchStoreSchedule) {
            this.showCalendarView = showCalendarView;
            this.isPickupFromStore = isPickupFromStore;
            this.forceFetchStoreSchedule = forceFetchStoreSchedule;
        }

        @Override
        public String toString() {
            return "GetSchedule(showCalendarView=" + showCalendarView +
                    ", isPickupFromStore=" + isPickupFromStore +
                    ", forceFetchStoreSchedule=" + forceFetchStoreSchedule +
                    ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GetSchedule)) return false;

            GetSchedule another = (GetSchedule) o;
            if (this.showCalendarView != another.showCalendarView) return false;
            if (this.isPickupFromStore != another.isPickupFromStore) return false;
            if (this.forceFetchStoreSchedule != another.forceFetchStoreSchedule) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Booleans count as 1 or 0; with all three flags true the hash is (1*31+1)*31+1 = 993,
            // and with all false it is 0.
            return  ((this.showCalendarView ? 1 : 0) * 31 + (this.isPickupFromStore ? 1 : 0)) * 31 + (this.forceFetchStoreSchedule ? 1 : 0);
        }
    }
    public static final class GetClosedDays extends ScheduleUiState {
        public final Calendar calendar;

        public GetClosedDays(Calendar calendar) {
            this.calendar = calendar;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GetClosedDays)) return false;

            GetClosedDays another = (GetClosedDays) o;
            // Calendar equality compares the time value and the calendar settings, so two
            // separately built Calendars for the same instant and settings compare equal.
            if (!Intrinsics.areEqual(this.calendar, another.calendar)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return calendar.hashCode();
        }

        @Override
        public String toString() {
            return "GetClosedDays(calendar=" + calendar +
                    ")";
        }
    }
    public static final class GetOrderDailyLimit extends ScheduleUiState {
        public final EventDay eventDay;
        public final boolean check;

        /**
         * Fails fast on a null eventDay and always sets check to true, so this state cannot be
         * built with check false.
         */
        public GetOrderDailyLimit(EventDay eventDay) {
            Intrinsics.checkNotNullParameter(eventDay, "eventDay");
            this.eventDay = eventDay;
            this.check = true;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GetOrderDailyLimit)) return false;

            GetOrderDailyLimit another = (GetOrderDailyLimit) o;
            if (!Intrinsics.areEqual(this.eventDay, another.eventDay)) return false;
            // Because check is always true, this comparison never differs, and equality rests on
            // eventDay alone.
            if (this.check != another.check) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // With an eventDay hash of 5 this gives 5*31+1 = 156.
            return this.eventDay.hashCode() * 31 + (this.check ? 1 : 0);
        }

        @Override
        public String toString() {
            return "GetOrderDailyLimit(eventDay=" +
                    eventDay +
                    ", check=" +
                    check +
                    ")";
        }
    }
}
