/*
 * Groups onboarding options as Config entries built from one label each: section, enabling,
 * indicators and buttons.
 */
package com.dravirel.module.domain.model.response

data class OnBoardingScreen(
    var section: Config = Config("OnBoarding Screen"),
    var showOnBoardingScreen: Config = Config("Enable OnBoarding Screens"),
    var showIndiactor: Config = Config("Show Indicators"),
    var showNextPreviousButton: Config = Config("Show Next PreviousButton"),

)
