/*
 * A Hilt module in the singleton component that wires the app's network stack by hand. Each
 * provider asks RetrofitUtil.createBuilder for an API client under PREFIX and wraps it in a
 * repository. It hands that repository to use cases, together with NetworkExceptionHandling and
 * often ServicesModel, and groups the use cases into an interactor. No provider carries a scope
 * annotation. So Hilt calls a provider again for every injection, and each interactor gets its own
 * repositories and clients.
 */
package app.di

import addressapi.FetchLocationApi
import addressapi.GeoCodingApi
import addressapi.DeleteAddressApi
import addressapi.SaveAddressApi
import android.location.Geocoder
import com.dravirel.module.data.address.DeleteAddressRepoImpl
import com.dravirel.module.data.address.FetchLocationRepoImpl
import com.dravirel.module.data.address.LocationRepoImpl
import com.dravirel.module.data.address.PlacesRepoImpl
import com.dravirel.module.data.address.SaveAddressRepoImpl
import com.dravirel.module.domain.address.delete.DeleteAddressUseCase
import com.dravirel.module.domain.address.location.LastLocationUseCase
import com.dravirel.module.domain.address.location.LocationGeoCodingUseApiUseCase
import com.dravirel.module.domain.address.location.LocationGeocoderUseCase
import com.dravirel.module.domain.address.places.FetchPlaceUseCase
import com.dravirel.module.domain.address.places.FindAutoCompletePredictionsUseCase
import com.dravirel.module.domain.address.save.SaveAddressUseCase
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import interactors.AddressInteractor
import interactors.CreateAddressInteractor
import interactors.TimePickerInteractor
import api.DailyOrderLimitApi
import api.TimePickerApi
import com.dravirel.module.data.time_picker.DailyOrderLimitRepoImpl
import com.dravirel.module.data.time_picker.TimePickerRepoImpl
import com.dravirel.module.domain.time_picker.GetClosedDaysForCalender
import com.dravirel.module.domain.time_picker.GetOrderDailyCountLimit
import com.dravirel.module.domain.time_picker.GetScheduleUseCase
import android.content.Context
import api.OrderApi as FeedbackApi
import api.auth.AuthApi
import app.api2.PromoCodeApi
import com.dravirel.module.data.promo_code.PromoCodeRepoImpl
import app.banner.api.BannerApi
import com.dravirel.module.data.banner.BannerProductsLocalSourceImpl
import com.dravirel.module.data.banner.BannerRepoImpl
import com.dravirel.module.domain.banner.BannerProductsUseCase
import com.dravirel.module.domain.banner.GetBannerDetailsUseCase
import interactors.BannerInteractor
import app.api3.BusinessInfoService
import app.domain.wallet.WalletInteractor
import app.order.api.OrderApi
import app.pickdrop.api.DeliveryChargeApi
import app.settings.ServiceConfig
import app.support.SupportService
import auth.AuthDelegate
import com.dravirel.module.api.RetrofitUtil
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.data.business.BusinessRepoImpl
import com.dravirel.module.data.configuration.ConfigurationRepoImpl
import com.dravirel.module.data.credibility.CredibilityLocalSourceImpl
import com.dravirel.module.data.credibility.CredibilityRepoImpl
import com.dravirel.module.data.feedback.OrderFeedbackRepoImpl
import com.dravirel.module.data.freshchat.FreshchatOnboardingRepoImpl
import com.dravirel.module.data.onboarding.OnBoardingRepoImpl
import com.dravirel.module.data.order.details.OrderDetailsRepoImpl
import com.dravirel.module.data.order.history.OrderHistoryRepoImpl
import com.dravirel.module.data.order.recent.RecentOrderRepoImpl
import com.dravirel.module.data.pick_drop.PickDropRepoImpl
import com.dravirel.module.data.services.store.ServicesStoreRepoImpl
import com.dravirel.module.domain.business.GetBusinessUseCase
import com.dravirel.module.domain.configuration.GetMarketAppSettingUseCase
import com.dravirel.module.domain.credibility.CheckCredibilityUseCase
import com.dravirel.module.domain.feedback.OrderFeedbackUseCase
import com.dravirel.module.domain.feedback.RateOrderUseCase
import com.dravirel.module.domain.freshchat.FreshchatOnboardingUseCase
import com.dravirel.module.domain.onboarding.GetOnBoardingUseCase
import com.dravirel.module.domain.order.details.CancelOrderUseCase
import com.dravirel.module.domain.order.details.GetOrderDetailsUseCase
import com.dravirel.module.domain.order.details.WorkerLocationUseCase
import com.dravirel.module.domain.order.history.GetOrderHistoryUseCase
import com.dravirel.module.domain.order.recent.GetRecentOrdersUseCase
import com.dravirel.module.domain.pick_drop.GetDynamicDeliveryChargeUseCase
import com.dravirel.module.domain.promo_code.ValidatePromoCodeUseCase
import com.dravirel.module.domain.services.store.ServicesStoreUseCase
import com.dravirel.module.feature_authentication.domain.use_case.ActivateAuthUseCase
import com.dravirel.module.feature_authentication.domain.use_case.PhoneGenerateCodeUseCase
import com.dravirel.module.feature_authentication.domain.use_case.PhoneVerifyCodeUseCase
import com.dravirel.module.domain.profile.UpdateUserDetailUseCase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.feature_search.data.client.SearchClient
import com.dravirel.module.feature_search.data.repository.SearchRepositoryImpl
import com.dravirel.module.feature_search.domain.repository.SearchRepository
import configurationremote.ConfigurationApi
import credibility.CredibilityApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import freshchat.api.FreshchatApi
import interactor.AuthInteractor
import interactors.AuthInteractors
import interactors.OrderDetailsInteractor
import interactors.OrderFeedbackInteractor
import interactors.PickDropInteractors
import interactors.ProfileInteractors
import com.dravirel.module.data.profile.ProfileRepoImpl
import profileapi.ProfileApi
import interactors.ProductInteractor
import com.dravirel.module.domain.favorite.AddProductToFavoritesUseCase
import com.dravirel.module.domain.notify_me.AddToNotifyProductUseCase
import com.dravirel.module.data.favorite.FavoriteRepoImpl
import com.dravirel.module.data.noitfy_me.NotifyMeRepoImpl
import favorites.FavoritesApi
import notifymeapi.NotifyMeApi
import com.dravirel.module.domain.profile.GetProfileUseCase
import interactors.OrderHistoryInteractor
import interactors.RecentOrderInteractor
import interactors.ServicesStoreInteractors
import interactors.SettingsInteractor
import interactors.SplashInteractor
import logging.Logger
import onboardingapi.OnBoardingApi
import orderdetailsapi.OrderDetailsApi
import recentorderapi.RecentOrderApi
import remote.AuthRemoteService
import servicesstoreapi.ServicesStoreApi

