package com.dravirel.module.pojos.services

/**
 * All fields are nullable and default to null, so show and isCanceled have three states, and null
 * is distinct from false.
 */
data class WorkFlowStateDetail(
    @field:pk.c_2("color") val color: String? = null,
    @field:pk.c_2("description") val description: String? = null,
    @field:pk.c_2("show") val show: Boolean? = null,
    @field:pk.c_2("sort") val sort: Double? = null,
    @field:pk.c_2("subtitle") val subtitle: String? = null,
    @field:pk.c_2("title") val title: String? = null,
    @field:pk.c_2("elapsedTime") val elapsedTime: String? = null,
    @field:pk.c_2("isCanceled") val isCanceled: Boolean? = null

)
