/*
 * Orders onboarding items by ascending sortOrder before GetOnBoardingUseCase stores them.
 */
package com.dravirel.module.domain.onboarding

import com.dravirel.module.pojos.response.OnBoarding

class OnBoardingSortOrderComparator : Comparator<OnBoarding> {
    override fun compare(o1: OnBoarding, o2: OnBoarding): Int {
        return compareValues(o1.sortOrder, o2.sortOrder)
    }

}
