package imaging

/** The size, in pixels, that the item grids load product images at. */
data class ImageSize(val width: Int, val height: Int)
