/*
 * Once a store is chosen, shows its label in the toolbar and loads services for its id.
 */
package com.dravirel.module.presentation.home

import com.dravirel.module.pojos.services.NearByStores
import com.dravirel.module.ui.model.IListItem

class ShowStoreDialogResultAction(private val fragment: HomeFragment, private val item: IListItem) : (() -> Unit) {
    override fun invoke() {
        fragment.binding!!.hToolbar.storeName.text = item.getItemLabel()
        // The cast throws unless the item is NearByStores; a null id skips the fetch.
        val id = (item as NearByStores).id
        if (id != null) fragment.fetchServices(id)
    }
}
