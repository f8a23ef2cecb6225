/*
 * Upload result that holds the document's URL as a non-null string.
 */
package com.dravirel.module.pojos

data class UploadDocumentResponse(var documentURL: String) {
}
