/*
 * Attaches click handling to a product list adapter through ItemClickHandler; a product item click
 * triggers no action here.
 */
package com.dravirel.module.presentation.order.details

import app.home.blocks.ItemClickHandler
import basket.adapter.ProductListAdapter
import com.dravirel.module.ui.model.IProductItem

class ProductItemClickHandler(
    adapter: ProductListAdapter,
) : ItemClickHandler<IProductItem>(adapter) {

    override fun onItemClick(item: IProductItem, position: Int?) {
    }
}
