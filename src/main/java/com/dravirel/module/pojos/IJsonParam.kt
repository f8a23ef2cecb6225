package com.dravirel.module.pojos

/** A request body that carries the app's language; set just before it is sent. */
interface IJsonParam {
    fun setLocale()
}
