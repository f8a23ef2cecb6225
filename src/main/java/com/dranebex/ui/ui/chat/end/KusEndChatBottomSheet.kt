/*
 * Shows a bottom sheet that asks whether to end a conversation. The conversation id comes from
 * navigation arguments, and the factory uses it to build the view model. The end-chat button calls
 * the view model, and the view model reports success through an event. Cancel or a successful end
 * closes the sheet by popping the navigation back stack.
 */
package com.dranebex.ui.ui.chat.end

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranebex.core.DranebexCore
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusBottomsheetEndChatBinding
import com.dranebex.ui.model.KusEventObserver

import androidx.navigation.NavArgsLazy

internal class KusEndChatBottomSheet : BottomSheetDialogFragment() {

    /**
     * Reads the arguments only on first access, so it must not be used before arguments are
     * attached; a missing bundle fails here.
     */
    private val safeArgs: KusEndChatBottomSheetArgs by NavArgsLazy(KusEndChatBottomSheetArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private lateinit var viewModelFactory: KusEndChatViewModelFactory
    private lateinit var viewModel: KusEndChatViewModel
    private lateinit var binding: KusBottomsheetEndChatBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val conversationId = safeArgs.conversationId

        // The core singleton must already be set up when the sheet opens, since the chat provider
        // comes from it.
        val chatProvider = DranebexCore.getInstance().kusChatProvider()

        viewModelFactory = KusEndChatViewModelFactory(conversationId, chatProvider)
        // Scoped to this fragment, so the same view model and its pending end request survive a
        // configuration change.
        viewModel = ViewModelProvider(this, viewModelFactory).get(KusEndChatViewModel::class.java)

        binding = KusBottomsheetEndChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            endChat.setOnClickListener {
                viewModel.endChat()
            }
            cancel.setOnClickListener {
                closeBottomSheet()
            }
        }

        // The event starts as false, so the check keeps the first delivery from closing the sheet.
        // Only a true value, posted after the end request succeeds, closes it, and an unsuccessful
        // request leaves the sheet open.
        viewModel.chatEndedEvent.observe(viewLifecycleOwner, KusEventObserver { chatEnded ->
            if (chatEnded) {
                closeBottomSheet()
            }
        })
    }

    /**
     * Used by both cancel and a successful end, so either way the sheet leaves the navigation
     * stack.
     */
    private fun closeBottomSheet() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Applies the library's bottom sheet dialog style instead of the default theme.
     */
    override fun getTheme(): Int = R.style.KusAppTheme_BottomSheetDialog
}
