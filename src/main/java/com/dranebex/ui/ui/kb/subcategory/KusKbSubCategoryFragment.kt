/*
 * Shows one knowledge-base category's subcategories and articles in a single list and sends taps
 * on them to other screens. The view model is built lazily from the navigation argument's category
 * id, the core knowledge-base and chat providers, and a network monitor. onViewCreated wires the
 * toolbar, then the list adapter, then the observers. Each view-model LiveData drives one part of
 * the screen: the title and rows, the empty view, the error view, the offline banner, the
 * watermark, and a reconnect event that refetches the category. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.dranebex.ui.ui.kb.subcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.dranebex.core.DranebexCore
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentKbSubCategoryBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.kb.itemview.KbArticleItemListener
import com.dranebex.ui.ui.kb.itemview.KbCategoryItemListener
import com.dranebex.ui.ui.kb.itemview.KusKbArticleItemView
import com.dranebex.ui.ui.kb.itemview.KusKbCategoryDescription
import com.dranebex.ui.ui.kb.itemview.KusKbCategoryDescriptionItemView
import com.dranebex.ui.ui.kb.itemview.KusKbCategoryItemView
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

internal class KusKbSubCategoryFragment : Fragment() {

    private var _binding: KusFragmentKbSubCategoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding get() = _binding!!
    private val safeArgs: KusKbSubCategoryFragmentArgs by navArgs()
    /**
     * The factory runs on the first access of viewModel, which happens in setupAdapter during
     * onViewCreated, when safeArgs and requireContext are both available.
     */
    private val viewModel: KusKbSubCategoryViewModel by viewModels {
        KusKbSubCategoryViewModelFactory(
            categoryId = safeArgs.categoryId,
            kbProvider = DranebexCore.getInstance().kusKbProvider(),
            chatProvider = DranebexCore.getInstance().kusChatProvider(),
            networkMonitor = KusUiServiceLocator.provideNetworkLiveData(requireContext())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = KusFragmentKbSubCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance itself may
        // live on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
        setupAdapter()
        setupObservers()
    }

    private fun setupAppBar() {
        val navController = findNavController()
        // Only the graph's start destination is treated as top-level, so other destinations get an
        // Up arrow in the toolbar.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // Closing finishes the whole hosting activity, not just this screen.
                R.id.close_chat -> requireActivity().finish()
                // Navigation failures are logged rather than allowed to crash the screen.
                R.id.kb_search -> try {
                    findNavController().navigate(
                        KusKbSubCategoryFragmentDirections.actionFromSubCategoryToSearch()
                    )
                } catch (e: Exception) {
                    KusLog.kusLogError("Error while navigating to search from subcategory", e, true)
                }
            }
            // Every menu item, recognised or not, is reported as handled.
            return@setOnMenuItemClickListener true
        }
    }

    private fun setupAdapter() {
        val adapter = KusAdapter.createInstance(
            KusKbCategoryItemView(object : KbCategoryItemListener {
                override fun onClick(category: KusKbCategory) {
                    try {
                        // A subcategory opens this same screen again with the child's id, so each
                        // level of the category tree adds one back-stack entry.
                        findNavController().navigate(
                            KusKbSubCategoryFragmentDirections.actionFromSubCategoryToSubCategory(
                                category.id
                            )
                        )
                    } catch (e: Exception) {
                        KusLog.kusLogError("Error while navigating to sub category from sub category", e, true)
                    }
                }
            }),
            KusKbArticleItemView(object : KbArticleItemListener {
                override fun onClick(article: KusKbArticle) {
                    try {
                        findNavController().navigate(
                            KusKbSubCategoryFragmentDirections.actionFromSubCategoryToArticle(article.id)
                        )
                    } catch (e: Exception) {
                        KusLog.kusLogError("Error while navigating to article from subcategory", e, true)
                    }
                }
            }),
            KusKbCategoryDescriptionItemView()
        )
        binding.rvSubCategories.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        viewModel.subCategoriesUiData.observe(viewLifecycleOwner) { uiData ->
            binding.toolbar.title = uiData.title
            // Rows are assembled in a fixed order: optional description, then subcategories, then
            // articles, and a null list adds nothing. For example, a description of "  " with 2
            // subcategories and 3 articles yields 5 rows and no description row.
            val finalItems = mutableListOf<Any>()
            // The description row is only shown when there is non-blank text
            val description = uiData.categoryDescription?.trim()
            if (!description.isNullOrBlank()) {
                finalItems.add(KusKbCategoryDescription(description))
            }
            uiData.subCategories?.let { finalItems.addAll(it) }
            uiData.articles?.let { finalItems.addAll(it) }
            // Each update replaces the whole list shown by the adapter.
            adapter.submitList(finalItems)
        }
    }

    private fun setupObservers() {
        // The empty view shows the no-articles title and hides its description line.
        viewModel.noResult.observe(viewLifecycleOwner) { isEmptyKb ->
            if (isEmptyKb) {
                binding.emptySearchView.root.show()
                binding.emptySearchView.emptyTitle.text = getString(R.string.kus_no_articles)
                binding.emptySearchView.emptyDescription.remove()
            } else {
                binding.emptySearchView.root.remove()
            }
        }

        // The error view and the offline banner are driven separately, so both can be visible at
        // once.
        viewModel.networkError.observe(viewLifecycleOwner) { isError ->
            if (isError) {
                binding.noNetworkView.root.show()
            } else {
                binding.noNetworkView.root.remove()
            }
        }

        viewModel.networkConnected.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected) {
                binding.offlineBanner.root.remove()
            } else {
                binding.offlineBanner.root.show()
            }
        }

        // A true reconnect event asks the view model to fetch the category again.
        viewModel.tryReconnect.observe(viewLifecycleOwner, KusEventObserver { tryIt ->
            if (tryIt) {
                viewModel.fetchCategoryById()
            }
        })

        // The watermark is shown or removed according to the branding flag.
        viewModel.dranebexBranding.observe(viewLifecycleOwner) { showBranding ->
            binding.dranebexWatermark.apply {
                if (showBranding) show() else remove()
            }
        }
    }
}
