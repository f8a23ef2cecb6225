/*
 * Shows a KusMLLChild tree one level at a time in a bottom sheet and returns the chosen leaf to
 * the screen below it. The root node comes in through the navigation arguments and is handed to a
 * fragment-scoped KusMLLChatViewModel. Row taps go to addChild and the back button goes to
 * removeChild. LiveData observers then redraw the title, the back button and the list. When the
 * view model emits a selection, closeBottomSheet stores it in the previous back stack entry and
 * pops this sheet. The view model must exist before onViewCreated registers its observers, which
 * is why it is built in onCreateView.
 */
package com.dranebex.ui.ui.chat.mll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMllSelection
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusBottomsheetMllBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.chat.itemview.KusMLLItemView
import com.dranebex.ui.ui.chat.itemview.MLLClickListener
import com.dranebex.ui.utils.extensions.hide
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.show

class KusMLLBottomSheet : BottomSheetDialogFragment() {

    private val safeArgs: KusMLLBottomSheetArgs by navArgs()
    private var viewModelFactory: KusMLLChatViewModelFactory? = null
    private lateinit var viewModel: KusMLLChatViewModel
    private lateinit var binding: KusBottomsheetMllBinding
    private lateinit var adapter: KusAdapter

    private val mllClickListener = object : MLLClickListener {
        override fun mllClicked(data: KusMLLChild) {
            viewModel.addChild(data)
        }
    }

    override fun getTheme(): Int {
        return R.style.KusAppTheme_BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider keeps the instance in this fragment's store, so after a configuration
        // change the existing view model and its stack are reused and the factory's root is not
        // applied again.
        viewModelFactory = KusMLLChatViewModelFactory(safeArgs.mllChild)
        viewModel = ViewModelProvider(this, viewModelFactory!!)[KusMLLChatViewModel::class.java]

        binding = KusBottomsheetMllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the children observer can call submitList on it.
        setupAdapter()
        binding.back.setOnClickListener {
            viewModel.removeChild()
        }
        binding.close.setOnClickListener {
            closeBottomSheet(binding.root, null)
        }
        viewModel.title.observe(
            viewLifecycleOwner
        ) { title -> binding.title.text = title }
        viewModel.showBackButton.observe(
            viewLifecycleOwner
        ) { show ->
            if (show) binding.back.show() else binding.back.hide()
        }

        viewModel.children.observe(viewLifecycleOwner) {
            // A null or empty list is ignored, so the rows already on screen stay as they are.
            if (it?.isNotEmpty() == true) {
                adapter.submitList(it)
            }
        }

        // Only a leaf tap produces this event, and its selection is passed on as the result.
        viewModel.mllSubmitEvent.observe(viewLifecycleOwner, KusEventObserver {
            closeBottomSheet(binding.root,it)
        })
    }

    private fun setupAdapter() {
        adapter = KusAdapter.createInstance(
            KusMLLItemView(mllClickListener)
        )
        binding.rvMll.adapter = adapter
        // Draws a divider between rows, following the vertical list orientation.
        binding.rvMll.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
    }

    /**
     * A null selection, as sent by the close button, pops the sheet without writing a result.
     */
    internal fun closeBottomSheet(view: View, mllSelection: KusMllSelection?) {
        view.hideKeyboard()
        val navController = findNavController()
        if(mllSelection != null) {
            // The result is written before popBackStack so that the destination below can read it
            // under the key "mllSelection". If there is no previous entry, the safe calls skip the
            // write.
            navController.previousBackStackEntry?.savedStateHandle?.set("mllSelection", mllSelection)
        }
        navController.popBackStack()
    }
}
