package com.dravirel.module.pojos.response

import com.dravirel.module.pojos.ResponseBean

/** The onboarding pages, in the server's reply envelope. */
class OnBoardingResponse : ResponseBean() {
    var data: List<OnBoarding>? = null
}
