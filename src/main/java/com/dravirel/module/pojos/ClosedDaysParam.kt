package com.dravirel.module.pojos

/** Asks which days from [dateFromParam] to [dateToParam] the store [id] takes no more orders for, delivering at [lat], [lon]. */
data class ClosedDaysParam(val id: String, val dateFromParam: String, val dateToParam: String, val lat: Double, val lon: Double)
