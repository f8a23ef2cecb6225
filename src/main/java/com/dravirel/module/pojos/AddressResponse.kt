/*
 * Response carrying one Address; reading address before it is assigned throws.
 */
package com.dravirel.module.pojos

import com.dravirel.module.domain.model.Address

class AddressResponse : ResponseBean() {
   lateinit var address: Address
}
