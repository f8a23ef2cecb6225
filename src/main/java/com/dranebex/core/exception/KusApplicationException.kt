package com.dranebex.core.exception

/** A call the app made wrongly, such as one without the identifiers it needs. */
class KusApplicationException(message: String) : Exception(message)
