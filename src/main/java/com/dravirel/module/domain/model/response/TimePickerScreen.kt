/*
 * Holds time-picker scheduling settings as Config properties, plus string key constants in its
 * companion object.
 */
package com.dravirel.module.domain.model.response

/**
 * Every default is non-null, but the types are nullable, so readers must still handle null after
 * assignment.
 */
data class TimePickerScreen(
    var section: Config? = Config("Order Deatil Screen", "In this screen you can see the complete detail of orders."),
    var showTodayDataForSchedule: Config? = Config("Show Pickup From Store Option", value = true),
    var enableSameDaySchedulingLastSlot: Config? = Config("Enable Same Day Delivery ", value = true)
){
    /**
     * Each key's text equals its constant name; as const val they are compile-time constants.
     */
    companion object {
        const val DELIVERY_TIME_INTERVAL = "DELIVERY_TIME_INTERVAL"
        const val DELIVERY_TIME_SLOTS = "DELIVERY_TIME_SLOTS"
        const val START_TIME = "START_TIME"
        const val IS_ACTIVE = "IS_ACTIVE"
        const val CUTOFF_SCHEDULES = "CUTOFF_SCHEDULES"
        const val END_TIME = "END_TIME"
        const val LAST_INDEX = "LAST_INDEX"
        const val DAYS = "DAYS"
    }
}
