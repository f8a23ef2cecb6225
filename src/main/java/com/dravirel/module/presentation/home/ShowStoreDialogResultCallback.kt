/*
 * Takes a fragment result bundle and passes its "selectedItem" entry, cast to IListItem, to
 * onStoreSelected; the key is ignored.
 */
package com.dravirel.module.presentation.home

import android.os.Bundle
import com.dravirel.module.ui.model.IListItem

class ShowStoreDialogResultCallback(private val fragment: HomeFragment) : ((String, Bundle) -> Unit) {
    override fun invoke(key: String, bundle: Bundle) {
        fragment.onStoreSelected(bundle.getSerializable("selectedItem") as IListItem)
    }
}
