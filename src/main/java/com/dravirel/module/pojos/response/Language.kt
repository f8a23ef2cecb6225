/*
 * Describes one language by name and value, with read-only active and default flags.
 */
package com.dravirel.module.pojos.response

data class Language(val name: String, val value: String, val isActive: Boolean, val default: Boolean)
