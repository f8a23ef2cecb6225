package productsearch

/** The products' search filter; the view model only holds it. */
class ProductsSearchState
