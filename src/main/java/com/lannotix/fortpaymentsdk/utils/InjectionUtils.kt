package com.lannotix.fortpaymentsdk.utils

import com.lannotix.fortpaymentsdk.data.repository.StcRepositoryImpl
import com.lannotix.fortpaymentsdk.data.repository.datasource.FortDataSource
import com.lannotix.fortpaymentsdk.presentation.stc.generate_otp.StcViewModelFactory

/** The STC screens' view models, on the gateway of the given environment. */
object InjectionUtils {
    fun provideStcViewModelFactory(environment: String?) = StcViewModelFactory(StcRepositoryImpl(FortDataSource(environment.orEmpty())))
}
