/*
 * Describes a workflow state as Gson reads it from JSON: display text, color, visibility, sort
 * key, elapsed time and a cancel flag.
 */
package com.dravirel.module.pojos.services

/**
 * Each annotation targets the backing field, which Gson reads by reflection. Every property is
 * nullable with a null default, so a missing JSON key leaves that property null.
 */
data class WorkFlowStateDetail(
    @field:com.google.gson.annotations.SerializedName("color") val color: String? = null,
    @field:com.google.gson.annotations.SerializedName("description") val description: String? = null,
    @field:com.google.gson.annotations.SerializedName("show") val show: Boolean? = null,
    @field:com.google.gson.annotations.SerializedName("sort") val sort: Double? = null,
    @field:com.google.gson.annotations.SerializedName("subtitle") val subtitle: String? = null,
    @field:com.google.gson.annotations.SerializedName("title") val title: String? = null,
    @field:com.google.gson.annotations.SerializedName("elapsedTime") val elapsedTime: String? = null,
    @field:com.google.gson.annotations.SerializedName("isCanceled") val isCanceled: Boolean? = null

)
