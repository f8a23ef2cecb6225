/*
 * Maps each item string to a Boolean result; the map may be null.
 */
package com.dravirel.module.pojos

data class ValidateItemsResponse(val items: Map<String, Boolean>?)
