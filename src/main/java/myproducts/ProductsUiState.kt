package myproducts

/** Which of my products' lists have items: none, only notify-me, or favourites. */
sealed class ProductsUiState {
    object Empty : ProductsUiState()
    object NotifyMeOnly : ProductsUiState()
    object FavoritesOnly : ProductsUiState()
}
