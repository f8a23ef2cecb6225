/*
 * Holds one configuration section for each screen, sheet, adapter and bar the app sets up,
 * gathered into one mutable data class.
 */
package com.dravirel.module.pojos.response

/**
 * All eighteen properties are non-null with no defaults, so every section must be passed in when
 * the object is built; var lets a section be replaced later.
 */
data class MarketAppConfig(
    var general: General,
    var authentication: Authentication,
    var splashScreen: SplashScreen,
    var checkoutScreen: CheckoutScreen,
    var homeScreen: HomeScreen,
    var orderDetailScreen: OrderDetailScreen,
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
