/*
 * Carries a nullable list of item strings sent for validation.
 */
package com.dravirel.module.pojos

data class ValidateItemsParam(val items: List<String>?)
