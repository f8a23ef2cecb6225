package com.dravirel.module.pojos

/** A file sent with an order: its content (Base64) and its kind. */
class DocumentParams {
    var documentPath: String? = null
    var documentType: String? = null
}
