/*
 * Product item record linking identifiers and a category to its customization groups, with every
 * field nullable and mutable.
 */
package com.dravirel.module.pojos

import com.dravirel.module.pojos.services.ProductCustomizationGroup

import java.util.ArrayList

/**
 * customizationItems is a mutable ArrayList, so callers can add or remove groups in place; null is
 * distinct from an empty list.
 */
data class UpdatedProductItemObject constructor(var id: String?,
                                                var tenantUid: String?,
                                                var operationUid: String?,
                                                var thirdPartyUid: String?,
                                                var category: String?,
                                                var customizationItems: ArrayList<ProductCustomizationGroup>?)
