package com.dranebex.ui

import android.content.Context
import com.dranebex.ui.utils.KusNetworkMonitor

/** Hands the screens what they share. */
internal object KusUiServiceLocator {
    fun provideNetworkLiveData(context: Context) = KusNetworkMonitor(context.applicationContext)
}
