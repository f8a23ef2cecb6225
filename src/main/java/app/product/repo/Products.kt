/*
 * Product record with public JVM fields; only productID is non-null, and each field defaults to an
 * empty string.
 */
package app.product.repo

data class Products(@JvmField var productID:String="",
                    @JvmField var brand:String?=""
                    ,@JvmField var label:String?=""
                    ,@JvmField var keywords:String?=""
                    ,@JvmField var category:String?=""
                    )
