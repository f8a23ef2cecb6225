package com.lannotix.fortpaymentsdk.domain.usecase

/** One step of the payment flow: the request in, its answer out. */
interface UseCase<in P, out R> {
    fun execute(request: P): R
}
