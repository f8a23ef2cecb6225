/*
 * Shows the user's favorite products and, when model.enableNotifyMe is set, the notify-me
 * products, each as a titled list that can fall back to an empty view. refreshProductLists asks
 * MyProductsViewModel to rebuild both lists, then reads them back to choose each list's layout and
 * fill it. The view model's state flow decides which list sits on top in the ConstraintLayout and
 * whether the empty placeholder replaces both lists. Refreshes run when the view is created, on
 * every resume, and on each EventBus UpdateItemEvent received while the fragment is started.
 */
package com.dravirel.module.presentation.my_products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.databinding.FragmentMyProductsBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.ui.model.EventManager
import com.ixvadex.barista.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import myproducts.ProductEvent
import myproducts.ProductsUiState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.menu.listeners.ProductListViewType
import java.util.Locale

class MyProductsFragment :
    MainFragment(FragmentTypes.FAVORITES_MY_PRODUCTS) {

    lateinit var binding: FragmentMyProductsBinding

    // #=================== ViewModel Delegations ===================#
    private val viewModel by viewModels<MyProductsViewModel>()

    // #================= Fragment & ViewModel methods ==============#
    init {
        showNavBar = true
        index = 2
    }

    /**
     * Both events must run first because each list's layout depends on the size of the other list;
     * onEvent sets the LiveData values directly, so the .value reads below already see the new
     * lists.
     */
    private fun refreshProductLists() {
        viewModel.onEvent(ProductEvent.Favorites)
        viewModel.onEvent(ProductEvent.NotifyMe)

        val collectionName = getString(R.string.title_my_favorites)
        val collectionData = CollectionData(
            id = "my_favorite_products",
            name = collectionName,
            type = CollectionData.Type.FAVORITES
        )

        // Favorites stay a horizontal row with its action button only when notify-me is enabled
        // and has items; otherwise favorites fill the area as a compact grid with the button
        // hidden, e.g. enableNotifyMe true with 0 notify-me items gives GridCompact.
        if (model.enableNotifyMe) {
            if (viewModel.notifyMeProducts.value.orEmpty().isNotEmpty()) {
                binding.favoriteProducts.layoutType = ProductListViewType.HorizontalList
                binding.favoriteProducts.hideActionButton = false
            } else {
                binding.favoriteProducts.layoutType = ProductListViewType.GridCompact
                binding.favoriteProducts.hideActionButton = true
            }
        } else {
            binding.favoriteProducts.layoutType = ProductListViewType.GridCompact
            binding.favoriteProducts.hideActionButton = true
        }

        binding.favoriteProducts.showEmptyAwareList(
            titleText = collectionName,
            newList = viewModel.favoriteProducts.value.orEmpty(),
            rootId = collectionData
        )

        // With the feature disabled the notify-me list is not refilled here and the state
        // collector keeps it hidden; the title below turns "notify me" into "Notify Me", leaving
        // already-uppercase first letters as they are.
        if (model.enableNotifyMe) {
            // capitalize the first letter of each word
            val notifyTitle = getString(R.string.notify_me_profile)
                .split(' ')
                .joinToString(" ") { word ->
                    word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                }
            val collectionData2 = CollectionData(
                id = "notify_me_products",
                name = notifyTitle,
                type = CollectionData.Type.NOTIFY_ME
            )

            // Mirrors the favorites rule: with no favorites the notify-me list expands to a
            // compact grid without its action button.
            if (viewModel.favoriteProducts.value.orEmpty().isEmpty()) {
                binding.notifyMeProducts.layoutType = ProductListViewType.GridCompact
                binding.notifyMeProducts.hideActionButton = true
            } else {
                binding.notifyMeProducts.layoutType = ProductListViewType.HorizontalList
                binding.notifyMeProducts.hideActionButton = false
            }

            binding.notifyMeProducts.showEmptyAwareList(
                titleText = notifyTitle,
                newList = viewModel.notifyMeProducts.value.orEmpty(),
                rootId = collectionData2
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // binding is assigned here, before onViewCreated and refreshProductLists use it;
        // attachToRoot is false because the fragment manager attaches the returned root.
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_my_products, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads both lists on each resume, so they reflect the ids currently held by
        // ServicesModel.
        refreshProductLists()
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so updateItems is delivered only while
        // the fragment is started; the calls must stay paired because EventBus throws when the
        // same subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            lifecycleOwner = this@MyProductsFragment
            executePendingBindings()

            this.toolbar.visibility = View.VISIBLE
            this.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            // For the Arabic locale the back arrow is auto-mirrored so it points correctly in
            // right-to-left layout.
            if (model.defaultLocale.language == "ar") {
                this.toolbar.navigationIcon?.isAutoMirrored = true
            }
        }

        // Collected on the view lifecycle scope, so collection stops when the view is destroyed
        // instead of touching an old binding.
        viewModel.state.onEach { state ->
            when (state) {
                is ProductsUiState.NotifyMeOnly -> {
                    // notify-me list on top, favorites below it
                    val cs = ConstraintSet()
                    // Cloning keeps every other constraint and only rewires the two top anchors;
                    // NotifyMeOnly means there are no favorites, so notify-me moves up.
                    cs.clone(binding.content)
                    cs.connect(binding.favoriteProducts.id, ConstraintSet.TOP, binding.notifyMeProducts.id, ConstraintSet.BOTTOM)
                    cs.connect(binding.notifyMeProducts.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    cs.applyTo(binding.content)
                }


                else -> {
                    // favorites on top, notify-me list below it
                    val cs = ConstraintSet()
                    cs.clone(binding.content)
                    cs.connect(binding.favoriteProducts.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    cs.connect(binding.notifyMeProducts.id, ConstraintSet.TOP, binding.favoriteProducts.id, ConstraintSet.BOTTOM)
                    cs.applyTo(binding.content)
                }
            }

            // Empty means both lists are null or empty, and the placeholder then replaces both
            // lists; notify-me also stays hidden whenever the feature is off.
            val showEmptyIcon = state is ProductsUiState.Empty

            binding.emptyDataWrapper.isVisible = showEmptyIcon
            binding.favoriteProducts.isVisible = !showEmptyIcon
            binding.notifyMeProducts.isVisible =  !showEmptyIcon && model.enableNotifyMe
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        refreshProductLists()
    }


    override fun getScreenName(): String = "Page: Notify Me"

    override fun inject() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Main thread mode is required because refreshProductLists updates views and sets LiveData
     * values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateItems(event: EventManager.UpdateItemEvent) {
        refreshProductLists()
    }
}
