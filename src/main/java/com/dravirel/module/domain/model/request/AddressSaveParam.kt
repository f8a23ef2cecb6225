/*
 * Wraps one Address as the body of an address save request.
 */
package com.dravirel.module.domain.model.request

import com.dravirel.module.domain.model.Address

data class AddressSaveParam(
    var address: Address
)
