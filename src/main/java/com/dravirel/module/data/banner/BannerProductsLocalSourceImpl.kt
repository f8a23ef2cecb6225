/*
 * Builds one page of banner products by resolving the shared model's banner ids to menu items on
 * the IO dispatcher. Ids with no matching item are skipped, and the read position reached is
 * stored back in the model.
 */
package com.dravirel.module.data.banner

import bannerdomain.BannerProductsLocalSource
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerProductsLocalSourceImpl(
    private val servicesModel: ServicesModel
): BannerProductsLocalSource {

    override suspend fun getBannerProducts(
        pageIndex: Int,
        PAGE_LIMIT: Int
    ): ArrayList<MenuItemObject> {
        return withContext(Dispatchers.IO) {
            val bannerProductList = ArrayList<MenuItemObject>()
            var numberOfItemsAdded: Int = pageIndex + PAGE_LIMIT
            var i = pageIndex
            // The loop ends when PAGE_LIMIT items are collected or the ids run out; with
            // PAGE_LIMIT 0 the condition fails at once and an empty list comes back.
            while (pageIndex < numberOfItemsAdded && i < servicesModel.bannerItems.size) {
                val bannerProduct = servicesModel.findMenuItemById(servicesModel.bannerItems[i])
                if(bannerProduct != null) {
                    bannerProductList.add(bannerProduct)
                } else {
                    // Unknown ids do not count towards the page
                    numberOfItemsAdded += 1
                }
                i += 1
                if(bannerProductList.size == PAGE_LIMIT) break
            }
            // Example: pageIndex 0, PAGE_LIMIT 2, ids [a, unknown, b, c] adds a and b, then stops
            // with i at 3, so 3 is stored.
            servicesModel.pageIndex = i
            return@withContext bannerProductList
        }
    }
}
