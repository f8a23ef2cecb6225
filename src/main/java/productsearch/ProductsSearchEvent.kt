package productsearch

/** What the products' local source is asked to do: index a store's products, or search them. */
sealed class ProductsSearchEvent {
    class Search(val query: String?) : ProductsSearchEvent()
    object Unknown : ProductsSearchEvent()
}
