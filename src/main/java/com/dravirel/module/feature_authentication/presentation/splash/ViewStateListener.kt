package com.dravirel.module.feature_authentication.presentation.splash

/** Follows an in-app update started from the splash; the splash starts none, so it only holds its fragment. */
class ViewStateListener(private val fragment: SplashFragment)
