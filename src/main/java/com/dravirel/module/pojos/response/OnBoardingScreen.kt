/*
 * Settings for the onboarding screen, each a labelled Config with a default, so the class can be
 * built without arguments.
 */
package com.dravirel.module.pojos.response

data class OnBoardingScreen(
    var section: Config = Config("OnBoarding Screen"),
    var showOnBoardingScreen: Config = Config("Enable OnBoarding Screens"),
    var showIndiactor: Config = Config("Show Indicators"),
    var showNextPreviousButton: Config = Config("Show Next PreviousButton")
)
