package app.product.repo

/**
 * Fields default to empty strings; productID is non-null, the others accept null.
 */
data class Products(var productID:String="",
                    var brand:String?=""
                    ,var label:String?=""
                    ,var keywords:String?=""
                    ,var category:String?=""
                    )
