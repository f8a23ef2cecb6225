/*
 * Comparator with two modes chosen by type: 0 orders IListItems by label, and any other value
 * orders Files by the first PREFIX_LENGTH characters of their names.
 */
package app.ui.grid;

import com.dravirel.module.ui.model.IListItem;

import java.io.File;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;
import files.FileNameConstants;

public final class ItemComparator implements Comparator {
    public static final ItemComparator FILE_NAME_ORDER = new ItemComparator(1);
    public static final ItemComparator ITEM_LABEL_ORDER = new ItemComparator(0);
    public final int type;

    public ItemComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.type) {
            case 0:
                // Kotlin null checks throw, naming t1 or t2, if either item is null.
                Intrinsics.checkNotNullParameter((IListItem) left, "t1");
                Intrinsics.checkNotNullParameter((IListItem) right, "t2");
                return ((IListItem) left).getItemLabel().compareTo(((IListItem) right).getItemLabel());
            default:
                String name = ((File) left).getName();
                int prefixLength = FileNameConstants.PREFIX_LENGTH;
                // Names shorter than PREFIX_LENGTH make substring throw, and files sharing the
                // same prefix compare equal whatever follows it.
                return name.substring(0, prefixLength).compareTo(((File) right).getName().substring(0, prefixLength));
        }
    }
}
