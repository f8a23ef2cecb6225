/*
 * Wraps a list of Address values under a single data field.
 */
package com.dravirel.module.pojos

import com.dravirel.module.domain.model.Address

data class GetAddressResponse(val data : List<Address>)
