/*
 * Immutable pair of key strings: an encryption key and a public key.
 */
package com.dravirel.module.pojos

data class SessionData(val encryptionKey: String, val publicKey: String)
