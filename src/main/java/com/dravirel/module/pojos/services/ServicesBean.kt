/*
 * Gathers many lists, keyed maps, text values and flags into one mutable value object with no
 * behaviour of its own. Every property is a constructor parameter, so each one takes part in the
 * generated equality, hashing, copy and string form.
 */
package com.dravirel.module.pojos.services

import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.DefaultLocation
import com.dravirel.module.pojos.MarketHomePage
import com.dravirel.module.pojos.MarketStoreGroup
import com.dravirel.module.pojos.MarketStoreTurf
import com.dravirel.module.pojos.PickupStore
import com.dravirel.module.pojos.PredefinedFeedback
import com.dravirel.module.pojos.VerifiedUser
import com.dravirel.module.ui.model.MarketTag

/**
 * Every property is a var, so the equals and hashCode results change when a field is reassigned;
 * an instance stored as a hash key is then lost. Parameters without defaults must always be
 * supplied. Properties typed as nullable, such as pages, must be null-checked, even though pages
 * defaults to an empty list. The generated copy() shares the same list and map instances, so
 * mutating a HashMap through one copy also changes it in the other.
 */
data class ServicesBean(
    var items: List<MenuItemObject>,
    var banners: List<BannerDto>,
    var stores: List<ServiceObject>,
    var nearByStores: List<NearByStores>,
    var marketTags: List<MarketTag>?,
    var popularSearches: List<String>?,
    var predefinedNotes: List<String>?,
    var homeSections: List<HomePageCategoryBean> = ArrayList(),
    var searchSections: List<SearchPageCategoryBean> = ArrayList(),
    var collectionGroups: HashMap<String, MarketStoreGroup>,
    var productRecommendations: HashMap<String, List<String>>,
    var pages: List<MarketHomePage>? = ArrayList(),
    var turfs: Map<String, MarketStoreTurf>,
    var defaultLocations: List<DefaultLocation>,
    var defaultStore: Boolean = false,
    var feedbackText: List<String>,
    var supportPhoneNumber: String,
    var welcomeMessage: String,
    var welcomeMessageHtml: String,
    var storeTags: List<String>?,
    var favorites: List<String>?,
    var favoriteStores: List<String>?,
    var notifyProducts: List<String>?,
    var frequentlyOrdered: List<String>?,
    var negativeFeedbackList: List<PredefinedFeedback>?,
    var positiveFeedbackList: List<PredefinedFeedback>?,
    var closeMerchants: Boolean = false,
    var alerts: List<Alerts>,
    var pickupStores: List<PickupStore>? = null,
    var walletAmount: Double? = null,
    var creditCards : ArrayList<CreditCardBean>? = null,
    var verifiedUser: VerifiedUser? = null
)
