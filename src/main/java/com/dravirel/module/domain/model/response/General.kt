/*
 * Holds a set of app-wide settings in one data class, each as a Config with its own default, so an
 * instance built with no arguments is fully populated and any field can be overridden by name or
 * through copy.
 */
package com.dravirel.module.domain.model.response

/**
 * The defaults differ only in their Config arguments: section passes two strings, hideCountryCode
 * passes none, seven fields also pass value = true, and the rest pass one string. Every property
 * is a var, so instances can be changed after construction.
 */
data class General(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var enableAcceptPrivacy: Config = Config("Something"),
    var enableAdjust: Config = Config("Something"),
    var hideCountryCode: Config = Config(),
    var showFullWidthStores: Config = Config("Something"),
    var showFullWidthItem: Config = Config("Something"),
    var additionalInfoIsRequired: Config = Config("Something"),
    var showProductSuggestions: Config = Config("Something", value = true),
    var changeArabicFont: Config = Config("Something"),
    var showTabIndicator: Config = Config("Something", value = true),
    var textButtonAllCaps: Config = Config("Something", value = true),
    var showFeedbackPopup: Config = Config("Something", value = true),
    var showAlternatives: Config = Config("Something"),
    var roundItems: Config = Config("Something", value = true),
    var cartHasBackground: Config = Config("Something", value = true),
    var showAppRating: Config = Config("Something", value = true),
    var showAddressString: Config = Config("Something"),
    var showCurrencyBeforeAmount: Config = Config("Something"),
    var showMoreAddressDetails: Config = Config("Something"),
    var enableWebEngage: Config = Config("Something"),
    var animateActivityTransitions: Config = Config("Something"),
)
