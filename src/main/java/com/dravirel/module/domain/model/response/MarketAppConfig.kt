/*
 * Groups app configuration into nineteen sections, from general and authentication settings to
 * individual screens, sheets, a grid adapter and the navigation bar, held together as one value.
 */
package com.dravirel.module.domain.model.response

/**
 * Every section is non-null and must be passed at construction, yet each is a var, so it can be
 * replaced later.
 */
data class MarketAppConfig(
    var general: General,
    var authentication: Authentication,
    var splashScreen: SplashScreen,
    var checkoutScreen: CheckoutScreen,
    var homeScreen: HomeScreen,
    var orderDetailScreen: OrderDetailScreen,
    var timePickerScreen: TimePickerScreen,
    var productDetailScreen: ProductDetailScreen,
    var profileScreen: ProfileScreen,
    var searchScreen: SearchScreen,
    var settingScreen: SettingScreen,
    var userInfoSheet: UserInfoSheet,
    var contactUsSheet: ContactUsSheet,
    var itemsGridViewAdapter: ItemsGridViewAdapter,
    var createAddressScreen: CreateAddressScreen,
    var feedbackSheet: FeedbackSheet,
    var basketScreen: BasketScreen,
    var navigationBar: NavigationBar,
    var onBoardingScreen: OnBoardingScreen,
)
