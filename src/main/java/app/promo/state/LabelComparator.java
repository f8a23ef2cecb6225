/*
 * Orders menu items by their label with Kotlin's compareValues, which sorts a null label before
 * any non-null label.
 */
package app.promo.state;

import com.dravirel.module.pojos.services.MenuItemObject;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LabelComparator<T> implements Comparator<MenuItemObject> {
    @Override
    public int compare(MenuItemObject a, MenuItemObject b) {
        return ComparisonsKt.compareValues(a.label, b.label);
    }
}
