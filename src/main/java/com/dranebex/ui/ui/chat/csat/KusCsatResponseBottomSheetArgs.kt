/*
 * Holds the single navigation argument, a KusSatisfaction under the key "csat". toBundle writes it
 * and fromBundle reads it back. Both accept the type only if it is Parcelable or Serializable, and
 * they throw UnsupportedOperationException otherwise.
 */
package com.dranebex.ui.ui.chat.csat

import android.os.Bundle
import android.os.Parcelable
import com.dranebex.core.models.chat.KusSatisfaction
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class KusCsatResponseBottomSheetArgs(
    val csat: KusSatisfaction,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(KusSatisfaction::class.java)) {
            result.putParcelable("csat", this.csat as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KusSatisfaction::class.java)) {
            result.putSerializable("csat", this.csat as Serializable)
        } else {
            throw UnsupportedOperationException(KusSatisfaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusCsatResponseBottomSheetArgs {
            // Sets the class loader so the stored KusSatisfaction can be rebuilt with this
            // module's classes.
            bundle.classLoader = KusCsatResponseBottomSheetArgs::class.java.classLoader
            if (!bundle.containsKey("csat")) {
                throw IllegalArgumentException("Required argument \"csat\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(KusSatisfaction::class.java) && !Serializable::class.java.isAssignableFrom(
                    KusSatisfaction::class.java)) {
                throw UnsupportedOperationException(KusSatisfaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // Cast to a nullable type, so a null stored value reaches the check below and does
                // not fail the cast.
                val csat = bundle["csat"] as KusSatisfaction?
                if (csat == null) {
                    throw IllegalArgumentException("Argument \"csat\" is marked as non-null but was passed a null value.")
                } else {
                    return KusCsatResponseBottomSheetArgs(csat)
                }
            }
        }
    }
}
