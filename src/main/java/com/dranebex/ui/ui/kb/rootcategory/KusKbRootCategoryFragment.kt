/*
 * Shows the knowledge-base root screen: a list of categories and articles fed by the view model's
 * categories LiveData, under an app bar whose layout depends on orientation. onViewCreated sets up
 * the app bar, then the list adapter, then observers that show or remove the empty, no-network,
 * offline and watermark views. Taps on categories, articles and search become navigation actions
 * from KusKbRootCategoryFragmentDirections, and navigation errors are logged instead of thrown.
 * The binding exists only between onCreateView and onDestroyView, so every view access must fall
 * inside that window.
 */
package com.dranebex.ui.ui.kb.rootcategory

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentKbRootCategoryBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.kb.itemview.KbArticleItemListener
import com.dranebex.ui.ui.kb.itemview.KbCategoryItemListener
import com.dranebex.ui.ui.kb.itemview.KusKbArticleItemView
import com.dranebex.ui.ui.kb.itemview.KusKbCategoryItemView
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

internal class KusKbRootCategoryFragment : Fragment() {

    private var _binding: KusFragmentKbRootCategoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding: KusFragmentKbRootCategoryBinding
        get() = _binding!!

    /**
     * The factory runs lazily on first access, which happens in onViewCreated through setupAppBar;
     * requireContext needs the fragment to be attached by then.
     */
    private val viewModel: KusKbRootCategoryViewModel by viewModels {
        val kbProvider = DranebexCore.getInstance().kusKbProvider()
        val chatProvider = DranebexCore.getInstance().kusChatProvider()
        val networkLiveData = KusUiServiceLocator.provideNetworkLiveData(requireContext())
        KusKbViewModelFactory(kbProvider, chatProvider, networkLiveData)
    }

    private fun openSearch() {
        // navigate throws when the current destination has no such action, for example after a
        // quick second tap; the error is logged and the screen stays where it is.
        try {
            val action = KusKbRootCategoryFragmentDirections.actionFromCategoryToSearch()
            findNavController().navigate(action)
        } catch (error: Exception) {
            KusLog.kusLogError("Error while navigating to Search from category", error, true)
        }
    }

    private fun setupAdapter() {
        val kbCategoryItemView = KusKbCategoryItemView(object : KbCategoryItemListener {
            override fun onClick(category: KusKbCategory) {
                try {
                    val action =
                        KusKbRootCategoryFragmentDirections.actionFromCategoryToSubCategory(category.id)
                    findNavController().navigate(action)
                } catch (error: Exception) {
                    KusLog.kusLogError("Error while navigating to Sub category from category", error, true)
                }
            }
        })
        val kbArticleItemView = KusKbArticleItemView(object : KbArticleItemListener {
            override fun onClick(article: KusKbArticle) {
                try {
                    val action =
                        KusKbRootCategoryFragmentDirections.actionFromCategoryToArticle(article.id)
                    findNavController().navigate(action)
                } catch (error: Exception) {
                    KusLog.kusLogError("Error while navigating to Article from category", error, true)
                }
            }
        })
        // A single adapter is given both item views, so categories and articles can share one
        // list.
        val adapter = KusAdapter.createInstance(kbCategoryItemView, kbArticleItemView)
        with(binding) {
            rvKbCategories.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            rvKbCategories.adapter = adapter
        }
        // A null or empty list is ignored and the previous list stays on screen; the empty state
        // comes from the noResult observer instead.
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            categories?.let {
                if (it.isNotEmpty()) {
                    adapter.submitList(categories)
                }
            }
        }
    }

    private fun setupAppBar() {
        // chatSettings may not be initialized yet; catching the exception yields null, so the
        // title and avatar are blank rather than crashing.
        val chatSettings = try {
            viewModel.chatSettings.dataOrNull
        } catch (error: UninitializedPropertyAccessException) {
            null
        }

        // The toolbar bindings are nullable because each exists in only one layout variant:
        // searchToolbar in portrait, toolbar otherwise.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> binding.searchToolbar?.apply {
                teamAvatar.setAvatarView(chatSettings?.teamName, chatSettings?.teamIconUrl)
                title.text = chatSettings?.teamName
                // Closing finishes the hosting activity, not just this fragment.
                min.setOnClickListener {
                    requireActivity().finish()
                }
                searchBar.setOnClickListener {
                    openSearch()
                }
                searchButton.setOnClickListener {
                    openSearch()
                }
            }
            else -> {
                binding.toolbar?.apply {
                    title = chatSettings?.teamName
                    setOnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            R.id.close_chat -> {
                                requireActivity().finish()
                            }
                            R.id.kb_search -> {
                                openSearch()
                            }
                        }
                        // Returning true marks every menu click as handled, including ids matched
                        // by neither branch.
                        true
                    }
                }
            }
        }
    }

    private fun setupObservers() {
        viewModel.noResult.observe(viewLifecycleOwner) { isNoResult ->
            if (isNoResult) {
                binding.emptySearchView.root.show()
            } else {
                binding.emptySearchView.root.remove()
            }
        }
        viewModel.networkError.observe(viewLifecycleOwner) { isNetworkError ->
            if (isNetworkError) {
                binding.noNetworkView.root.show()
            } else {
                binding.noNetworkView.root.remove()
            }
        }
        // The logic is inverted compared with the other observers: the banner is shown when the
        // connection is lost.
        viewModel.networkConnected.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected) {
                binding.offlineBanner.root.remove()
            } else {
                binding.offlineBanner.root.show()
            }
        }
        // When a true reconnect signal arrives, the root categories are fetched again.
        viewModel.tryReconnect.observe(
            viewLifecycleOwner,
            KusEventObserver { isReconnecting ->
                if (isReconnecting) {
                    viewModel.fetchRootCategory()
                }
            }
        )
        // The retry button on the no-network view triggers the same fetch as a reconnect.
        binding.noNetworkView.retryConversation.setOnClickListener {
            viewModel.fetchRootCategory()
        }
        viewModel.dranebexBranding.observe(viewLifecycleOwner) { isBranding ->
            if (isBranding) {
                binding.dranebexWatermark.show()
            } else {
                binding.dranebexWatermark.remove()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = KusFragmentKbRootCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views when the fragment outlives its view, for example on the back stack;
        // later binding reads throw.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Hides any open keyboard each time the screen resumes, such as when returning from
        // search.
        binding.root.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All observers use viewLifecycleOwner, so they are removed with the view and added again
        // when it is recreated.
        setupAppBar()
        setupAdapter()
        setupObservers()
    }
}
