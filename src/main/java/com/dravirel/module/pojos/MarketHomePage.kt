/*
 * Gathers the collections that a home page's category blocks refer to and orders them for display.
 * getGridSections walks items, keeps grid-type blocks and resolves each COLLECTION entry through
 * ServicesModel's collectionsMap into the reused categories list. getSortedGridSections calls it,
 * then sorts by label and by the active service's section sort order. clear empties items and
 * drops the cached list, so the next call builds a fresh one.
 */
package com.dravirel.module.pojos

import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel

class MarketHomePage {
    lateinit var label: String
    lateinit var id: String
    var items: MutableList<IListItem> = java.util.ArrayList()
    var categories: MutableList<MenuCategoryObject>? = null
    fun clear() {
        items.clear()
        categories = null
    }

    fun getGridSections(blockId: String?): MutableList<MenuCategoryObject> {
        if (categories == null) {
            categories = java.util.ArrayList()
        }
        // The same list object is cleared and refilled on every call, so a list returned earlier
        // changes when this runs again.
        val tmpCollectionList = categories!!
        tmpCollectionList.clear()
        for (item in items) {
            // Only the requested block, when one is given
            if (blockId != null && blockId != item.getIdentifier()) {
                continue
            }
            // Only HomePageCategoryBean items of the block, collection or store types contribute;
            // every other item is skipped.
            if (item is HomePageCategoryBean
                && (item.type == SearchPageCategoryBean.Type.BLOCKS
                        || item.type == SearchPageCategoryBean.Type.COLLECTIONS
                        || item.type == SearchPageCategoryBean.Type.STORES)
            ) {
                val catgoriesFilterBeans = item.items
                for (bean in catgoriesFilterBeans) {
                    if ("COLLECTION" == bean.type) {
                        val gridSection =
                            ServicesModel.instance().collectionsMap[bean.itemId]
                        if (gridSection != null) {
                            // This fills a missing image from the block entry by writing into the
                            // object held in collectionsMap, so the change stays on that shared
                            // entry.
                            if (gridSection.imageUrl == null) {
                                gridSection.imageUrl = bean.imageUrl
                            }
                            // A collection referenced by several entries is added once, at its
                            // first position.
                            if (!tmpCollectionList.contains(gridSection)) {
                                tmpCollectionList.add(
                                    gridSection
                                )
                            }
                        }
                    }
                }
            }
        }
        return tmpCollectionList
    }

    /** This function grabs the sorted grid sections  */
    fun getSortedGridSections(blockId: String?): List<MenuCategoryObject> {
        val sections = ServicesModel.instance().activeService?.marketStoreSections
        categories = getGridSections(blockId)
        // Label order comes first, and the stable sort below keeps it among collections that share
        // a sort order.
        if (categories!!.size > 1) {
            categories!!.sortBy { it!!.label }
        }
        if (categories != null && categories!!.size > 1) {
            categories!!.sortBy({ category: MenuCategoryObject ->
                var sortOrder = 10000

                if (sections != null) {
                    for (section in sections) {
                        if (section.collection?.id == category.id) {
                            sortOrder = section.sortOrder
                        }
                    }
                }
                sortOrder
            })
        }
        return categories!!
    }
}
