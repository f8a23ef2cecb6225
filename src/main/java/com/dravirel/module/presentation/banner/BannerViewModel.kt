/*
 * Turns each screen action into a use-case flow that is collected in viewModelScope, and maps
 * every UiResult to a ViewState on the shared flow. Loaded data is written into the one
 * BannerState held by the state flow and into the shared ServicesModel. Validating a code marks
 * the services model as redeemed, or clears its code on failure. Loading banner details fills the
 * model's banner item list. Reset asks for products only after a banner with items has been
 * stored, so it depends on GetBannerDetails succeeding first.
 */
package com.dravirel.module.presentation.banner

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.ui.model.ServicesModel
import interactors.BannerInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.promo.state.BannerState
import app.promo.state.LabelComparator
import app.promo.state.PromoAction
import app.promo.state.ViewState
import app.ui.state3.UiResult
import androidx.lifecycle.viewModelScope

@HiltViewModel
class BannerViewModel @Inject constructor(
    private val bannerInteractor: BannerInteractor,
    private val servicesModel: ServicesModel,
) : ViewModel() {
    /**
     * Handlers set promoResult, banner and products on this same BannerState object rather than
     * replacing it.
     */
    private val _bannerState = MutableStateFlow(BannerState())
    val bannerState = _bannerState

    // Every state reaches the screen in order: a state flow kept only the latest, so the end of
    // loading replaced the products or the redeemed code just set.
    private val _viewState = MutableSharedFlow<ViewState>(replay = 1, extraBufferCapacity = 16)
    val viewState = _viewState

    /**
     * Each call starts a new collection in viewModelScope, so repeated actions run side by side
     * and all write to the same state. All of them stop when the ViewModel is cleared.
     */
    fun onAction(action: PromoAction) {
        when (action) {
            is PromoAction.ValidatePromoCode -> {
                bannerInteractor.validatePromoCodeUseCase.validatePromoCode(action.promoCode).onEach { result ->
                    when (result) {
                        is UiResult.Success -> {
                            // Fall back to the promo code when no uid was returned
                            if (result.value?.uid == null) result.value?.uid = result.value?.promoCode
                            _bannerState.value.promoResult = result.value
                            // The uid passed here is the one just set, so a missing uid is
                            // reported as the promo code itself.
                            Segment.couponEntered(
                                null,
                                result.value?.uid!!,
                                result.value?.promoCode!!
                            )
                            servicesModel.hasPromoCodeRedeemed = true
                            // tryEmit never suspends; it fails only when the replay slot and all
                            // 16 extra slots are still held by a slow collector.
                            _viewState.tryEmit(ViewState.Empty)
                        }
                        is UiResult.Loading -> {
                            _viewState.tryEmit(ViewState.Loading(progressBarState = result.progressBarState))
                        }
                        is UiResult.Failure -> {
                            servicesModel.clearPromoCode()
                            // Unlike success, failure applies no uid fallback, so a denial without
                            // a uid goes unreported.
                            if (result.value?.uid != null) {
                                Segment.couponDenied(
                                    "",
                                    result.value?.uid!!,
                                    result.value?.promoCode!!,
                                    result.value?.description!!
                                )
                            }
                            _viewState.tryEmit(ViewState.Error(
                                uiComponent = result.uiComponent,
                                type = result.errorType
                            ))
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is PromoAction.GetBannerDetails -> {
                bannerInteractor.getBannerDetailsUseCase(action.bannerId).onEach { result ->
                    when (result) {
                        is UiResult.Success -> {
                            // Analytics receives the banner only when the result carries one.
                            result.value?.let(Segment::bannerViewed)
                            _bannerState.value.banner = result.value
                            // Reordering and copying the banner's items need both an active
                            // service and a loaded banner; otherwise bannerItems is left as it
                            // was.
                            servicesModel.activeService?.let { loadedService ->
                                _bannerState.value.banner?.let { loadedCategory ->
                                    val items = loadedCategory.items
                                    if (items != null) {
                                        // Ids are turned into menu items, sorted with
                                        // LabelComparator and mapped back to ids. An id that
                                        // findMenuItemById cannot resolve is dropped by
                                        // mapNotNull. Example: ids [7, 3, 9] where 9 is unknown
                                        // become a two-id list.
                                        if (items.isNotEmpty() && loadedService.sortItemsAlphabetically) {
                                            loadedCategory.items =
                                                items.mapNotNull { itemId ->
                                                    servicesModel.findMenuItemById(itemId)
                                                }.sortedWith(LabelComparator<Any>())
                                                    .map { it.id }.toList()
                                        }

                                        // Clearing and then adding replaces the shared list's
                                        // contents with the banner's ids. Skipping the clear on an
                                        // empty list gives the same result.
                                        servicesModel.bannerItems.takeIf { it.isNotEmpty() }
                                            ?.clear()
                                        servicesModel.bannerItems.addAll(
                                            loadedCategory.items!!.toList()
                                        )
                                    }
                                }
                            }
                            // Idle is emitted whether or not the items were copied.
                            _viewState.tryEmit(ViewState.Idle)
                        }
                        is UiResult.Failure -> {
                            _viewState.tryEmit(ViewState.Error(result.uiComponent, result.errorType))
                        }
                        is UiResult.Loading -> {
                            _viewState.tryEmit(ViewState.Loading(progressBarState = result.progressBarState))
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is PromoAction.Reset -> {
                // Without a stored banner that has items, Reset does nothing and emits no state.
                if (_bannerState.value.banner != null && _bannerState.value.banner?.items != null) {
                    // The page comes from the pageIndex and pageLimit already in the state;
                    // nothing here changes them.
                    bannerInteractor.bannerProductsUseCase(
                        _bannerState.value.pageIndex,
                        _bannerState.value.pageLimit
                    ).onEach { result ->
                        when (result) {
                            is UiResult.Success -> {
                                // Stored products replace the earlier value; they are not
                                // appended.
                                _bannerState.value.products = result.value
                                _viewState.tryEmit(ViewState.Content)
                            }
                            is UiResult.Failure -> {
                                _viewState.tryEmit(ViewState.Error(result.uiComponent, result.errorType))
                            }
                            is UiResult.Loading -> {
                                _viewState.tryEmit(ViewState.Loading(progressBarState = result.progressBarState))
                            }
                        }
                    }.launchIn(viewModelScope)
                }
            }
        }
    }
}
