/*
 * Holds the single required navigation argument, a KusMLLChild stored under the key "mll_child".
 * toBundle writes it as Parcelable or Serializable, choosing by checking at runtime which
 * interface KusMLLChild implements. fromBundle reads it back and throws if the key is missing, if
 * the value is null, or if the type implements neither interface.
 */
package com.dranebex.ui.ui.chat.mll

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranebex.core.models.chat.KusMLLChild
import java.io.Serializable

data class KusMLLBottomSheetArgs(
    val mllChild: KusMLLChild
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
            result.putParcelable("mll_child", this.mllChild as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
            result.putSerializable("mll_child", this.mllChild as Serializable)
        } else {
            throw UnsupportedOperationException(KusMLLChild::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusMLLBottomSheetArgs {
            // The class loader is set so that the bundle can find KusMLLChild's class when it
            // rebuilds the stored value.
            bundle.classLoader = KusMLLBottomSheetArgs::class.java.classLoader
            if (!bundle.containsKey("mll_child")) {
                throw IllegalArgumentException("Required argument \"mll_child\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(KusMLLChild::class.java) && !Serializable::class.java.isAssignableFrom(
                    KusMLLChild::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    "${KusMLLChild::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // The bundle's get works whichever way the value was stored. The cast allows null
                // so that the explicit null check below can report it.
                val mllChild = bundle["mll_child"] as KusMLLChild?
                return if (mllChild == null) {
                    throw IllegalArgumentException(
                        "Argument \"mll_child\" is marked as non-null but was passed a null value."
                    )
                } else {
                    KusMLLBottomSheetArgs(mllChild)
                }
            }
        }
    }

}
