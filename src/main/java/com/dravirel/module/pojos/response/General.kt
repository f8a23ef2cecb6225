/*
 * Holds two mutable Config entries, each with its own default.
 */
package com.dravirel.module.pojos.response

/**
 * Each entry after section passes one string, except seven that also pass an empty second argument
 * and true as the third.
 */
data class General(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var enableAcceptPrivacy: Config = Config("Something"),
    var enableAdjust: Config = Config("Something"),
    var showFullWidthStores: Config = Config("Something"),
    var showFullWidthItem: Config = Config("Something"),
    var additionalInfoIsRequired: Config = Config("Something"),
    var showProductSuggestions: Config = Config("Something","",true),
    var changeArabicFont: Config = Config("Something"),
    var showTabIndicator: Config = Config("Something","",true),
    var textButtonAllCaps: Config = Config("Something","",true),
    var showFeedbackPopup: Config = Config("Something","",true),
    var showAlternatives: Config = Config("Something"),
    var roundItems: Config = Config("Something","",true),
    var cartHasBackground: Config = Config("Something","",true),
    var showAppRating: Config = Config("Something","",true),
    var showAddressString: Config = Config("Something"),
    var showCurrencyBeforeAmount: Config = Config("Something"),
    var showMoreAddressDetails: Config = Config("Something"),
    var enableWebEngage: Config = Config("Something"),
    var animateActivityTransitions: Config = Config("Something"),
)
