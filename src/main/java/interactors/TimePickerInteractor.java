/*
 * Collects the schedule, closed-days and daily order count limit use cases into one immutable
 * value. The equals, hashCode and toString methods all walk the three fields in declaration order,
 * so instances built from equal use cases behave as the same key in hash-based collections.
 */
package interactors;

import com.dravirel.module.domain.time_picker.GetClosedDaysForCalender;
import com.dravirel.module.domain.time_picker.GetOrderDailyCountLimit;
import com.dravirel.module.domain.time_picker.GetScheduleUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerInteractor {
    public final GetScheduleUseCase getScheduleUseCase;
    public final GetClosedDaysForCalender getClosedDaysForCalender;
    public final GetOrderDailyCountLimit getOrderDailyCountLimit;

    /**
     * No validation: null arguments are stored and only surface when hashCode dereferences them.
     */
    public TimePickerInteractor(GetScheduleUseCase getScheduleUseCase, GetClosedDaysForCalender getClosedDaysForCalender, GetOrderDailyCountLimit getOrderDailyCountLimit) {
        this.getScheduleUseCase = getScheduleUseCase;
        this.getClosedDaysForCalender = getClosedDaysForCalender;
        this.getOrderDailyCountLimit = getOrderDailyCountLimit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimePickerInteractor)) {
            return false;
        }
        TimePickerInteractor timePickerInteractor = (TimePickerInteractor) obj;
        // Checks schedule, then closed days, then daily limit; the first unequal field ends the
        // check with false.
        if (!Intrinsics.areEqual(this.getScheduleUseCase, timePickerInteractor.getScheduleUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getClosedDaysForCalender, timePickerInteractor.getClosedDaysForCalender)) {
            return false;
        }
        if (Intrinsics.areEqual(this.getOrderDailyCountLimit, timePickerInteractor.getOrderDailyCountLimit)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Field hashes 1, 2 and 3 yield (1*31+2)*31+3 = 1026; overflow wraps as normal int
        // arithmetic.
        return this.getOrderDailyCountLimit.hashCode() + ((this.getClosedDaysForCalender.hashCode() + (this.getScheduleUseCase.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TimePickerInteractor(getScheduleUseCase=" + this.getScheduleUseCase + ", getClosedDaysForCalender=" + this.getClosedDaysForCalender + ", getOrderDailyCountLimit=" + this.getOrderDailyCountLimit + ")";
    }
}
