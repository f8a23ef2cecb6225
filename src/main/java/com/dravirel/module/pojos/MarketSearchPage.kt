/*
 * Gathers the collections that a search page's category blocks refer to and orders them for
 * display. It follows the same path as the home page version but accepts SearchPageCategoryBean
 * items. getGridSections refills the cached categories list from collectionsMap, and
 * getSortedGridSections orders that list by label and then by section sort order. After clear, a
 * fresh list is created.
 */
package com.dravirel.module.pojos

import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel

class MarketSearchPage {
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
        // This is not a copy: the cached list is emptied here, so callers holding an earlier
        // result see it refilled.
        val tmpCollectionList = categories!!
        tmpCollectionList.clear()
        for (item in items) {
            // Only the requested block, when one is given
            if (blockId != null && blockId != item.getIdentifier()) {
                continue
            }
            // Items that are not SearchPageCategoryBean, or whose type is not blocks, collections
            // or stores, add nothing.
            if (item is SearchPageCategoryBean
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
                            // This copies the entry's image only when the mapped collection has
                            // none, and the write lands on the object stored in collectionsMap.
                            if (gridSection.imageUrl == null) {
                                gridSection.imageUrl = bean.imageUrl
                            }
                            // Duplicate references keep a single entry at the position where they
                            // first appear.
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

    // This function grabs the sorted grid sections
    fun getSortedGridSections(blockId: String?): List<MenuCategoryObject> {
        val sections = ServicesModel.instance().activeService?.marketStoreSections
        categories = getGridSections(blockId)
        // Sorting by label first gives the tie order, because the second sortBy is stable.
        if (categories!!.size > 1) {
            categories!!.sortBy {
                it!!.label
            }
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
