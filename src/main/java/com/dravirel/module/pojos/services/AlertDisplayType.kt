package com.dravirel.module.pojos.services

/** The screens an alert can be shown on. */
enum class AlertDisplayType(val key: String) { HOME("HOME"), CHECKOUT("CHECKOUT") }
