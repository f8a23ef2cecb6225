// Stand-in for App Check's Play Integrity provider (attestation is not rebuilt).
package com.google.firebase.appcheck.playintegrity

import com.google.firebase.appcheck.AppCheckProviderFactory

object PlayIntegrityAppCheckProviderFactory : AppCheckProviderFactory {
    @JvmStatic
    fun getInstance(): PlayIntegrityAppCheckProviderFactory = this
}