/**
 * What the screens' view models are built from: the server's APIs (under the app's "api/market/app/"
 * prefix), the repositories over them, the use cases and the interactors that group them.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    /**
     * Private, so the prefix is fixed here. Every client in this module is built under it, except
     * the geocoding one.
     */
    private companion object {
        const val PREFIX = "api/market/app/"
    }

    /**
     * Hilt never constructs ServicesModel. Each injection gets whatever ServicesModel.instance()
     * returns, the same call that FavoritesManager makes directly.
     */
    @Provides
    fun servicesModel(): ServicesModel = ServicesModel.instance()

    /**
     * Unscoped, so each provider that asks for it gets a new NetworkExceptionHandling that wraps
     * the injected Logger.
     */
    @Provides
    fun networkExceptionHandling(logger: Logger) = NetworkExceptionHandling(logger)

    /**
     * Binds the SupportService interface to CredibilityLocalSourceImpl over the services model. In
     * this module, checkCredibilityUseCase is the one that takes it.
     */
    @Provides
    fun supportService(model: ServicesModel): SupportService = CredibilityLocalSourceImpl(model)

    @Provides
    fun splashInteractor(model: ServicesModel, handling: NetworkExceptionHandling): SplashInteractor {
        // One configuration repository is shared by GetMarketAppSettingUseCase and ServiceConfig,
        // so both read through the same client. Onboarding gets a client of its own.
        val configuration = ConfigurationRepoImpl(RetrofitUtil.createBuilder(PREFIX, ConfigurationApi::class.java))
        // The argument order must match SplashInteractor's constructor. settingsInteractor later
        // reads getMarketAppSettingUseCase and getOnBoardingUseCase back out of this interactor.
        return SplashInteractor(
            GetMarketAppSettingUseCase(configuration, model, handling),
            GetOnBoardingUseCase(OnBoardingRepoImpl(RetrofitUtil.createBuilder(PREFIX, OnBoardingApi::class.java)), model, handling),
            ServiceConfig(configuration, model, handling),
        )
    }

    /**
     * Pairs a credibility repository over a CredibilityApi client with the SupportService bound
     * above.
     */
    @Provides
    fun checkCredibilityUseCase(support: SupportService, handling: NetworkExceptionHandling) =
        CheckCredibilityUseCase(CredibilityRepoImpl(RetrofitUtil.createBuilder(PREFIX, CredibilityApi::class.java)), support, handling)

    /**
     * BusinessRepoImpl wraps a BusinessInfoService client, and the use case also gets
     * ServicesModel.
     */
    @Provides
    fun getBusinessUseCase(model: ServicesModel, handling: NetworkExceptionHandling) =
        GetBusinessUseCase(BusinessRepoImpl(RetrofitUtil.createBuilder(PREFIX, BusinessInfoService::class.java)), model, handling)

    /**
     * The AuthApi interface has no HTTP annotations, so it is bound to an AuthDelegate. One
     * AuthRemoteService client is made and passed as both of the delegate's arguments.
     */
    @Provides
    fun authApi(): AuthApi = RetrofitUtil.createBuilder(PREFIX, AuthRemoteService::class.java).let { AuthDelegate(it, it) }

    /**
     * Both authInteractors and authInteractor inject this use case. Since it is unscoped, each of
     * them receives its own instance, built on the application context.
     */
    @Provides
    fun activateAuthUseCase(api: AuthApi, @ApplicationContext context: Context, model: ServicesModel, handling: NetworkExceptionHandling) =
        ActivateAuthUseCase(api, context, model, handling)

    @Provides
    fun authInteractors(activate: ActivateAuthUseCase) = AuthInteractors(activate)

    /**
     * Code generation, verification and the user-detail update all run over the same injected
     * AuthApi. The activation use case is the injected one, not one built here.
     */
    @Provides
    fun authInteractor(api: AuthApi, model: ServicesModel, handling: NetworkExceptionHandling, activate: ActivateAuthUseCase) = AuthInteractor(
        PhoneGenerateCodeUseCase(api, handling),
        PhoneVerifyCodeUseCase(api, handling, ""),
        UpdateUserDetailUseCase(api, handling, model),
        activate,
    )

    /**
     * Returns FirebaseAuth for Firebase's default app.
     */
    @Provides
    fun firebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Makes a new builder for each injection, so options that one caller sets never reach another
     * caller's builder.
     */
    @Provides
    fun phoneAuthOptions(auth: FirebaseAuth): PhoneAuthOptions.Builder = PhoneAuthOptions.newBuilder(auth)

    /**
     * Three different OrderApi types are in play in this module. This binding is
     * app.order.api.OrderApi, implemented by OrderDetailsRepoImpl over an OrderDetailsApi client.
     * Feedback uses api.OrderApi, imported as FeedbackApi, and history uses app.api.OrderApi.
     */
    @Provides
    fun orderApi(): OrderApi = OrderDetailsRepoImpl(RetrofitUtil.createBuilder(PREFIX, OrderDetailsApi::class.java))

    /**
     * The details, cancel and worker-location use cases all share the injected OrderApi. The
     * Freshchat use case gets its own repository and client.
     */
    @Provides
    fun orderDetailsInteractor(api: OrderApi, handling: NetworkExceptionHandling) = OrderDetailsInteractor(
        GetOrderDetailsUseCase(api, handling),
        CancelOrderUseCase(api, handling),
        WorkerLocationUseCase(api, handling),
        FreshchatOnboardingUseCase(FreshchatOnboardingRepoImpl(RetrofitUtil.createBuilder(PREFIX, FreshchatApi::class.java)), handling),
    )

    @Provides
    fun orderFeedbackInteractor(handling: NetworkExceptionHandling): OrderFeedbackInteractor {
        // A single feedback repository serves both OrderFeedbackUseCase and RateOrderUseCase.
        val repo = OrderFeedbackRepoImpl(RetrofitUtil.createBuilder(PREFIX, FeedbackApi::class.java))
        return OrderFeedbackInteractor(OrderFeedbackUseCase(repo, handling), RateOrderUseCase(repo, handling))
    }

    /**
     * The client type is written in full as app.api.OrderApi, because imports already take the
     * other two OrderApi names.
     */
    @Provides
    fun orderHistoryInteractor(handling: NetworkExceptionHandling) =
        OrderHistoryInteractor(GetOrderHistoryUseCase(OrderHistoryRepoImpl(RetrofitUtil.createBuilder(PREFIX, app.api.OrderApi::class.java)), handling))

    /**
     * Wraps a single recent-orders use case over its own RecentOrderApi client.
     */
    @Provides
    fun recentOrderInteractor(handling: NetworkExceptionHandling) =
        RecentOrderInteractor(GetRecentOrdersUseCase(RecentOrderRepoImpl(RetrofitUtil.createBuilder(PREFIX, RecentOrderApi::class.java)), handling))

    /**
     * PickDropInteractors carries only the delivery-charge use case, over its own
     * DeliveryChargeApi client.
     */
    @Provides
    fun pickDropInteractors(handling: NetworkExceptionHandling) =
        PickDropInteractors(GetDynamicDeliveryChargeUseCase(PickDropRepoImpl(RetrofitUtil.createBuilder(PREFIX, DeliveryChargeApi::class.java)), handling))

    /**
     * Provided on its own because the banner, profile and wallet interactors all take it. Since it
     * is unscoped, each of them gets a separate use case with its own repository and client.
     */
    @Provides
    fun validatePromoCodeUseCase(handling: NetworkExceptionHandling) = ValidatePromoCodeUseCase(PromoCodeRepoImpl(RetrofitUtil.createBuilder(PREFIX, PromoCodeApi::class.java)), handling)

    /**
     * Binds the SearchRepository interface. The implementation reads ServicesModel as well as its
     * SearchClient.
     */
    @Provides
    fun searchRepository(model: ServicesModel): SearchRepository =
        SearchRepositoryImpl(RetrofitUtil.createBuilder(PREFIX, SearchClient::class.java), model)

    /**
     * Banner products come from BannerProductsLocalSourceImpl over ServicesModel, not from the
     * network. Only the banner details go through BannerApi.
     */
    @Provides
    fun bannerInteractor(model: ServicesModel, handling: NetworkExceptionHandling, validatePromoCode: ValidatePromoCodeUseCase) = BannerInteractor(
        GetBannerDetailsUseCase(BannerRepoImpl(RetrofitUtil.createBuilder(PREFIX, BannerApi::class.java)), model, handling),
        validatePromoCode,
        BannerProductsUseCase(BannerProductsLocalSourceImpl(model), handling)
    )

    /**
     * The profile use case is built here, and settingsInteractor later reads it back out as
     * profile.getProfileUseCase.
     */
    @Provides
    fun profileInteractors(handling: NetworkExceptionHandling, validatePromoCode: ValidatePromoCodeUseCase) = ProfileInteractors(
        GetProfileUseCase(ProfileRepoImpl(RetrofitUtil.createBuilder(PREFIX, ProfileApi::class.java)), handling),
        validatePromoCode,
    )

    /**
     * Takes three whole interactors just to pick use cases from them: two from splash, one from
     * profile and one from auth. They are unscoped, so each injection of SettingsInteractor makes
     * Hilt build all three interactors and every client inside them.
     */
    @Provides
    fun settingsInteractor(splash: SplashInteractor, profile: ProfileInteractors, auth: AuthInteractor) = SettingsInteractor(
        splash.getMarketAppSettingUseCase, splash.getOnBoardingUseCase, profile.getProfileUseCase, auth.updateUserDetailsUseCase,
    )

    /**
     * Favourites and notify-me each get their own repository and client.
     */
    @Provides
    fun productInteractor(handling: NetworkExceptionHandling) = ProductInteractor(
        AddProductToFavoritesUseCase(FavoriteRepoImpl(RetrofitUtil.createBuilder(PREFIX, FavoritesApi::class.java)), handling),
        AddToNotifyProductUseCase(NotifyMeRepoImpl(RetrofitUtil.createBuilder(PREFIX, NotifyMeApi::class.java)), handling),
    )

    /**
     * Save and delete use separate API interfaces and repositories. Only saving reads
     * ServicesModel.
     */
    @Provides
    fun addressInteractor(model: ServicesModel, handling: NetworkExceptionHandling) = AddressInteractor(
        SaveAddressUseCase(SaveAddressRepoImpl(RetrofitUtil.createBuilder(PREFIX, SaveAddressApi::class.java)), model, handling),
        DeleteAddressUseCase(DeleteAddressRepoImpl(RetrofitUtil.createBuilder(PREFIX, DeleteAddressApi::class.java)), handling),
    )

    /**
     * The wallet interactor holds only the promo-code use case.
     */
    @Provides
    fun walletInteractor(validatePromoCode: ValidatePromoCodeUseCase) = WalletInteractor(validatePromoCode)

    /**
     * A single use case over its own ServicesStoreApi client, given NetworkExceptionHandling and
     * ServicesModel.
     */
    @Provides
    fun servicesStoreInteractors(model: ServicesModel, handling: NetworkExceptionHandling) =
        ServicesStoreInteractors(ServicesStoreUseCase(ServicesStoreRepoImpl(RetrofitUtil.createBuilder(PREFIX, ServicesStoreApi::class.java)), handling, model))

    /**
     * Builds the create-address flow from six use cases over three kinds of source. Those are the
     * Places SDK, the fused location provider together with the geocoding client, and the app's
     * own save and fetch-location endpoints.
     */
    @Provides
    fun createAddressInteractor(@ApplicationContext context: Context, model: ServicesModel, handling: NetworkExceptionHandling): CreateAddressInteractor {
        // One Places client serves both place lookup and autocomplete, so those two use cases
        // share it.
        val places = PlacesRepoImpl(Places.createClient(context))
        // Google's Geocoding goes through the app's own server address: the code names no other.
        val location = LocationRepoImpl(RetrofitUtil.createBuilder("", GeoCodingApi::class.java), LocationServices.getFusedLocationProviderClient(context))
        // This SaveAddressUseCase is a separate instance from addressInteractor's, with its own
        // repository and client. The platform Geocoder is built from the application context and
        // the default locale. LocationGeocoderUseCase also gets the fetch-location client. The
        // location repository is shared by LastLocationUseCase and LocationGeoCodingUseApiUseCase.
        return CreateAddressInteractor(
            FetchPlaceUseCase(places, handling),
            FindAutoCompletePredictionsUseCase(places, model, handling),
            SaveAddressUseCase(SaveAddressRepoImpl(RetrofitUtil.createBuilder(PREFIX, SaveAddressApi::class.java)), model, handling),
            LastLocationUseCase(location, handling),
            LocationGeocoderUseCase(Geocoder(context), model, FetchLocationRepoImpl(RetrofitUtil.createBuilder(PREFIX, FetchLocationApi::class.java)), handling),
            LocationGeoCodingUseApiUseCase(location, handling, model),
        )
    }

    @Provides
    fun timePickerInteractor(model: ServicesModel, handling: NetworkExceptionHandling): TimePickerInteractor {
        // One schedules repository serves both the schedule use case and the closed-days use case.
        // The daily order count goes through a separate DailyOrderLimitApi client.
        val schedules = TimePickerRepoImpl(RetrofitUtil.createBuilder(PREFIX, TimePickerApi::class.java))
        // Each of the three use cases also gets ServicesModel. The argument order must match
        // TimePickerInteractor's constructor.
        return TimePickerInteractor(
            GetScheduleUseCase(schedules, handling, model),
            GetClosedDaysForCalender(schedules, handling, model),
            GetOrderDailyCountLimit(DailyOrderLimitRepoImpl(RetrofitUtil.createBuilder(PREFIX, DailyOrderLimitApi::class.java)), handling, model),
        )
    }
}
