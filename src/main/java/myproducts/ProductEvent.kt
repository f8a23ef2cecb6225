package myproducts

/** Which of my products' lists to load again. */
sealed class ProductEvent {
    object Favorites : ProductEvent()
    object NotifyMe : ProductEvent()
}
