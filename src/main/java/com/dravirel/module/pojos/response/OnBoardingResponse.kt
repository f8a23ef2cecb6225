package com.dravirel.module.pojos.response

/** The onboarding pages, in the server's reply envelope. */
class OnBoardingResponse {
    var message: String? = null
    var description: String? = null
    var data: List<OnBoarding>? = null
}
