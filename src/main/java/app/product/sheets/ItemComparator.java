/*
 * Comparator with two orderings picked by kind: 0 orders menu items by recommendation level, any
 * other value orders InstrumentData by its own compareTo. Because it uses the raw Comparator type,
 * a wrong element type fails with a ClassCastException at the cast rather than at compile time.
 */
package app.product.sheets;

import com.dravirel.module.pojos.services.MenuItemObject;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    public static final ItemComparator BY_RECOMMENDATION = new ItemComparator(0);
    public static final ItemComparator BY_INSTRUMENT = new ItemComparator(1);

    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                MenuItemObject item1 = (MenuItemObject) first;
                MenuItemObject item2 = (MenuItemObject) second;
                // Higher recommendation level comes first
                return Integer.compare(item2.getRecommendationLevel(), item1.getRecommendationLevel());
            default:
                InstrumentData o1 = (InstrumentData) first;
                InstrumentData o2 = (InstrumentData) second;
                int result = 0;
                // If ErrorReportHandler is flagged as crashing, or if b throws, the pair compares
                // as 0 instead of breaking the sort.
                if (!CrashShieldHandler.isObjectCrashing(ErrorReportHandler.class)) {
                    try {
                        result = o1.compareTo(o2);
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, ErrorReportHandler.class);
                    }
                }
                return result;
        }
    }
}
