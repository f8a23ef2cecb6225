/*
 * Binds an item-click listener to an OrderBasketAdapter whose onItemClick ignores the item and
 * position it receives.
 */
package com.dravirel.module.fragments

import app.client.core.adapters.basket.order.items.OrderBasketAdapter
import app.client.core.adapters.listeners.ItemClickListener

import com.dravirel.module.ui.model.IProductItem

class BasketItemListener(adapter: OrderBasketAdapter) : ItemClickListener<IProductItem>(adapter) {
    // Basket rows need no action on click
    override fun onItemClick(item: IProductItem, position: Int?) {}
}
