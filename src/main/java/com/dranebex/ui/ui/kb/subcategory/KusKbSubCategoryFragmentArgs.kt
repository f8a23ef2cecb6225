/*
 * Holds the categoryId navigation argument for the subcategory screen and converts it to and from
 * a Bundle under the key "categoryId".
 */
package com.dranebex.ui.ui.kb.subcategory

import android.os.Bundle

import androidx.navigation.NavArgs

internal data class KusKbSubCategoryFragmentArgs(
    val categoryId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusKbSubCategoryFragmentArgs {
            // Sets the bundle's class loader to this class's loader before values are read.
            bundle.classLoader = KusKbSubCategoryFragmentArgs::class.java.classLoader
            val __categoryId : String?
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getString("categoryId")
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            return KusKbSubCategoryFragmentArgs(__categoryId)
        }
    }
    /**
     * Writes the same key that fromBundle reads, so the two convert back and forth without loss.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        return result
    }
}
