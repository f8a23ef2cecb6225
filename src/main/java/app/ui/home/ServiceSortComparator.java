/*
 * Orders service list items by open state first, then by item sorting number when both items have
 * one.
 */
package app.ui.home;

import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.ui.model.IListItem;

import java.util.Comparator;

/*
This Comparator will order the stores in a such a way the opened stores always comes first.
 */
public final class ServiceSortComparator implements Comparator {

    public static final ServiceSortComparator INSTANCE = new ServiceSortComparator();


    @Override
    public int compare(Object o1, Object o2) {

        IListItem item1 = (IListItem) o1;
        IListItem item2 = (IListItem) o2;

        ServiceObject serviceObject1 = (ServiceObject) item1;
        ServiceObject serviceObject2 = (ServiceObject) item2;

        // Boolean.compare puts false before true, so open against closed gives -1.
        int closed1 = Boolean.compare(serviceObject1.isClosed1(), serviceObject2.isClosed1());
        // With equal state, 3 against 7 gives a negative result, but a null sorting value on
        // either side gives 0.
        if (closed1 == 0 && (serviceObject1.getItemSorting() != null && serviceObject2.getItemSorting() != null)) {
            Integer itemSorting = serviceObject1.getItemSorting();

            return itemSorting.compareTo(serviceObject2.getItemSorting());
        }

        return closed1;
    }

}
