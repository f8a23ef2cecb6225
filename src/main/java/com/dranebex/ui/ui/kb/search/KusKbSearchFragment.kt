/*
 * Runs the knowledge-base article search screen. Submitted queries go to the view model, whose
 * LiveData streams drive the result list, the no-result view, the network-error view and the
 * offline banner. Tapping a result navigates to that article. The binding is set in onCreateView
 * and cleared in onDestroyView, so every setup step runs in between.
 */
package com.dranebex.ui.ui.kb.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentKbSearchBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.kb.itemview.KbArticleItemListener
import com.dranebex.ui.ui.kb.itemview.KusKbArticleItemView
import com.dranebex.ui.utils.extensions.forceShowKeyboard
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

internal class KusKbSearchFragment : Fragment() {

    /**
     * Created lazily on first access, which must come after the fragment is attached because the
     * factory calls requireContext.
     */
    private val viewModel: KusKbSearchViewModel by viewModels {
        KusKbSearchViewModelFactory(
            DranebexCore.getInstance().kusKbProvider(),
            KusUiServiceLocator.provideNetworkLiveData(requireContext())
        )
    }

    private var _binding: KusFragmentKbSearchBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    private fun setupAdapter() {
        // A tap passes the article id to the article destination; any exception during navigation
        // is logged instead of crashing the screen.
        val adapter = KusAdapter.createInstance(KusKbArticleItemView(object : KbArticleItemListener {
            override fun onClick(article: KusKbArticle) {
                try {
                    val action =
                        KusKbSearchFragmentDirections.actionOpenArticle(article.id)
                    findNavController().navigate(action)
                } catch (e: Exception) {
                    KusLog.kusLogError(
                        "Error while navigating to article from search",
                        e, true
                    )
                }
            }
        }))

        binding.rvSearchArticles.apply {
            layoutManager = LinearLayoutManager(this@KusKbSearchFragment.context)
            this.adapter = adapter
        }

        // A null or empty list removes the recycler view instead of submitting an empty list.
        viewModel.articles.observe(viewLifecycleOwner) { articles ->
            if (articles.isNullOrEmpty()) {
                binding.rvSearchArticles.remove()
            } else {
                binding.rvSearchArticles.show()
                adapter.submitList(articles)
            }
        }
    }

    private fun setupAppbar() {
        val navController = findNavController()
        // Only the graph's start destination counts as top level, so the toolbar shows an Up arrow
        // on this screen unless it is the start destination.
        val appBarConfiguration = AppBarConfiguration(
            setOf(navController.graph.startDestination)
        )
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        // Every menu click is reported as handled, but only the close_chat item finishes the
        // hosting activity.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.close_chat) {
                requireActivity().finish()
            }
            true
        }
    }

    private fun setupObservers() {
        viewModel.noResult.observe(viewLifecycleOwner) { noResult ->
            if (noResult) {
                binding.emptySearchView.root.show()
            } else {
                binding.emptySearchView.root.remove()
            }
        }

        viewModel.networkError.observe(viewLifecycleOwner) { networkError ->
            if (networkError) {
                binding.noNetworkView.root.show()
            } else {
                binding.noNetworkView.root.remove()
            }
        }

        viewModel.networkConnected.observe(viewLifecycleOwner) { connected ->
            if (connected) {
                binding.offlineBanner.root.remove()
            } else {
                binding.offlineBanner.root.show()
            }
        }

        // When the emitted value is true, the search reruns with the search bar's current text as
        // it stands, without trimming or a blank check.
        viewModel.tryReconnect.observe(viewLifecycleOwner, KusEventObserver {
            if (it) {
                viewModel.search(binding.searchBar.query.toString())
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = KusFragmentKbSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is hidden while the binding is still set, since the binding cannot be read
        // after the next line.
        binding.root.hideKeyboard()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These calls go here because they need both the binding and viewLifecycleOwner, which
        // exist only after the view is created.
        setupAppbar()
        setupAdapter()
        setupObservers()
        binding.searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                KusLog.kusLogDebug("Kb search ${query}")
                // Null or blank queries are ignored, and the rest are trimmed, so "  faq "
                // searches for "faq".
                if (!query.isNullOrBlank()) viewModel.search(query.trim())
                return true
            }

            // Typing never starts a search; only submitting does.
            override fun onQueryTextChange(newText: String?) = true
        })
        binding.searchBar.forceShowKeyboard()

    }
}
