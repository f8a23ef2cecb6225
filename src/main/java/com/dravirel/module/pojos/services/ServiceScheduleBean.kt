/*
 * Holds one weekday's opening window as optional strings and required Long times, plus active
 * flag, order limit and message.
 */
package com.dravirel.module.pojos.services

data class ServiceScheduleBean(
    @JvmField var dayOfWeek: Int, @JvmField var timeOpenString: String? = null,
    var timeClosedString: String? = null, @JvmField var isActive: Boolean = false,
    @JvmField var timeOpen: Long, @JvmField var timeClosed: Long,
    var dailyOrderLimit: Int? = null, var message: String? = null
)
