/*
 * Groups mutable fields with defaults: an address object and model, an initial map height,
 * expanded and save-enabled flags, and a service slug.
 */
package app.address2

import com.dravirel.module.domain.model.Address
import com.dravirel.module.pojos.AddressObject

data class EditAddressDataState(
    @JvmField var addressObject: AddressObject? = null,
    var initialMapHeight: Int = 0,
    var isExpanded: Boolean = false,
    var isHLS: Boolean = false,
    var serviceSlug: String? = null,
    @JvmField var saveEnabled: Boolean = false,
    var address: Address? = null
)
